/*
 * Two paths end in the same request: emailLogin validates the typed form, and
 * onFingerprintSucceeded decrypts the kept password. Both call login, which sends an EMAIL-origin
 * authentication for the loyalty centre and acts on the orchestrator status. Fingerprint listening
 * is tied to the resumed state: onResume starts a new handler when fingerprint log-in is on, and
 * onPause stops and drops it. afterSetContentView must run first, since it sets the preferences
 * that onResume reads. Field errors show through displayError, while unexpected statuses go to a
 * toast and the service logs.
 */
package com.pritalia.ui.fragment.loyalty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.pritalia.R;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.ErrorBankActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.utils.CipherUtils;
import com.pritalia.ui.utils.FingerprintCustomManager;
import com.pritalia.ui.utils.FingerprintHandler;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import rx.Subscriber;

/**
 * Log-in screen of LoyaltyActivity (destination loyaltyLoginFragment): Facebook and Google through
 * ConnectionFragment, e-mail and password, or a fingerprint once fingerprint log-in is on (the
 * e-mail and the encrypted password kept in "fingerprintPreferences"). An e-mail that belongs to
 * an account of another sign-in method leads to the redirection screen, which offers that method.
 * The sign-up button shows the sign-up form instead; the forgotten-password link opens its screen.
 */
public class LoginFragment extends ConnectionFragment implements FingerprintHandler.Listener {

    private static final Logger LOGGER = Logger.getLogger(LoginFragment.class);

