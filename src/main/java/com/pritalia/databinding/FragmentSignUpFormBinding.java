/*
 * Declares the typed view references for the fragment_sign_up_form layout, a nested binding for
 * its first step, and the bindable isWestfield value. A concrete subclass supplies setIsWestfield
 * and the mapping of views into this constructor. The static inflate and bind methods are the
 * entry points: they inflate the layout, or attach to a view already inflated from it, through
 * ViewDataBinding and return the result cast to this type. Every view is stored once in the
 * constructor, so the fields stay final for the life of the binding.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class FragmentSignUpFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView signupConfirmation;

  @NonNull
  public final TextView signupCongratulations;

  @NonNull
  public final LinearLayout signupForm3Buttons;

  @NonNull
  public final Button signupForm3Ok;

  @NonNull
  public final Button signupFormBigbutton;

  @NonNull
  public final Button signupFormBigbuttonInvisible;

  @NonNull
  public final LinearLayout signupFormConfirmation;

  @NonNull
  public final LinearLayout signupFormLayout;

  /**
   * Held as the binding of the included step-one layout rather than as a plain view, so it can be
   * rebound together with this binding.
   */
  @NonNull
  public final ViewSignupStep1Binding signupFormStep1;

  /**
   * Steps two to four are held as plain views with no binding of their own.
   */
  @NonNull
  public final View signupFormStep2;

  @NonNull
  public final View signupFormStep3;

  @NonNull
  public final View signupFormStep4;

  @NonNull
  public final ProgressBar signupProgressbar;

  @NonNull
  public final ProgressBar signupTermsLoader;

  @NonNull
  public final TextView signupTermsTextview;

  @NonNull
  public final FrameLayout signupTermsTextviewLayout;

  @NonNull
  public final WebView signupTermsWebview;

  @NonNull
  public final FrameLayout signupTermsWebviewLayout;

  /**
   * Returned by getIsWestfield and assigned only by the subclass in setIsWestfield.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * The subclass passes views in exactly this parameter order, cast from its bindings array;
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected FragmentSignUpFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView signupConfirmation, TextView signupCongratulations,
      LinearLayout signupForm3Buttons, Button signupForm3Ok, Button signupFormBigbutton,
      Button signupFormBigbuttonInvisible, LinearLayout signupFormConfirmation,
      LinearLayout signupFormLayout, ViewSignupStep1Binding signupFormStep1, View signupFormStep2,
      View signupFormStep3, View signupFormStep4, ProgressBar signupProgressbar,
      ProgressBar signupTermsLoader, TextView signupTermsTextview,
      FrameLayout signupTermsTextviewLayout, WebView signupTermsWebview,
      FrameLayout signupTermsWebviewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signupConfirmation = signupConfirmation;
    this.signupCongratulations = signupCongratulations;
    this.signupForm3Buttons = signupForm3Buttons;
    this.signupForm3Ok = signupForm3Ok;
    this.signupFormBigbutton = signupFormBigbutton;
    this.signupFormBigbuttonInvisible = signupFormBigbuttonInvisible;
    this.signupFormConfirmation = signupFormConfirmation;
    this.signupFormLayout = signupFormLayout;
    this.signupFormStep1 = signupFormStep1;
    // Registers step one as a child of this binding, so the child's rebind requests are routed
    // through this one.
    setContainedBinding(this.signupFormStep1);
    this.signupFormStep2 = signupFormStep2;
    this.signupFormStep3 = signupFormStep3;
    this.signupFormStep4 = signupFormStep4;
    this.signupProgressbar = signupProgressbar;
    this.signupTermsLoader = signupTermsLoader;
    this.signupTermsTextview = signupTermsTextview;
    this.signupTermsTextviewLayout = signupTermsTextviewLayout;
    this.signupTermsWebview = signupTermsWebview;
    this.signupTermsWebviewLayout = signupTermsWebviewLayout;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the value also schedules a
   * rebind.
   */
  public abstract void setIsWestfield(@Nullable Boolean IsWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component shared by the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<FragmentSignUpFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_form, null, false, component);
  }

  public static FragmentSignUpFormBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_sign_up_form instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is cast
    // to this type.
    return (FragmentSignUpFormBinding)bind(component, view, R.layout.fragment_sign_up_form);
  }
}
