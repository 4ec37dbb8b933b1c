/*
 * Holds the views of the home_fid_banner_item_one_third layout: a main image, a logo image, a
 * title and a new-tag text. It also has a bindable SearchItem and a bindable MainMenuItem. Data
 * comes in through the abstract setItemSearch and setItemHome, and the getters return the
 * protected fields directly. The static inflate and bind overloads create the layout or wrap an
 * existing view, and each default-component variant forwards to the overload that takes an
 * explicit component.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.SearchItem;

public abstract class HomeFidBannerItemOneThirdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView newTag;

  /**
   * Starts as null and is returned unchanged by getItemSearch.
   */
  @Bindable
  protected SearchItem mItemSearch;

  /**
   * Holds the menu entry set through setItemHome. It stays null until a value is set.
   */
  @Bindable
  protected MainMenuItem mItemHome;

  /**
   * Two ImageViews and two TextViews share types, so the argument order must be menuImage,
   * menuLogo, menuTitle, newTag. Otherwise fields are swapped without any error.
   */
  protected HomeFidBannerItemOneThirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView menuImage, ImageView menuLogo, TextView menuTitle,
      TextView newTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuImage = menuImage;
    this.menuLogo = menuLogo;
    this.menuTitle = menuTitle;
    this.newTag = newTag;
  }

  public abstract void setItemSearch(@Nullable SearchItem itemSearch);

  @Nullable
  public SearchItem getItemSearch() {
    return mItemSearch;
  }

  /**
   * Only declared here. A subclass has to provide the code that stores itemHome into mItemHome.
   */
  public abstract void setItemHome(@Nullable MainMenuItem itemHome);

  @Nullable
  public MainMenuItem getItemHome() {
    return mItemHome;
  }

  @NonNull
  public static HomeFidBannerItemOneThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFidBannerItemOneThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_fid_banner_item_one_third and returns its binding, which must be of
    // this type.
    return ViewDataBinding.<HomeFidBannerItemOneThirdBinding>inflateInternal(inflater, R.layout.home_fid_banner_item_one_third, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFidBannerItemOneThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFidBannerItemOneThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached to any
    // parent.
    return ViewDataBinding.<HomeFidBannerItemOneThirdBinding>inflateInternal(inflater, R.layout.home_fid_banner_item_one_third, null, false, component);
  }

  public static HomeFidBannerItemOneThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFidBannerItemOneThirdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from home_fid_banner_item_one_third. The cast fails for a view from
    // another layout.
    return (HomeFidBannerItemOneThirdBinding)bind(component, view, R.layout.home_fid_banner_item_one_third);
  }
}
