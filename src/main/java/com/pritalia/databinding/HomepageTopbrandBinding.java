/*
 * Holds typed references to the six named views of the homepage_topbrand layout and creates its
 * binding, either by inflating the layout or by binding a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.homepage_topbrand, and the shorter forms supply DataBindingUtil's default component.
 * The Impl subclass constructor fills the final fields once.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Binding for homepage_topbrand, one store card of the homepage and related-stores carousels.
 */
public abstract class HomepageTopbrandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView storeBookmark;

  @NonNull
  public final TextView topbrandNew;

  /**
   * Store name; the Impl subclass styles it on each binding pass.
   */
  @NonNull
  public final TextView topbrandTitle;

  /**
   * Card inside the root frame; the root frame itself is kept private in the Impl subclass and not
   * exposed here.
   */
  @NonNull
  public final CardView topbrandView;

  @NonNull
  public final LinearLayout topbrandViewContainer;

  @NonNull
  public final ImageView topbrandVisual;

  /**
   * Parameters follow the field order (alphabetical); the subclass passes the views from its
   * bindings array in the same order.
   */
  protected HomepageTopbrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView storeBookmark, TextView topbrandNew, TextView topbrandTitle, CardView topbrandView,
      LinearLayout topbrandViewContainer, ImageView topbrandVisual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeBookmark = storeBookmark;
    this.topbrandNew = topbrandNew;
    this.topbrandTitle = topbrandTitle;
    this.topbrandView = topbrandView;
    this.topbrandViewContainer = topbrandViewContainer;
    this.topbrandVisual = topbrandVisual;
  }

  /**
   * With a parent, LayoutInflater takes the layout params for the root frame from that parent;
   * attachToRoot true also adds the frame to it.
   */
  @NonNull
  public static HomepageTopbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageTopbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageTopbrandBinding>inflateInternal(inflater, R.layout.homepage_topbrand, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageTopbrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageTopbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root frame's layout_* attributes are not applied at inflation.
    return ViewDataBinding.<HomepageTopbrandBinding>inflateInternal(inflater, R.layout.homepage_topbrand, null, false, component);
  }

  /**
   * Only valid for a view inflated from homepage_topbrand.
   */
  public static HomepageTopbrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageTopbrandBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind with this layout's id and narrows the result to
    // this type.
    return (HomepageTopbrandBinding)bind(component, view, R.layout.homepage_topbrand);
  }
}
