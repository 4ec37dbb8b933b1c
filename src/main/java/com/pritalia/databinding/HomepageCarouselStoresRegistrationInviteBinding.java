/*
 * Holds the two header TextViews of the homepage_carousel_stores_registration_invite layout. It
 * provides static inflate overloads that create the layout and bind overloads that wrap a view
 * already inflated from it. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that accept one. These pass
 * R.layout.homepage_carousel_stores_registration_invite to ViewDataBinding. No bindable variables
 * are declared.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class HomepageCarouselStoresRegistrationInviteBinding extends ViewDataBinding {
  @NonNull
  public final TextView carouselRegistrationHeader1;

  @NonNull
  public final TextView carouselRegistrationHeader2;

  /**
   * Both headers are TextViews, so the argument order decides which field holds which view.
   */
  protected HomepageCarouselStoresRegistrationInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView carouselRegistrationHeader1,
      TextView carouselRegistrationHeader2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselRegistrationHeader1 = carouselRegistrationHeader1;
    this.carouselRegistrationHeader2 = carouselRegistrationHeader2;
  }

  @NonNull
  public static HomepageCarouselStoresRegistrationInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot chooses whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageCarouselStoresRegistrationInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the stores invite layout and returns its binding, which must be of
    // this type.
    return ViewDataBinding.<HomepageCarouselStoresRegistrationInviteBinding>inflateInternal(inflater, R.layout.homepage_carousel_stores_registration_invite, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageCarouselStoresRegistrationInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageCarouselStoresRegistrationInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<HomepageCarouselStoresRegistrationInviteBinding>inflateInternal(inflater, R.layout.homepage_carousel_stores_registration_invite, null, false, component);
  }

  public static HomepageCarouselStoresRegistrationInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageCarouselStoresRegistrationInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view from this layout. The cast fails for a view from any
    // other layout.
    return (HomepageCarouselStoresRegistrationInviteBinding)bind(component, view, R.layout.homepage_carousel_stores_registration_invite);
  }
}
