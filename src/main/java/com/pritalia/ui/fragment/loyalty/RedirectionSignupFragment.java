/*
 * Runs a sign-in screen that offers only the sign-in methods named in the "ORIGIN" argument list:
 * Facebook, Google, and/or an email and password form. afterSetContentView binds the views, shows
 * the matching sections and attaches the fragment as text, focus and editor listener. The email
 * fields are checked when they lose focus, and the connect button is enabled only while the email
 * is valid and the password is 6 to 20 characters. emailClick checks the fields again and sends
 * the login request through mDataManager. A success stores the user and token on
 * ContainerActivity, while each failure status maps to a field error or a generic error.
 */
package com.pritalia.ui.fragment.loyalty;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.pritalia.R;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.ErrorBankActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;

import rx.Subscriber;

public class RedirectionSignupFragment extends ConnectionFragment implements TextView.OnEditorActionListener, View.OnFocusChangeListener,
        TextWatcher {

    private static final Logger LOGGER = Logger.getLogger(RedirectionSignupFragment.class);
    @BindView(R.id.redirection_title)
    TextView mTitle;
    @BindView(R.id.form_google_button_redirection)
    SignInButton googleButton;
    @BindView(R.id.form_facebook_button_redirection)
    LoginButton facebookButton;
    @BindView(R.id.form_login_section)
    RelativeLayout mloginSection;
    @BindView(R.id.form_password_forgotten)
    TextView mforgotten;
    @BindView(R.id.form_connection_button)
    Button mbutton;
    @BindView(R.id.form_email_login_input)
    EditText memail;
    @BindView(R.id.form_password_login_input)
    EditText mpassword;
    @BindView(R.id.form_email_login_text_input_layout)
    TextInputLayout mEmailTextInputLayout;
    @BindView(R.id.form_password_login_text_input_layout)
    TextInputLayout mPasswordTextInputLayout;
    /**
     * Starts empty so the contains checks below have a list even before the arguments are read.
     */
    private ArrayList<String> origins = new ArrayList<>();

    @Override
    protected void afterSetContentView() {
        contentView = getMainLayout();
        // The views must be bound here, before any of the annotated fields below are used.
        ButterKnife.bind(this, getMainLayout());
        mforgotten.setText(Utils.fromHtml("<u>" + getString("prehome.form.login.password.forgotten") + "</u>"));
        mbutton.setText(getString("prehome.form.login.title"));
        // This text stays when the screen is opened from a scan; the other branch replaces it with
        // the already-exists message.
        mTitle.setText(getString("discover.redirection.title"));
        mforgotten.setText(getString("prehome.form.login.password.forgotten"));
        mbutton.setText(getString("prehome.form.login.title"));
        memail.setHint(getString("prehome.form.login.email"));
        mpassword.setHint(getString("prehome.form.login.password"));
        if (getArguments() != null) {
            // Replaces the default with the caller's list of origin labels, which decides which
            // sign-in options are shown.
            origins = getArguments().getStringArrayList("ORIGIN");
        }
        // A new callback manager is created for this fragment before the Facebook button is set
        // up.
        callbackManager = CallbackManager.Factory.create();
        setupFacebookLogin(facebookButton, RedirectionSignupFragment.this);
        setupGoogleLogin(googleButton);
        // Every option starts hidden so that each branch below only has to reveal the ones listed
        // in origins.
        googleButton.setVisibility(View.GONE);
        facebookButton.setVisibility(View.GONE);
        mloginSection.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);


        // Both branches reveal the same options from origins and differ only in the title text.
        // For example, origins holding only the Google label shows just the Google button.
        if (getArguments().getBoolean("fromScan", false)) {
            getActivity().setTitle(getString("prehome_form_login_title"));
            mTitle.setVisibility(View.VISIBLE);

            // --- Facebook
            if (origins.contains(OriginEnum.FACEBOOK.getLabel())) {
                facebookButton.setVisibility(View.VISIBLE);
            }

            // --- Google
            if (origins.contains(OriginEnum.GOOGLE.getLabel())) {
                googleButton.setVisibility(View.VISIBLE);
            }

            // --- Email
            if (origins.contains(OriginEnum.EMAIL.getLabel()) || origins.contains(OriginEnum.UNDEFINED.getLabel())) {
                // The undefined origin also reveals the email form, so an account with an unknown
                // origin can still sign in by password.
                mloginSection.setVisibility(View.VISIBLE);
            }
        } else {
            getActivity().setTitle(getString("prehome_form_login_title"));
            // When not opened from a scan, the title says the email already has an account.
            mTitle.setText(getString("login_email_already_exists"));
            mTitle.setVisibility(View.VISIBLE);

            // --- Facebook
            if (origins.contains(OriginEnum.FACEBOOK.getLabel())) {
                facebookButton.setVisibility(View.VISIBLE);
            }

            // --- Google
            if (origins.contains(OriginEnum.GOOGLE.getLabel())) {
                googleButton.setVisibility(View.VISIBLE);
            }

            // --- Email
            if (origins.contains(OriginEnum.EMAIL.getLabel()) || origins.contains(OriginEnum.UNDEFINED.getLabel())) {
                mloginSection.setVisibility(View.VISIBLE);
            }
        }
        // Prefills the email passed by the caller, falling back to an empty field when none is
        // given.
        memail.setText(getArguments().getString("email", ""));

        memail.setOnFocusChangeListener(this);
        memail.addTextChangedListener(this);
        mpassword.setOnEditorActionListener(this);

        // This second watcher shows the password visibility toggle only while the field holds at
        // least one character.
        mpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RedirectionSignupFragment.this.mPasswordTextInputLayout.setPasswordVisibilityToggleEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The fragment watches both fields, so onTextChanged re-evaluates the button after any
        // edit to either one.
        mpassword.addTextChangedListener(this);
        mpassword.setOnFocusChangeListener(this);


        // The forgot-password link leaves through the navigation graph action instead of starting
        // an activity.
        mforgotten.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.action_redirectionFragment_to_ForgottenPassword);
        });


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick(R.id.form_connection_button)
    void emailClick() {
        final String email = memail.getText().toString();
        // The attempt is logged before validation, so failed local checks are logged too.
        mServiceProxy.sendLogs("SIS1", "Begin signin by email", email);
        String password = mpassword.getText().toString();
        // Errors from a previous attempt are cleared first. Then only the first failing check, in
        // the order empty email, invalid email, empty password, is shown before returning without
        // a request.
        mEmailTextInputLayout.setError(null);
        mPasswordTextInputLayout.setError(null);

        // Check validity of email
        if (StringUtils.isEmpty(email)) {
            displayEmailError(getString("prehome_form_account_email_empty"));
            return;
        } else {
            if (StringUtils.isEmailInvalid(email)) {
                displayEmailError(getString("prehome_form_account_email_error"));
                return;
            }
        }

        // Check validity of password
        if (StringUtils.isEmpty(password)) {
            displayPasswordError(getString("prehome_form_account_password_empty"));
            return;
        }

        // Show the progress bar
        showProgress();

        // Builds the request from the loyalty center id in the app configuration plus the typed
        // credentials, with the origin fixed to "email".
        final UserAuthentication auth = new UserAuthentication();
        auth.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
        auth.setEmail(email);
        auth.setPassword(password);
        auth.setOrigin("email");
        // Only one of the callbacks below does real work: onNext for any server answer, including
        // error statuses, and onError for a failed call.
        mDataManager.customerLogin(auth).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On a failed call the user gets a toast if the fragment is still attached, and
                // the flow restarts in ContainerActivity.
                hideProgress();
                mServiceProxy.sendTechnicalErrorLogs("logUserByEmail", email);
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString("reconnection_problem"), Toast.LENGTH_SHORT).show();
                }
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), ContainerActivity.class);
                    intent.putExtra("blockCounter", true);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing ContainerActivity and removes
                    // the activities above it, and the current activity is then finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onNext(OrchestratorResponse<CognitoAuthentication> response) {
                hideProgress();
                // The message is read from the error details as a Gson map. Any missing value or
                // failed cast leaves it as the empty string.
                String errorMessage = "";
                try {
                    errorMessage = (String) ((LinkedTreeMap<?, ?>) response.getErrorDetails()).get("message");
                } catch (Exception e) {
                }
                // Only statuses 200 and 202 count as success; every other status goes to the error
                // branch.
                if (response.getStatus() == 200 || response.getStatus() == 202) {
                    // Success
                    User user = response.getResponse().getCustomer();
                    // The user and access token are stored on ContainerActivity before checking
                    // whether the fragment is still attached, so they are kept even if it is not.
                    ContainerActivity.setUser(user);
                    ContainerActivity.setToken(response.getResponse().getTokens().getAccessToken());
                    hideProgress();
                    mServiceProxy.sendLogs(220, "Successful login by email", user.getCustomerId(), user.getEmail());
                    // If the fragment is detached there is no activity to navigate from, so it
                    // stops after storing the session.
                    if (getActivity() == null) {
                        return;
                    }
                    ((LoyaltyActivity) getActivity()).backToContainerActivity();

                    // The host is cast to LoyaltyActivity, so this fragment must be shown inside
                    // one. ErrorBankActivity is started right after returning to the container.
                    Intent intent = new Intent(getActivity(), ErrorBankActivity.class);
                    startActivity(intent);

                } else {
                    // error
                    boolean reportError = true;
                    // The error branch picks the message by status and then sends the orchestrator
                    // log with reportError.
                    LOGGER.e("Requête échouée : email login" + response);

                    // A 409 status is shown as an email error.
                    if (response.getStatus() == 409) {
                        mEmailTextInputLayout.setError(getString("prehome_form_login_error"));
                        displayEmailError(getString("prehome_form_login_error"));

                    } else if (response.getStatus() == 400 && "Incorrect username or password".equals(errorMessage)) {
                        // A 400 status counts as a password error only when the message is exactly
                        // "Incorrect username or password"; a 400 with any other message goes to
                        // the generic branch.
                        LOGGER.e("ERROR");
                        mPasswordTextInputLayout.setError(getString("profile_password_incorrect"));
                    } else {
                        // Statuses shown through the generic handler are logged with reportError
                        // set to false.
                        showWebServiceError(response.getStatus(), null);
                        reportError = false;
                    }
                    mServiceProxy.sendOrchestratorLogs(response, email, null, reportError);
                }
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


        // The keyboard Done action on the password field submits directly through emailClick,
        // which performs the same checks as the button.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            LOGGER.d("Click sur ok");
            emailClick();
        }
        // Returning false leaves the event unconsumed, so the default editor action still runs.
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {


        // Fields are checked only when they lose focus, and a valid value clears any shown error.
        if (hasFocus == false && view == memail) {
            String email = memail.getText().toString();
            if (StringUtils.isEmpty(email)) {
                displayEmailError(getString("prehome_form_account_email_empty"));
            } else if (StringUtils.isEmailInvalid(email)) {
                displayEmailError(getString("prehome_form_account_email_error"));
            } else {
                displayEmailError(null);
            }
            return;
        }
        // Only emptiness is checked on blur here; the 6 to 20 length rule applies only to enabling
        // the button.
        if (hasFocus == false && view == mpassword) {
            String password = mpassword.getText().toString();

            if (StringUtils.isEmpty(password)) {
                displayPasswordError(getString("prehome_form_account_password_empty"));
            } else {
                displayPasswordError(null);
            }
            return;
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_redirection_signup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, with a valid email a 5-character password keeps the button disabled, 6
        // characters enable it, and 21 disable it again.
        if (StringUtils.isEmailValid(memail.getText().toString()) && StringUtils.isNotEmpty(mpassword.getText().toString()) && mpassword
                .getText()
                .toString().length() >= 6 && mpassword.getText()
                .toString().length() <= 20) {
            mbutton.setEnabled(true);

        } else {
            mbutton.setEnabled(false);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void displayEmailError(@Nullable String error) {
        // Null removes the message and turns off the error area. Any other value replaces the
        // current message.
        if (error == null) {
            mEmailTextInputLayout.setError(null);
            mEmailTextInputLayout.setErrorEnabled(false);
        } else {
            mEmailTextInputLayout.setError(null);
            mEmailTextInputLayout.setError(error);
        }
    }

    private void displayPasswordError(@Nullable String error) {
        // Works like displayEmailError but for the password layout.
        if (error == null) {
            mPasswordTextInputLayout.setError(null);
            mPasswordTextInputLayout.setErrorEnabled(false);
        } else {
            mPasswordTextInputLayout.setError(null);
            mPasswordTextInputLayout.setError(error);
        }
    }
}
