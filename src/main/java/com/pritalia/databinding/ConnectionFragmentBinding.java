/*
 * Exposes the views of the connection_fragment layout as typed public final fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.connection_fragment, using DataBindingUtil's default component when none is passed. The
 * view references arrive through the protected constructor, which ConnectionFragmentBindingImpl
 * calls with views taken from its bindings array. Fields are set once there and never reassigned,
 * so a binding stays tied to one view tree.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;

@SuppressWarnings("unchecked")
public abstract class ConnectionFragmentBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically, not in layout order, and each holds one view from the
   * inflated tree.
   */
  @NonNull
  public final LinearLayout alreadyConnectedNavigationContainer;

  @NonNull
  public final TextView alreadySubscribedLabel;

  /**
   * Email and password inputs come in pairs of an EditText and the TextInputLayout wrapping it;
   * the login side uses Login in both names, while the other side uses Signup for email but
   * Register for password.
   */
  @NonNull
  public final EditText formEmailLoginInput;

  @NonNull
  public final TextInputLayout formEmailLoginTextInputLayout;

  @NonNull
  public final EditText formEmailSignupInput;

  @NonNull
  public final TextInputLayout formEmailSignupTextInputLayout;

  /**
   * The Facebook LoginButton and Google SignInButton are kept as their library types, so callers
   * can configure them without casting.
   */
  @NonNull
  public final LoginButton formFacebookButton;

  @NonNull
  public final TextView formFingerprintEmail;

  @NonNull
  public final TextView formFingerprintInstructions;

  @NonNull
  public final LinearLayout formFingerprintOption;

  @NonNull
  public final Button formGoLoginButton;

  @NonNull
  public final SignInButton formGoogleButton;

  @NonNull
  public final LinearLayout formHeader;

  @NonNull
  public final Button formLoginButton;

  @NonNull
  public final LinearLayout formLoginSection;

  @NonNull
  public final TextView formPasswordForgotten;

  @NonNull
  public final EditText formPasswordLoginInput;

  @NonNull
  public final TextInputLayout formPasswordLoginTextInputLayout;

  @NonNull
  public final EditText formPasswordRegisterInput;

  @NonNull
  public final TextInputLayout formPasswordRegisterTextInputLayout;

  @NonNull
  public final Button formRegisterButton;

  @NonNull
  public final LinearLayout formRegisterSection;

  @NonNull
  public final Button formSignupButton;

  @NonNull
  public final TextView formSubtitle;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final TextView or;

  @NonNull
  public final LinearLayout orContainer;

  /**
   * Parameters follow the field order one to one, and ConnectionFragmentBindingImpl supplies them
   * by position, so adding or reordering one needs the matching change there; _localFieldCount
   * goes to ViewDataBinding, and the subclass passes 0.
   */
  protected ConnectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alreadyConnectedNavigationContainer, TextView alreadySubscribedLabel,
      EditText formEmailLoginInput, TextInputLayout formEmailLoginTextInputLayout,
      EditText formEmailSignupInput, TextInputLayout formEmailSignupTextInputLayout,
      LoginButton formFacebookButton, TextView formFingerprintEmail,
      TextView formFingerprintInstructions, LinearLayout formFingerprintOption,
      Button formGoLoginButton, SignInButton formGoogleButton, LinearLayout formHeader,
      Button formLoginButton, LinearLayout formLoginSection, TextView formPasswordForgotten,
      EditText formPasswordLoginInput, TextInputLayout formPasswordLoginTextInputLayout,
      EditText formPasswordRegisterInput, TextInputLayout formPasswordRegisterTextInputLayout,
      Button formRegisterButton, LinearLayout formRegisterSection, Button formSignupButton,
      TextView formSubtitle, TextView formTitle, TextView or, LinearLayout orContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyConnectedNavigationContainer = alreadyConnectedNavigationContainer;
    this.alreadySubscribedLabel = alreadySubscribedLabel;
    this.formEmailLoginInput = formEmailLoginInput;
    this.formEmailLoginTextInputLayout = formEmailLoginTextInputLayout;
    this.formEmailSignupInput = formEmailSignupInput;
    this.formEmailSignupTextInputLayout = formEmailSignupTextInputLayout;
    this.formFacebookButton = formFacebookButton;
    this.formFingerprintEmail = formFingerprintEmail;
    this.formFingerprintInstructions = formFingerprintInstructions;
    this.formFingerprintOption = formFingerprintOption;
    this.formGoLoginButton = formGoLoginButton;
    this.formGoogleButton = formGoogleButton;
    this.formHeader = formHeader;
    this.formLoginButton = formLoginButton;
    this.formLoginSection = formLoginSection;
    this.formPasswordForgotten = formPasswordForgotten;
    this.formPasswordLoginInput = formPasswordLoginInput;
    this.formPasswordLoginTextInputLayout = formPasswordLoginTextInputLayout;
    this.formPasswordRegisterInput = formPasswordRegisterInput;
    this.formPasswordRegisterTextInputLayout = formPasswordRegisterTextInputLayout;
    this.formRegisterButton = formRegisterButton;
    this.formRegisterSection = formRegisterSection;
    this.formSignupButton = formSignupButton;
    this.formSubtitle = formSubtitle;
    this.formTitle = formTitle;
    this.or = or;
    this.orContainer = orContainer;
  }

  /**
   * Uses the default component; root and attachToRoot act as in LayoutInflater.inflate, so true
   * adds the new tree to root and false uses root only for layout params.
   */
  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; this and the two-argument component overload are the only places
   * here that name R.layout.connection_fragment for inflating.
   */
  @Deprecated
  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectionFragmentBinding>inflateInternal(inflater, R.layout.connection_fragment, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root gets no layout params until it is added to a container.
   */
  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectionFragmentBinding>inflateInternal(inflater, R.layout.connection_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.connection_fragment instead of inflating a new
   * one.
   */
  public static ConnectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast.
    return (ConnectionFragmentBinding)bind(component, view, R.layout.connection_fragment);
  }
}