    private TextInputLayout mEmailTextInputLayout;
    private TextInputLayout mPasswordTextInputLayout;
    private EditText mEmail;
    private EditText mPassword;
    /**
     * Assigned in afterSetContentView and null before that, which onResume checks.
     */
    private SharedPreferences mFingerprintPreferences;
    /**
     * Non-null only between onResume and onPause while fingerprint log-in is on.
     */
    private FingerprintHandler mFingerprintHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before the view is created and so before
        // afterSetContentView.
        isLogin = true;
    }

    @Override
    protected void afterSetContentView() {
        // The parent's setup runs before this screen's own view changes.
        super.afterSetContentView();
        // The log-in part of the layout only.
        findViewById(R.id.form_register_section).setVisibility(View.GONE);

        if (getActivity() != null) {
            getActivity().setTitle(getString("prehome_form_login_title"));
        }
        ((TextView) findViewById(R.id.form_title)).setText(getString("prehome_form_login_title"));
        ((TextView) findViewById(R.id.form_subtitle)).setText(getString("prehome_form_login_subtitle"));

        mEmailTextInputLayout = findViewById(R.id.form_email_login_text_input_layout);
        mPasswordTextInputLayout = findViewById(R.id.form_password_login_text_input_layout);
        mEmail = findViewById(R.id.form_email_login_input);
        mPassword = findViewById(R.id.form_password_login_input);
        mEmailTextInputLayout.setHint(getString("prehome_form_login_email"));
        mPasswordTextInputLayout.setHint(getString("prehome_form_login_password"));
        // Prefilled when another screen passes the "email" argument; otherwise the field stays
        // empty.
        if (getArguments() != null && getArguments().getString("email") != null) {
            mEmail.setText(getArguments().getString("email"));
        }

        TextView forgotten = findViewById(R.id.form_password_forgotten);
        forgotten.setText(getString("prehome.form.login.password.forgotten"));
        forgotten.setOnClickListener(v -> {
            Bundle args = new Bundle();
            // Carries the e-mail typed so far, trimmed and possibly empty, so the next screen can
            // prefill it.
            args.putString("email", mEmail.getText().toString().trim());
            Navigation.findNavController(v).navigate(R.id.forgottenPasswordFragment, args);
        });
        Button signupButton = findViewById(R.id.form_signup_button);
        signupButton.setText(getString("prehome_form_login_go_signup"));
        signupButton.setOnClickListener(v -> ((LoyaltyActivity) requireActivity()).switchTo(R.id.registerFragment, null));

        mFingerprintPreferences = requireContext().getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE);
        // Made visible only when every condition in isFingerprintLoginOn holds, and it shows the
        // kept e-mail rather than the typed one.
        if (isFingerprintLoginOn()) {
            findViewById(R.id.form_fingerprint_option).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.form_fingerprint_instructions)).setText(getString("login_fingerprint_instructions"));
            ((TextView) findViewById(R.id.form_fingerprint_email)).setText(mFingerprintPreferences.getString("fingerprintEmail", ""));
        }

        Button loginButton = findViewById(R.id.form_login_button);
        loginButton.setText(getString("prehome_form_login_title"));
        loginButton.setOnClickListener(v -> emailLogin());
        mPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                emailLogin();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the log-in starts.
            return false;
        });
    }

    /**
     * Checks the form, showing the first error only, then logs in by e-mail.
     */
    private void emailLogin() {
        final String email = mEmail.getText().toString().trim();
        // The password is not trimmed, so its spaces are kept, unlike the e-mail's.
        String password = mPassword.getText().toString();
        // Logged before validation, so each attempt is reported even when the form is rejected.
        mServiceProxy.sendLogs("SIS1", "Begin signin by email", email);
        // Both errors are cleared first, and each check then returns at its failure, so at most
        // one error shows.
        displayError(mEmailTextInputLayout, null);
        displayError(mPasswordTextInputLayout, null);

        if (StringUtils.isEmpty(email)) {
            displayError(mEmailTextInputLayout, getString("prehome_form_account_email_empty"));
            return;
        }
        if (StringUtils.isEmailInvalid(email)) {
            displayError(mEmailTextInputLayout, getString("prehome_form_account_email_error"));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            displayError(mPasswordTextInputLayout, getString("prehome_form_account_password_empty"));
            return;
        }
        login(email, password);
    }

    /**
     * Logs in by e-mail and password, typed or kept for fingerprint log-in.
     */
    private void login(final String email, String password) {
        showProgress();
        UserAuthentication auth = new UserAuthentication();
        // The centre id comes from the app configuration the proxy client holds.
        auth.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
        auth.setEmail(email);
        auth.setPassword(password);
        auth.setOrigin(OriginEnum.EMAIL.getLabel());
        mDataManager.customerLogin(auth).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                LOGGER.e("emailLogin", e);
                mServiceProxy.sendTechnicalErrorLogs("logUserByEmail", email);
                showWebServiceError();
            }

            @Override
            public void onNext(OrchestratorResponse<CognitoAuthentication> response) {
                hideProgress();
                // Only 200 and 202 count as success; a 201, for instance, falls through to the
                // generic toast with " (201)".
                if (response.getStatus() == 200 || response.getStatus() == 202) {
                    User user = response.getResponse().getCustomer();
                    // User and token are kept through ContainerActivity's static setters before
                    // leaving this screen.
                    ContainerActivity.setUser(user);
                    ContainerActivity.setToken(response.getResponse().getTokens().getAccessToken());
                    mServiceProxy.sendLogs(220, "Successful login by email", user.getCustomerId(), user.getEmail());
                    // Only under LoyaltyActivity: it goes back to the container activity, then
                    // ErrorBankActivity is started.
                    if (getActivity() instanceof LoyaltyActivity) {
                        ((LoyaltyActivity) getActivity()).backToContainerActivity();
                        startActivity(new Intent(getActivity(), ErrorBankActivity.class));
                    }
                } else if (response.getStatus() == 409) {
                    // The e-mail belongs to an account of another sign-in method.
                    goToRedirectFlow(email, response.getOrigins(), OriginEnum.EMAIL.getLabel());
                } else if (response.getStatus() == 404) {
                    displayError(mEmailTextInputLayout, getString("prehome_form_login_error"));
                    mServiceProxy.sendOrchestratorLogs(response, email, null, false);
                } else if (response.getStatus() == 400 && "Incorrect username or password".equals(getErrorMessage(response))) {
                    displayError(mPasswordTextInputLayout, getString("profile_password_incorrect"));
                    mServiceProxy.sendOrchestratorLogs(response, email, null, true);
                } else {
                    showWebServiceError(response.getStatus(), null);
                    mServiceProxy.sendOrchestratorLogs(response, email, null, false);
                }
            }
        });
    }

    /**
     * Offered once turned on with a kept password, on a device ready for fingerprints.
     */
    private boolean isFingerprintLoginOn() {
        // The && order matters: the API check comes first, so the fingerprint manager is queried
        // only on Android 6.0 and later, and only after the stored flag and password pass.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mFingerprintPreferences.getBoolean("fingerprintEnabled", false)
                && mFingerprintPreferences.getString("fingerprintPassword", null) != null
                && FingerprintCustomManager.getInstance(requireContext()).isDeviceFingerprintReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new handler, injects it from the activity component and starts
        // listening; the system service looked up by class needs API 23, which
        // isFingerprintLoginOn guarantees.
        if (mFingerprintPreferences != null && isFingerprintLoginOn()) {
            mFingerprintHandler = new FingerprintHandler(this);
            ((URActivity) requireActivity()).activityComponent().inject(mFingerprintHandler);
            mFingerprintHandler.startAuth(requireActivity().getSystemService(FingerprintManager.class));
        }
    }

    @Override
    public void onPause() {
        // Stopping on pause ends listening while the screen is not in front; the next onResume
        // starts afresh.
        if (mFingerprintHandler != null) {
            mFingerprintHandler.stopAuth();
            mFingerprintHandler = null;
        }
        super.onPause();
    }

    /**
     * A recognised finger logs in with the kept e-mail and password.
     */
    @Override
    public void onFingerprintSucceeded() {
        String password = CipherUtils.decrypt(requireContext(), mFingerprintPreferences.getString("fingerprintPassword", null));
        // A password that cannot be decrypted shows an error in the fingerprint instructions, and
        // no request is sent.
        if (password == null) {
            ((TextView) findViewById(R.id.form_fingerprint_instructions)).setText(getString("login_fingerprint_error"));
            return;
        }
        login(mFingerprintPreferences.getString("fingerprintEmail", ""), password);
    }

    /**
     * Shows the system's message when given, else the generic not-recognised text; fatal and
     * non-fatal failures are shown alike.
     */
    @Override
    public void onFingerprintFailed(CharSequence message, boolean fatal) {
        ((TextView) findViewById(R.id.form_fingerprint_instructions))
                .setText(message != null ? message : getString("login_fingerprint_not_recognised"));
    }

    /**
     * The "message" of the error details, or an empty text.
     */
    private String getErrorMessage(OrchestratorResponse<?> response) {
        try {
            // The details are expected to be a Gson LinkedTreeMap. Another type throws
            // ClassCastException and null details throw NullPointerException, both caught here. A
            // missing body therefore gives "", which never matches the wrong-password text.
            Object message = ((LinkedTreeMap<?, ?>) response.getErrorDetails()).get("message");
            return message != null ? message.toString() : "";
        } catch (Exception e) {
            return "";
        }
    }

    private void displayError(TextInputLayout layout, @Nullable String error) {
        layout.setError(error);
        // Disabling the error when there is none removes the error line and its space as well as
        // the text.
        layout.setErrorEnabled(error != null);
    }
}
