/*
 * Binds the fields of RedirectionSignupFragment to the views found in the given root, after the
 * parent binding has handled the inherited ones. It also routes clicks on the connect button to
 * emailClick through ButterKnife's debouncing listener. unbind undoes both steps, so each binding
 * instance can be cleared only once.
 */
package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;

public class RedirectionSignupFragment_ViewBinding extends ConnectionFragment_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields; null means the bindings have already been
   * cleared.
   */
  private RedirectionSignupFragment target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View connectionButtonView;

  @UiThread
  public RedirectionSignupFragment_ViewBinding(final RedirectionSignupFragment target, View
      source) {
    // The parent binding runs first, so the inherited fields are set before the ones below.
    super(target, source);

    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.redirection_title, "field 'mTitle'", TextView.class);
    target.googleButton = Utils.findRequiredViewAsType(source, R.id.form_google_button_redirection, "field 'googleButton'", SignInButton.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.form_facebook_button_redirection, "field 'facebookButton'", LoginButton.class);
    target.mloginSection = Utils.findRequiredViewAsType(source, R.id.form_login_section, "field 'mloginSection'", RelativeLayout.class);
    target.mforgotten = Utils.findRequiredViewAsType(source, R.id.form_password_forgotten, "field 'mforgotten'", TextView.class);
    // A single lookup serves both the button field and the click handler; a missing view makes
    // ButterKnife throw, naming both.
    view = Utils.findRequiredView(source, R.id.form_connection_button, "field 'mbutton' and method 'emailClick'");
    target.mbutton = Utils.castView(view, R.id.form_connection_button, "field 'mbutton'", Button.class);
    connectionButtonView = view;
    // The debouncing listener ignores rapid repeat taps, which limits duplicate login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailClick();
      }
    });
    target.memail = Utils.findRequiredViewAsType(source, R.id.form_email_login_input, "field 'memail'", EditText.class);
    target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.form_email_login_text_input_layout, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    target.mpassword = Utils.findRequiredViewAsType(source, R.id.form_password_login_input, "field 'mpassword'", EditText.class);
    target.mPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.form_password_login_text_input_layout, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    RedirectionSignupFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.googleButton = null;
    target.facebookButton = null;
    target.mloginSection = null;
    target.mforgotten = null;
    target.mbutton = null;
    target.memail = null;
    target.mEmailTextInputLayout = null;
    target.mpassword = null;
    target.mPasswordTextInputLayout = null;

    // Removing the listener drops the button's reference to the fragment through the click
    // handler.
    connectionButtonView.setOnClickListener(null);
    connectionButtonView = null;

    // The parent's fields are cleared last, the reverse of the binding order.
    super.unbind();
  }
}
