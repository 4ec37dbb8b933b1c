/*
 * Holds typed references to the views of the view_signup_step1 layout: a signup form with sex
 * radio buttons, first name, last name, birthday and phone fields, their error and usage texts,
 * and switches for ads and terms of use. Callers get an instance through the static inflate or
 * bind methods, which pass R.layout.view_signup_step1 to ViewDataBinding. The concrete subclass
 * then looks up each view and hands it to the protected constructor. Every field is final and set
 * once, so a binding stays tied to the one view hierarchy it was created from.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.ui.widget.NoScrollTextView;

@SuppressWarnings("unchecked")
public abstract class ViewSignupStep1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editAcceptAds;

  @NonNull
  public final LinearLayout editAcceptTermsofuse;

  @NonNull
  public final TextView errorFieldPhone;

  @NonNull
  public final TextView errorLegalConsentIntroTermOfUse;

  @NonNull
  public final NoScrollTextView legalConsentFullTermOfUse;

  @NonNull
  public final TextView legalConsentIntroTermOfUse;

  @NonNull
  public final SwitchCompat signupFormAcceptAds;

  @NonNull
  public final SwitchCompat signupFormAcceptTermsofuse;

  @NonNull
  public final TextView signupFormAgeLimit;

  @NonNull
  public final EditText signupFormBirthday;

  @NonNull
  public final TextInputLayout signupFormBirthdayLayout;

  @NonNull
  public final EditText signupFormFirstname;

  @NonNull
  public final TextInputLayout signupFormFirstnameLayout;

  @NonNull
  public final EditText signupFormLastname;

  @NonNull
  public final TextInputLayout signupFormLastnameLayout;

  @NonNull
  public final TextView signupFormMandatoryFields;

  @NonNull
  public final EditText signupFormPhone;

  @NonNull
  public final TextView signupFormPhoneUsage;

  @NonNull
  public final RadioGroup signupFormSexe;

  @NonNull
  public final RadioButton signupFormSexeFemale;

  @NonNull
  public final RadioButton signupFormSexeMale;

  @NonNull
  public final TextView signupFormTextAds;

  /**
   * Receives views that the subclass has already looked up, in the fixed order of these
   * parameters. The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   * Swapping two arguments of the same type, such as two TextViews, still compiles but wires the
   * wrong view to a field.
   */
  protected ViewSignupStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editAcceptAds, LinearLayout editAcceptTermsofuse, TextView errorFieldPhone,
      TextView errorLegalConsentIntroTermOfUse, NoScrollTextView legalConsentFullTermOfUse,
      TextView legalConsentIntroTermOfUse, SwitchCompat signupFormAcceptAds,
      SwitchCompat signupFormAcceptTermsofuse, TextView signupFormAgeLimit,
      EditText signupFormBirthday, TextInputLayout signupFormBirthdayLayout,
      EditText signupFormFirstname, TextInputLayout signupFormFirstnameLayout,
      EditText signupFormLastname, TextInputLayout signupFormLastnameLayout,
      TextView signupFormMandatoryFields, EditText signupFormPhone, TextView signupFormPhoneUsage,
      RadioGroup signupFormSexe, RadioButton signupFormSexeFemale, RadioButton signupFormSexeMale,
      TextView signupFormTextAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAcceptAds = editAcceptAds;
    this.editAcceptTermsofuse = editAcceptTermsofuse;
    this.errorFieldPhone = errorFieldPhone;
    this.errorLegalConsentIntroTermOfUse = errorLegalConsentIntroTermOfUse;
    this.legalConsentFullTermOfUse = legalConsentFullTermOfUse;
    this.legalConsentIntroTermOfUse = legalConsentIntroTermOfUse;
    this.signupFormAcceptAds = signupFormAcceptAds;
    this.signupFormAcceptTermsofuse = signupFormAcceptTermsofuse;
    this.signupFormAgeLimit = signupFormAgeLimit;
    this.signupFormBirthday = signupFormBirthday;
    this.signupFormBirthdayLayout = signupFormBirthdayLayout;
    this.signupFormFirstname = signupFormFirstname;
    this.signupFormFirstnameLayout = signupFormFirstnameLayout;
    this.signupFormLastname = signupFormLastname;
    this.signupFormLastnameLayout = signupFormLastnameLayout;
    this.signupFormMandatoryFields = signupFormMandatoryFields;
    this.signupFormPhone = signupFormPhone;
    this.signupFormPhoneUsage = signupFormPhoneUsage;
    this.signupFormSexe = signupFormSexe;
    this.signupFormSexeFemale = signupFormSexeFemale;
    this.signupFormSexeMale = signupFormSexeMale;
    this.signupFormTextAds = signupFormTextAds;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated layout is added
   * to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewSignupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ViewSignupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_signup_step1 and returns its binding, typed as this
    // abstract class whatever concrete subclass backs it.
    return ViewDataBinding.<ViewSignupStep1Binding>inflateInternal(inflater, R.layout.view_signup_step1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached until a caller adds it
   * somewhere.
   */
  @NonNull
  public static ViewSignupStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  @NonNull
  public static ViewSignupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root view gets no parent layout parameters at
    // inflation time.
    return ViewDataBinding.<ViewSignupStep1Binding>inflateInternal(inflater, R.layout.view_signup_step1, null, false, component);
  }

  /**
   * Binds to a view hierarchy that was already inflated from this layout, instead of inflating a
   * new one.
   */
  public static ViewSignupStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static ViewSignupStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from view_signup_step1; the layout id selects which
    // binding is built.
    return (ViewSignupStep1Binding)bind(component, view, R.layout.view_signup_step1);
  }
}
