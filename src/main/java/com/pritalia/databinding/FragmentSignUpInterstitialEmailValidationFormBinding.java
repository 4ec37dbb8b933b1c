/*
 * Declares the typed views for the fragment_sign_up_interstitial_email_validation_form layout and
 * the bindable isWestfield value, leaving setIsWestfield and the view mapping to a concrete
 * subclass. The static inflate and bind methods inflate that layout, or attach to a view already
 * inflated from it, through ViewDataBinding and return the result cast to this type.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class FragmentSignUpInterstitialEmailValidationFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailConfirmationBody;

  @NonNull
  public final Button emailValidationContinue;

  @NonNull
  public final Button emailValidationCta;

  @NonNull
  public final ImageView emailValidationImage;

  @NonNull
  public final Button emailValidationSendCode;

  @NonNull
  public final TextView emailValidationTitle;

  /**
   * Returned by getIsWestfield and assigned only by the subclass.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * The subclass passes views in this parameter order, cast from its bindings array.
   */
  protected FragmentSignUpInterstitialEmailValidationFormBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView emailConfirmationBody,
      Button emailValidationContinue, Button emailValidationCta, ImageView emailValidationImage,
      Button emailValidationSendCode, TextView emailValidationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailConfirmationBody = emailConfirmationBody;
    this.emailValidationContinue = emailValidationContinue;
    this.emailValidationCta = emailValidationCta;
    this.emailValidationImage = emailValidationImage;
    this.emailValidationSendCode = emailValidationSendCode;
    this.emailValidationTitle = emailValidationTitle;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the value schedules a
   * rebind.
   */
  public abstract void setIsWestfield(@Nullable Boolean IsWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static FragmentSignUpInterstitialEmailValidationFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component shared by the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpInterstitialEmailValidationFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must attach
    // the returned root view.
    return ViewDataBinding.<FragmentSignUpInterstitialEmailValidationFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_interstitial_email_validation_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpInterstitialEmailValidationFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpInterstitialEmailValidationFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpInterstitialEmailValidationFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_interstitial_email_validation_form, null, false, component);
  }

  public static FragmentSignUpInterstitialEmailValidationFormBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpInterstitialEmailValidationFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view.
    return (FragmentSignUpInterstitialEmailValidationFormBinding)bind(component, view, R.layout.fragment_sign_up_interstitial_email_validation_form);
  }
}
