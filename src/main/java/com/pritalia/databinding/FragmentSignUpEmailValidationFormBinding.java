/*
 * Holds typed references to the views of an email-validation sign-up form, including the code
 * input, its action buttons and a validation box. One bindable Boolean flag is exposed through an
 * abstract setter left to the concrete binding and a getter that returns the stored value. The
 * static inflate and bind factories pass fragment_sign_up_email_validation_form to
 * ViewDataBinding, which builds that concrete binding.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;

/**
 * Abstract so the layout's concrete binding supplies view mapping, dirty tracking and the flag's
 * setter.
 */
public abstract class FragmentSignUpEmailValidationFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailConfirmationBody;

  @NonNull
  public final Button emailValidationSendNewCode;

  @NonNull
  public final Button emailValidationSignup;

  @NonNull
  public final TextView emailValidationTitle;

  @NonNull
  public final Button emailValidationValidate;

  @NonNull
  public final TextView validationBoxCheck;

  @NonNull
  public final Button validationBoxClose;

  @NonNull
  public final RelativeLayout validationBoxContainer;

  @NonNull
  public final TextView validationBoxText;

  @NonNull
  public final EditText validationCodeInput;

  @NonNull
  public final TextInputLayout validationCodeLayout;

  /**
   * Null until the setter runs; the getter below returns it as stored, so callers must handle
   * null.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * Views arrive in alphabetical field order and must be passed in exactly this order, since
   * several arguments share the type TextView or Button and a swap would compile but point a field
   * at the wrong view.
   */
  protected FragmentSignUpEmailValidationFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emailConfirmationBody, Button emailValidationSendNewCode,
      Button emailValidationSignup, TextView emailValidationTitle, Button emailValidationValidate,
      TextView validationBoxCheck, Button validationBoxClose, RelativeLayout validationBoxContainer,
      TextView validationBoxText, EditText validationCodeInput,
      TextInputLayout validationCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailConfirmationBody = emailConfirmationBody;
    this.emailValidationSendNewCode = emailValidationSendNewCode;
    this.emailValidationSignup = emailValidationSignup;
    this.emailValidationTitle = emailValidationTitle;
    this.emailValidationValidate = emailValidationValidate;
    this.validationBoxCheck = validationBoxCheck;
    this.validationBoxClose = validationBoxClose;
    this.validationBoxContainer = validationBoxContainer;
    this.validationBoxText = validationBoxText;
    this.validationCodeInput = validationCodeInput;
    this.validationCodeLayout = validationCodeLayout;
  }

  /**
   * Left to the layout's concrete binding; callers set the flag through this abstract type without
   * knowing that class.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static FragmentSignUpEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the form is added to root or only takes layout parameters from
    // it.
    return ViewDataBinding.<FragmentSignUpEmailValidationFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email_validation_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignUpEmailValidationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, for callers that add the view themselves.
    return ViewDataBinding.<FragmentSignUpEmailValidationFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email_validation_form, null, false, component);
  }

  public static FragmentSignUpEmailValidationFormBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpEmailValidationFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for this layout id; the cast relies on
    // that id.
    return (FragmentSignUpEmailValidationFormBinding)bind(component, view, R.layout.fragment_sign_up_email_validation_form);
  }
}
