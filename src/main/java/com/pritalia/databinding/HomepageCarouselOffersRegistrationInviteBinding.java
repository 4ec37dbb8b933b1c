/*
 * Holds the views of the homepage_carousel_offers_registration_invite layout: an invite icon, two
 * header texts and a see-all container. All four are set once in the constructor. The static
 * inflate overloads create that layout and the bind overloads wrap a view already inflated from
 * it. The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one. HomepageCarouselOffersRegistrationInviteBindingImpl supplies
 * the views and sets their text and style.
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

public abstract class HomepageCarouselOffersRegistrationInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carouselInviteIcon;

  @NonNull
  public final TextView carouselRegistrationHeader1;

  @NonNull
  public final TextView carouselRegistrationHeader2;

  @NonNull
  public final LinearLayout carouselSeeAllLayout;

  /**
   * The two header TextViews share a type, so carouselRegistrationHeader1 must come before
   * carouselRegistrationHeader2. Otherwise they are swapped without any error.
   */
  protected HomepageCarouselOffersRegistrationInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView carouselInviteIcon, TextView carouselRegistrationHeader1,
      TextView carouselRegistrationHeader2, LinearLayout carouselSeeAllLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselInviteIcon = carouselInviteIcon;
    this.carouselRegistrationHeader1 = carouselRegistrationHeader1;
    this.carouselRegistrationHeader2 = carouselRegistrationHeader2;
    this.carouselSeeAllLayout = carouselSeeAllLayout;
  }

  @NonNull
  public static HomepageCarouselOffersRegistrationInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot chooses whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageCarouselOffersRegistrationInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the invite layout and returns its binding, which must be of this
    // type.
    return ViewDataBinding.<HomepageCarouselOffersRegistrationInviteBinding>inflateInternal(inflater, R.layout.homepage_carousel_offers_registration_invite, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageCarouselOffersRegistrationInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageCarouselOffersRegistrationInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<HomepageCarouselOffersRegistrationInviteBinding>inflateInternal(inflater, R.layout.homepage_carousel_offers_registration_invite, null, false, component);
  }

  public static HomepageCarouselOffersRegistrationInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageCarouselOffersRegistrationInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view from this layout. The cast fails for a view inflated
    // from another layout.
    return (HomepageCarouselOffersRegistrationInviteBinding)bind(component, view, R.layout.homepage_carousel_offers_registration_invite);
  }
}
