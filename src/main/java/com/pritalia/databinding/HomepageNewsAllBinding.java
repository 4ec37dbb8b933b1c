/*
 * Gives typed access to the two named views of the homepage_news_all layout and creates its
 * binding, either by inflating the layout or by attaching to a view already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.homepage_news_all, and the shorter forms pass DataBindingUtil's default component. The
 * object returned is the Impl subclass, whose constructor fills these final fields once from its
 * mapped view array.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Binding for homepage_news_all, the "see all" card that ends the news carousel.
 */
public abstract class HomepageNewsAllBinding extends ViewDataBinding {
  /**
   * Card body that the Impl subclass hands the see-all background theme key to on its first
   * binding pass.
   */
  @NonNull
  public final LinearLayout carouselSeeAllLayout;

  @NonNull
  public final TextView textAllNews;

  /**
   * Parameters follow the field order (alphabetical); the subclass passes the views from its
   * bindings array in the same order.
   */
  protected HomepageNewsAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carouselSeeAllLayout, TextView textAllNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselSeeAllLayout = carouselSeeAllLayout;
    this.textAllNews = textAllNews;
  }

  /**
   * With a parent, LayoutInflater takes the layout params for the card's root from that parent;
   * attachToRoot true also adds the card to it.
   */
  @NonNull
  public static HomepageNewsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageNewsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageNewsAllBinding>inflateInternal(inflater, R.layout.homepage_news_all, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageNewsAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_* attributes on the card's root are not applied at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageNewsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomepageNewsAllBinding>inflateInternal(inflater, R.layout.homepage_news_all, null, false, component);
  }

  /**
   * Only valid for a view inflated from homepage_news_all.
   */
  public static HomepageNewsAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageNewsAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind with this layout's id and narrows the result to
    // this type.
    return (HomepageNewsAllBinding)bind(component, view, R.layout.homepage_news_all);
  }
}
