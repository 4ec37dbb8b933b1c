/*
 * Exposes the eight views of the page_feature_need layout as final typed fields and creates
 * bindings for it. The fields form two parallel sets of container, title, content text and image:
 * one named with PushGeo and one without. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.page_feature_need, and every bind overload wraps a
 * view already inflated from it. Overloads lacking a component use DataBindingUtil's default,
 * which may be null.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class PageFeatureNeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pageFeatureNeedClassic;

  @NonNull
  public final TextView pageFeatureNeedContentTextView;

  @NonNull
  public final ImageView pageFeatureNeedImageView;

  @NonNull
  public final LinearLayout pageFeatureNeedPushGeo;

  @NonNull
  public final TextView pageFeatureNeedPushGeoContentTextView;

  @NonNull
  public final ImageView pageFeatureNeedPushGeoImageView;

  @NonNull
  public final TextView pageFeatureNeedPushGeoTitleTextView;

  @NonNull
  public final TextView pageFeatureNeedTitleTextView;

  /**
   * Parameters come in alphabetical order of field name, not layout order; since several share a
   * type, a subclass that swaps two of them still compiles but binds the wrong view.
   */
  protected PageFeatureNeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pageFeatureNeedClassic, TextView pageFeatureNeedContentTextView,
      ImageView pageFeatureNeedImageView, LinearLayout pageFeatureNeedPushGeo,
      TextView pageFeatureNeedPushGeoContentTextView, ImageView pageFeatureNeedPushGeoImageView,
      TextView pageFeatureNeedPushGeoTitleTextView, TextView pageFeatureNeedTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageFeatureNeedClassic = pageFeatureNeedClassic;
    this.pageFeatureNeedContentTextView = pageFeatureNeedContentTextView;
    this.pageFeatureNeedImageView = pageFeatureNeedImageView;
    this.pageFeatureNeedPushGeo = pageFeatureNeedPushGeo;
    this.pageFeatureNeedPushGeoContentTextView = pageFeatureNeedPushGeoContentTextView;
    this.pageFeatureNeedPushGeoImageView = pageFeatureNeedPushGeoImageView;
    this.pageFeatureNeedPushGeoTitleTextView = pageFeatureNeedPushGeoTitleTextView;
    this.pageFeatureNeedTitleTextView = pageFeatureNeedTitleTextView;
  }

  @NonNull
  public static PageFeatureNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageFeatureNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PageFeatureNeedBinding>inflateInternal(inflater, R.layout.page_feature_need, root, attachToRoot, component);
  }

  @NonNull
  public static PageFeatureNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageFeatureNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned tree is unattached and has no container layout parameters.
    return ViewDataBinding.<PageFeatureNeedBinding>inflateInternal(inflater, R.layout.page_feature_need, null, false, component);
  }

  public static PageFeatureNeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageFeatureNeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating; the cast relies on the layout id selecting
    // this binding type.
    return (PageFeatureNeedBinding)bind(component, view, R.layout.page_feature_need);
  }
}
