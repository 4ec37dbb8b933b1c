/*
 * Holds the views of the home_fid_banner_item_half layout: a guideline, an image and two text
 * views. It has two bindable data slots, a SearchItem and a MainMenuItem. Callers supply data
 * through the abstract setItemSearch and setItem, and the getters return the protected mItemSearch
 * and mItem fields directly. The static inflate and bind overloads create the layout or wrap an
 * existing view, and each default-component overload forwards to the one that takes an explicit
 * component.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.SearchItem;

public abstract class HomeFidBannerItemHalfBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView newTag;

  @Bindable
  protected SearchItem mItemSearch;

  /**
   * Starts as null and is read back by getItem.
   */
  @Bindable
  protected MainMenuItem mItem;

  /**
   * Stores the four views in parameter order. The two TextViews share a type, so a subclass must
   * keep menuTitle before newTag.
   */
  protected HomeFidBannerItemHalfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView menuImage, TextView menuTitle, TextView newTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.menuImage = menuImage;
    this.menuTitle = menuTitle;
    this.newTag = newTag;
  }

  /**
   * Subclasses must implement this setter; the getter below only reads whatever ends up in
   * mItemSearch.
   */
  public abstract void setItemSearch(@Nullable SearchItem itemSearch);

  @Nullable
  public SearchItem getItemSearch() {
    return mItemSearch;
  }

  public abstract void setItem(@Nullable MainMenuItem item);

  @Nullable
  public MainMenuItem getItem() {
    return mItem;
  }

  @NonNull
  public static HomeFidBannerItemHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFidBannerItemHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_fid_banner_item_half and returns the binding created for it. That
    // binding must be of this type.
    return ViewDataBinding.<HomeFidBannerItemHalfBinding>inflateInternal(inflater, R.layout.home_fid_banner_item_half, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFidBannerItemHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFidBannerItemHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<HomeFidBannerItemHalfBinding>inflateInternal(inflater, R.layout.home_fid_banner_item_half, null, false, component);
  }

  public static HomeFidBannerItemHalfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFidBannerItemHalfBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from home_fid_banner_item_half. The cast fails for a view from
    // another layout.
    return (HomeFidBannerItemHalfBinding)bind(component, view, R.layout.home_fid_banner_item_half);
  }
}
