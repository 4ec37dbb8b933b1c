/*
 * Exposes fifteen views of the offer detail screen, each as a public final field, and the usual
 * inflate and bind factories. Each factory passes the fragment_offers_detail layout id to the data
 * binding library, which builds a concrete subclass and fills these fields from the view tree. The
 * layout declares no variables. Calling code fills each view and attaches listeners to the
 * sign-in, sign-up and loyalty views.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Binding for the fragment_offers_detail layout: one final field per id'd view of the offer detail
 * screen; the layout declares no variables.
 */
public abstract class FragmentOffersDetailBinding extends ViewDataBinding {
  /**
   * Declared as TextView rather than Button, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView fragmentOffersDetailSignInButton;

  @NonNull
  public final TextView fragmentOffersDetailSignUpButton;

  @NonNull
  public final TextView loyaltyButton;

  /**
   * The bookmark, geoloc, logo and eligibility logo views are plain ImageViews; any image on them
   * is set from outside the binding.
   */
  @NonNull
  public final ImageView offerBookmark;

  @NonNull
  public final TextView offerCommercial;

  @NonNull
  public final ImageView offerCommercialLogo;

  @NonNull
  public final TextView offerContent;

  @NonNull
  public final TextView offerEligibility;

  @NonNull
  public final ImageView offerEligibilityLogo;

  @NonNull
  public final ImageView offerGeoloc;

  @NonNull
  public final ImageView offerLogo;

  /**
   * The sticker is a TextView, so any text on it is set from outside the binding.
   */
  @NonNull
  public final TextView offerSticker;

  @NonNull
  public final TextView offerStore;

  @NonNull
  public final TextView offerTeaser;

  @NonNull
  public final TextView offerValidity;

  /**
   * Parameter order follows the field order; the implementation passes its bindings slots in the
   * same order.
   */
  protected FragmentOffersDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentOffersDetailSignInButton, TextView fragmentOffersDetailSignUpButton,
      TextView loyaltyButton, ImageView offerBookmark, TextView offerCommercial,
      ImageView offerCommercialLogo, TextView offerContent, TextView offerEligibility,
      ImageView offerEligibilityLogo, ImageView offerGeoloc, ImageView offerLogo,
      TextView offerSticker, TextView offerStore, TextView offerTeaser, TextView offerValidity) {
    // The subclass passes its slot values in this parameter order. A reordered parameter would
    // land a view in the wrong field, or fail the subclass's cast if the types differ.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentOffersDetailSignInButton = fragmentOffersDetailSignInButton;
    this.fragmentOffersDetailSignUpButton = fragmentOffersDetailSignUpButton;
    this.loyaltyButton = loyaltyButton;
    this.offerBookmark = offerBookmark;
    this.offerCommercial = offerCommercial;
    this.offerCommercialLogo = offerCommercialLogo;
    this.offerContent = offerContent;
    this.offerEligibility = offerEligibility;
    this.offerEligibilityLogo = offerEligibilityLogo;
    this.offerGeoloc = offerGeoloc;
    this.offerLogo = offerLogo;
    this.offerSticker = offerSticker;
    this.offerStore = offerStore;
    this.offerTeaser = offerTeaser;
    this.offerValidity = offerValidity;
  }

  @NonNull
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned. When it is false, root only supplies layout params.
    return ViewDataBinding.<FragmentOffersDetailBinding>inflateInternal(inflater, R.layout.fragment_offers_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOffersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false mean no parent layout params are applied and the caller must add the root to
    // a container.
    return ViewDataBinding.<FragmentOffersDetailBinding>inflateInternal(inflater, R.layout.fragment_offers_detail, null, false, component);
  }

  public static FragmentOffersDetailBinding bind(@NonNull View view) {
    // Only maps an existing view tree onto a new binding; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOffersDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_offers_detail; a view from another layout fails
    // here.
    return (FragmentOffersDetailBinding)bind(component, view, R.layout.fragment_offers_detail);
  }
}
