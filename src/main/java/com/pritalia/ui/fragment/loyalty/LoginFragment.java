package com.pritalia.ui.fragment.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import rx.Subscriber;

/**
 * Log-in screen of LoyaltyActivity (destination loyaltyLoginFragment): Facebook and Google through
 * ConnectionFragment, or e-mail and password. An e-mail that belongs to an account of another
 * sign-in method leads to the redirection screen, which offers that method.
 */
public class LoginFragment extends ConnectionFragment {

    private static final Logger LOGGER = Logger.getLogger(LoginFragment.class);

    private TextInputLayout mEmailTextInputLayout;
    private TextInputLayout mPasswordTextInputLayout;
    private EditText mEmail;
    private EditText mPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLogin = true;
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // The log-in part of the layout only.
        findViewById(R.id.form_register_section).setVisibility(View.GONE);
        findViewById(R.id.form_signup_button).setVisibility(View.GONE);
        findViewById(R.id.form_password_forgotten).setVisibility(View.GONE);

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

        Button loginButton = findViewById(R.id.form_login_button);
        loginButton.setText(getString("prehome_form_login_title"));
        loginButton.setOnClickListener(v -> emailLogin());
        mPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                emailLogin();
            }
            return false;
        });
    }

    /**
     * Checks the form, showing the first error only, then logs in by e-mail.
     */
    private void emailLogin() {
        final String email = mEmail.getText().toString().trim();
        String password = mPassword.getText().toString();
        mServiceProxy.sendLogs("SIS1", "Begin signin by email", email);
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

        showProgress();
        UserAuthentication auth = new UserAuthentication();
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
                if (response.getStatus() == 200 || response.getStatus() == 202) {
                    User user = response.getResponse().getCustomer();
                    ContainerActivity.setUser(user);
                    ContainerActivity.setToken(response.getResponse().getTokens().getAccessToken());
                    mServiceProxy.sendLogs(220, "Successful login by email", user.getCustomerId(), user.getEmail());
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
     * The "message" of the error details, or an empty text.
     */
    private String getErrorMessage(OrchestratorResponse<?> response) {
        try {
            Object message = ((LinkedTreeMap<?, ?>) response.getErrorDetails()).get("message");
            return message != null ? message.toString() : "";
        } catch (Exception e) {
            return "";
        }
    }

    private void displayError(TextInputLayout layout, @Nullable String error) {
        layout.setError(error);
        layout.setErrorEnabled(error != null);
    }
}
