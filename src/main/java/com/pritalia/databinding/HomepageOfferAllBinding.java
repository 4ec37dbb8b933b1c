/*
 * Gives typed access to the two named views of the homepage_offer_all layout and creates its
 * binding, either by inflating the layout or by binding a view already inflated from it. Each
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.homepage_offer_all, and the shorter forms supply DataBindingUtil's default component.
 * The Impl subclass constructor sets these final fields once.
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
 * Binding for homepage_offer_all, the "see all" card that ends the offers carousel.
 */
public abstract class HomepageOfferAllBinding extends ViewDataBinding {
  /**
   * Card body. Unlike carouselSeeAllLayout in the news see-all binding, this one gets no theme key
   * at bind time.
   */
  @NonNull
  public final LinearLayout carouselSeeAllLayout;

  @NonNull
  public final TextView textAllOffers;

  /**
   * Parameters follow the field order (alphabetical); the subclass passes the views from its
   * bindings array in the same order.
   */
  protected HomepageOfferAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carouselSeeAllLayout, TextView textAllOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselSeeAllLayout = carouselSeeAllLayout;
    this.textAllOffers = textAllOffers;
  }

  /**
   * With a parent, LayoutInflater takes the layout params for the card root from that parent;
   * attachToRoot true also adds the card to it.
   */
  @NonNull
  public static HomepageOfferAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageOfferAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageOfferAllBinding>inflateInternal(inflater, R.layout.homepage_offer_all, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageOfferAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card root's layout_* attributes are not applied at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageOfferAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomepageOfferAllBinding>inflateInternal(inflater, R.layout.homepage_offer_all, null, false, component);
  }

  /**
   * Only valid for a view inflated from homepage_offer_all.
   */
  public static HomepageOfferAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageOfferAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind with this layout's id and narrows the result to
    // this type.
    return (HomepageOfferAllBinding)bind(component, view, R.layout.homepage_offer_all);
  }
}
