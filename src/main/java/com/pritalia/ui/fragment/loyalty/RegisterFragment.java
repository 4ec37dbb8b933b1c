package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import rx.Subscriber;

/**
 * Sign-up screen of LoyaltyActivity (destination registerFragment, the first screen for a
 * "prehomeRegister" reason): Facebook and Google through ConnectionFragment, or an e-mail and a
 * password. The orchestrator checks that the e-mail is new before the sign-up form opens; an
 * e-mail in use leads to the screen of the account's sign-in methods, to the e-mail in use or to
 * the Twitter removed notice. The log-in button shows the log-in form instead.
 */
public class RegisterFragment extends ConnectionFragment {

    private static final Logger LOGGER = Logger.getLogger(RegisterFragment.class);
    /**
     * Only the length is checked, on the untrimmed text. For example, 7 characters are refused and
     * 8 spaces pass.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    private TextInputLayout mEmailTextInputLayout;
    private TextInputLayout mPasswordTextInputLayout;
    private EditText mEmail;
    private EditText mPassword;

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // The sign-up part of the layout only.
        findViewById(R.id.form_login_section).setVisibility(View.GONE);

        if (getActivity() != null) {
            getActivity().setTitle(getString("prehome_form_register_title"));
        }
        ((TextView) findViewById(R.id.form_title)).setText(getString("prehome_form_register_title"));
        ((TextView) findViewById(R.id.form_subtitle)).setText(getString("prehome_form_register_subtitle"));

        mEmailTextInputLayout = findViewById(R.id.form_email_signup_text_input_layout);
        mPasswordTextInputLayout = findViewById(R.id.form_password_register_text_input_layout);
        mEmail = findViewById(R.id.form_email_signup_input);
        mPassword = findViewById(R.id.form_password_register_input);
        mEmailTextInputLayout.setHint(getString("prehome_form_login_email"));
        mPasswordTextInputLayout.setHint(getString("prehome_form_register_password"));

        Button registerButton = findViewById(R.id.form_register_button);
        registerButton.setText(getString("prehome_form_register_button"));
        registerButton.setOnClickListener(v -> checkEmail());
        Button loginButton = findViewById(R.id.form_go_login_button);
        loginButton.setText(getString("prehome_form_register_go_login"));
        loginButton.setOnClickListener(v -> ((LoyaltyActivity) requireActivity()).switchTo(R.id.loyaltyLoginFragment, null));
    }

    /**
     * Checks the form, showing the first error only, then whether the e-mail is new.
     */
    private void checkEmail() {
        // The e-mail is trimmed but the password is not, matching what the log-in sends.
        final String email = mEmail.getText().toString().trim();
        final String password = mPassword.getText().toString();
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
        // No separate empty check is needed, since an empty password is shorter than 8.
        if (password.length() < MIN_PASSWORD_LENGTH) {
            displayError(mPasswordTextInputLayout, getString("prehome_form_register_password_error"));
            return;
        }

        // Nothing is sent until every check above passes.
        showProgress();
        mDataManager.checkEmailNew(email).subscribe(new Subscriber<OrchestratorResponse<Void>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                LOGGER.e("checkEmail", e);
                mServiceProxy.sendTechnicalErrorLogs("checkEmail", email);
                showWebServiceError();
            }

            @Override
            public void onNext(OrchestratorResponse<Void> response) {
                hideProgress();
                // Any 2xx counts as a new e-mail (e.g. 204 / 100 == 2), unlike the log-in, which
                // accepts only 200 and 202.
                if (response.getStatus() / 100 == 2) {
                    // The sign-up form gets the typed password in this UserAuthentication, with no
                    // names set, since an e-mail gives none.
                    UserAuthentication auth = new UserAuthentication();
                    auth.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
                    auth.setEmail(email);
                    auth.setPassword(password);
                    auth.setOrigin(OriginEnum.EMAIL.getLabel());
                    redirectToRegisterForm(OriginEnum.EMAIL, auth);
                } else if (response.getStatus() == 409) {
                    // A 409 means the e-mail is in use; the origins it returns pick the
                    // redirection screen.
                    goToRedirectFlow(email, response.getOrigins(), OriginEnum.EMAIL.getLabel());
                } else {
                    showWebServiceError(response.getStatus(), null);
                    mServiceProxy.sendOrchestratorLogs(response, email, null, false);
                }
            }
        });
    }

    private void displayError(TextInputLayout layout, @Nullable String error) {
        layout.setError(error);
        layout.setErrorEnabled(error != null);
    }

    /**
     * The name by which ConnectionFragment tells a social sign-up from a social log-in.
     */
    @Override
    protected String getAnalyticsFragmentName() {
        return "Register";
    }
}
