/*
 * Holds direct references to the views of the service-details layout and one bindable Boolean, so
 * callers reach each view without findViewById. Instances come only from the static inflate and
 * bind factories, which pass the layout resource to ViewDataBinding; the layout's concrete binding
 * does the view lookup and implements setIsPremium. Callers change mIsPremium through setIsPremium
 * and read it back with getIsPremium, which returns the stored value untouched.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.widget.UnScrollableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so the layout's concrete binding supplies view mapping and bindings; every view field
 * is final and set once in the constructor, so a binding stays tied to one inflated view tree for
 * its whole life.
 */
public abstract class FragmentServiceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fabPositionPin;

  @NonNull
  public final LinearLayout serviceContactContainer;

  @NonNull
  public final TextView serviceContactEmail;

  @NonNull
  public final TextView serviceContactPhone;

  @NonNull
  public final View serviceDescriptionGradientView;

  @NonNull
  public final RelativeLayout serviceDescriptionLayout;

  @NonNull
  public final UnScrollableTextView serviceDescriptionTextView;

  @NonNull
  public final CircleImageView serviceLogo;

  @NonNull
  public final CardView serviceLogoContainer;

  @NonNull
  public final LinearLayout serviceLoyalty;

  @NonNull
  public final TextView serviceLoyaltyLabel;

  @NonNull
  public final ImageView serviceLoyaltyPicto;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePosition;

  @NonNull
  public final ImageView servicePositionButton;

  @NonNull
  public final LinearLayout servicePositionContainer;

  @NonNull
  public final TextView servicePositionLink;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final LinearLayout servicePriceContainer;

  @NonNull
  public final TextView serviceSignInButton;

  @NonNull
  public final TextView serviceSignUpButton;

  @NonNull
  public final TextView serviceUseButton;

  /**
   * Backing value for the isPremium layout variable; it is null until set, and binding code that
   * reads it through ViewDataBinding.safeUnbox treats null as false.
   */
  @Bindable
  protected Boolean mIsPremium;

  /**
   * Takes each view already resolved from the inflated layout; _localFieldCount is the number of
   * observable fields the concrete class watches and is passed straight to ViewDataBinding.
   */
  protected FragmentServiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fabPositionPin, LinearLayout serviceContactContainer,
      TextView serviceContactEmail, TextView serviceContactPhone,
      View serviceDescriptionGradientView, RelativeLayout serviceDescriptionLayout,
      UnScrollableTextView serviceDescriptionTextView, CircleImageView serviceLogo,
      CardView serviceLogoContainer, LinearLayout serviceLoyalty, TextView serviceLoyaltyLabel,
      ImageView serviceLoyaltyPicto, TextView serviceName, TextView servicePosition,
      ImageView servicePositionButton, LinearLayout servicePositionContainer,
      TextView servicePositionLink, TextView servicePrice, LinearLayout servicePriceContainer,
      TextView serviceSignInButton, TextView serviceSignUpButton, TextView serviceUseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabPositionPin = fabPositionPin;
    this.serviceContactContainer = serviceContactContainer;
    this.serviceContactEmail = serviceContactEmail;
    this.serviceContactPhone = serviceContactPhone;
    this.serviceDescriptionGradientView = serviceDescriptionGradientView;
    this.serviceDescriptionLayout = serviceDescriptionLayout;
    this.serviceDescriptionTextView = serviceDescriptionTextView;
    this.serviceLogo = serviceLogo;
    this.serviceLogoContainer = serviceLogoContainer;
    this.serviceLoyalty = serviceLoyalty;
    this.serviceLoyaltyLabel = serviceLoyaltyLabel;
    this.serviceLoyaltyPicto = serviceLoyaltyPicto;
    this.serviceName = serviceName;
    this.servicePosition = servicePosition;
    this.servicePositionButton = servicePositionButton;
    this.servicePositionContainer = servicePositionContainer;
    this.servicePositionLink = servicePositionLink;
    this.servicePrice = servicePrice;
    this.servicePriceContainer = servicePriceContainer;
    this.serviceSignInButton = serviceSignInButton;
    this.serviceSignUpButton = serviceSignUpButton;
    this.serviceUseButton = serviceUseButton;
  }

  /**
   * Abstract because the dirty-flag bookkeeping and the rebind request belong to the concrete
   * binding; callers set the flag through this type without knowing that class.
   */
  public abstract void setIsPremium(@Nullable Boolean isPremium);

  @Nullable
  public Boolean getIsPremium() {
    // Returns the last value given to setIsPremium, or null if it was never called; nothing is
    // read back from the views.
    return mIsPremium;
  }

  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return ViewDataBinding.<FragmentServiceDetailsBinding>inflateInternal(inflater, R.layout.fragment_service_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters until it is
    // added to one.
    return ViewDataBinding.<FragmentServiceDetailsBinding>inflateInternal(inflater, R.layout.fragment_service_details, null, false, component);
  }

  public static FragmentServiceDetailsBinding bind(@NonNull View view) {
    // For a view tree that was inflated without data binding; that tree must come from
    // fragment_service_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for this layout id over the existing
    // views; the cast holds because the layout id fixes the binding type.
    return (FragmentServiceDetailsBinding)bind(component, view, R.layout.fragment_service_details);
  }
}
