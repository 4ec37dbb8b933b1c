/*
 * Handles one request. send() validates the typed e-mail, shows the activity's loader, asks the
 * data manager to start the password reset, and reacts to the orchestrator's status. On success
 * the same views are reused for a confirmation: the text changes, the field hides and the button
 * becomes a back button. Field errors stay on the e-mail layout, while other failures go to a
 * toast and to the service logs.
 */
package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.User;
import com.pritalia.helper.Logger;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.utils.StringUtils;

import rx.Subscriber;

/**
 * Forgotten password, in LoyaltyActivity (destination forgottenPasswordFragment): the orchestrator
 * mails the customer of the e-mail (argument "email" fills it in) how to choose a new password.
 * An unknown e-mail, or an account that logs in with Facebook or Google, is told on the field.
 */
public class ForgottenPasswordFragment extends URFragment {

    private static final Logger LOGGER = Logger.getLogger(ForgottenPasswordFragment.class);

    private TextInputLayout mEmailTextInputLayout;
    private EditText mEmail;
    private TextView mText;
    private Button mButton;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_forgotten_password;
    }

    @Override
    protected void afterSetContentView() {
        if (getActivity() != null) {
            getActivity().setTitle(getString("forgotten_password_title"));
        }
        ((TextView) findViewById(R.id.forgotten_password_title)).setText(getString("forgotten_password_title"));
        mText = findViewById(R.id.forgotten_password_text);
        mText.setText(getString("forgotten_password_text"));
        mEmailTextInputLayout = findViewById(R.id.forgotten_password_email_layout);
        mEmailTextInputLayout.setHint(getString("prehome_form_login_email"));
        mEmail = findViewById(R.id.forgotten_password_email);
        if (getArguments() != null) {
            // Defaults to empty text when the argument is missing.
            mEmail.setText(getArguments().getString("email", ""));
        }
        mButton = findViewById(R.id.forgotten_password_button);
        mButton.setText(getString("forgotten_password_send"));
        mButton.setOnClickListener(v -> send());
    }

    private void send() {
        final String email = mEmail.getText().toString().trim();
        // Emptiness is checked before format, so only one error shows at a time.
        if (StringUtils.isEmpty(email)) {
            mEmailTextInputLayout.setError(getString("prehome_form_account_email_empty"));
            return;
        }
        if (StringUtils.isEmailInvalid(email)) {
            mEmailTextInputLayout.setError(getString("prehome_form_account_email_error"));
            return;
        }
        // Clears an error from an earlier attempt before the request goes out.
        mEmailTextInputLayout.setError(null);
        showProgress();
        User user = new User();
        user.setEmail(email);
        mDataManager.customerForgotPassword(user).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A transport or parsing failure: the loader is hidden, the error logged locally
                // and reported with the e-mail, then the generic toast shown.
                hideProgress();
                LOGGER.e("forgotPassword", e);
                mServiceProxy.sendTechnicalErrorLogs("forgotPassword", email);
                showWebServiceError();
            }

            @Override
            public void onNext(OrchestratorResponse<CognitoAuthentication> response) {
                hideProgress();
                // Integer division accepts the whole 2xx range: 200/100 and 204/100 both give 2,
                // while 302/100 gives 3.
                if (response.getStatus() / 100 == 2) {
                    // Unlike the other texts, this one comes from Android string resources,
                    // formatted with the e-mail.
                    mText.setText(getString(R.string.forgotten_password_sent, email));
                    mEmailTextInputLayout.setVisibility(View.GONE);
                    mButton.setText(getString("forgotten_password_back"));
                    // The button's listener is replaced, so pressing it now leaves the screen
                    // instead of sending again.
                    mButton.setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
                } else if (response.getStatus() == 404) {
                    mEmailTextInputLayout.setError(getString("prehome_form_login_error"));
                } else if (response.getStatus() == 409) {
                    mEmailTextInputLayout.setError(getString("forgotten_password_social"));
                } else {
                    // Any other status, such as 500, shows the generic message with " (500)" and
                    // sends the response to the orchestrator logs.
                    showWebServiceError(response.getStatus(), null);
                    mServiceProxy.sendOrchestratorLogs(response, email, "forgotPassword");
                }
            }
        });
    }
}
