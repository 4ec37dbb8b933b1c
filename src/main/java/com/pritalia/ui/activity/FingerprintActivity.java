/*
 * Runs the fingerprint opt-in as a chain of callbacks. onResume starts a FingerprintHandler when
 * the OS is API 23 or later and the device reports a ready sensor, and the handler calls back into
 * onFingerprintSucceeded or onFingerprintFailed. A success stops the sensor and opens a password
 * dialog whose text goes to a log-in call. Only an accepted reply followed by a successful
 * encryption writes the preferences and ends the screen. The confirming flag is shared by the
 * dialog and the lifecycle: while it is set, a resume does not restart the sensor, and a refused
 * check clears it and listens again.
 */
package com.pritalia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.ActivityFingerprintBinding;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.utils.CipherUtils;
import com.pritalia.ui.utils.FingerprintCustomManager;
import com.pritalia.ui.utils.FingerprintHandler;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import rx.Subscriber;

/**
 * Suggests fingerprint log-in to a customer who logs in by e-mail (started by the account screen
 * with FINGERPRINT_REQUEST). Touching the sensor, then confirming the password (checked with a log-in
 * call), turns it on: the flag, the e-mail and the encrypted password go to the
 * "fingerprintPreferences" file, as the settings switch does, and the screen finishes with
 * RESULT_OK. The button (or back) declines and finishes with RESULT_CANCELED.
 */
public class FingerprintActivity extends URActivity implements FingerprintHandler.Listener {
    private static final Logger LOGGER = Logger.getLogger(FingerprintActivity.class);

    private ActivityFingerprintBinding binding;
    private FingerprintHandler fingerprintHandler;
    private SharedPreferences fingerprintPreferences;
    /**
     * True from the moment the password dialog opens until a check is refused; it keeps onResume
     * from listening behind the dialog.
     */
    private boolean confirming = false;

    @Override
    public int getMainLayoutId() {
        return R.layout.activity_fingerprint;
    }

    @Override
    public void onChangeMainFragment(boolean animation) {
        // no fragments on this screen
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the view already inflated as the content frame's first child instead of
        // inflating the layout a second time.
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Private to the app; checkPassword writes the flag, the e-mail and the encrypted password
        // here in one edit.
        fingerprintPreferences = getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE);

        setSupportActionBar(binding.containerToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        binding.fingerprintTitle.setText(getString("fingerprint_activation_title"));
        binding.fingerprintMessage.setText(getString("fingerprint_activation_message"));
        binding.fingerprintButton.setText(getString("fingerprint_activation_later"));
        binding.fingerprintButton.setOnClickListener(v -> decline());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pause and resume while the dialog is up, such as the screen turning off, must not
        // restart the sensor; passwordRefused restarts it itself.
        if (!confirming) {
            startListening();
        }
    }

    private void startListening() {
        // The version check must come first because FingerprintManager does not exist below API
        // 23. Without a ready sensor only the message changes, and the button or back is the way
        // out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FingerprintCustomManager.getInstance(this).isDeviceFingerprintReady()) {
            // A new handler is made for each attempt and injected before startAuth; stopListening
            // drops it, so a stopped handler is never started again.
            fingerprintHandler = new FingerprintHandler(this);
            activityComponent().inject(fingerprintHandler);
            fingerprintHandler.startAuth(getSystemService(FingerprintManager.class));
        } else {
            binding.fingerprintMessage.setText(getString("fingerprint_activation_unavailable"));
        }
    }

    @Override
    protected void onPause() {
        // Stops the sensor before the base pause so it is not held while another screen is in
        // front; onResume starts it again.
        stopListening();
        super.onPause();
    }

    private void stopListening() {
        // The field is null when listening never started, was already stopped, or ended in a fatal
        // failure, so a second call does nothing.
        if (fingerprintHandler != null) {
            fingerprintHandler.stopAuth();
            fingerprintHandler = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            decline();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        decline();
    }

    private void decline() {
        // Shared by the button, the up arrow, back and the dialog's cancel: each stops the sensor
        // and leaves fingerprint log-in off.
        stopListening();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onFingerprintSucceeded() {
        // Stopped first so the sensor cannot report again while the password dialog is showing.
        stopListening();
        binding.fingerprintMessage.setText(getString("fingerprint_activation_recognised"));
        askPassword();
    }

    @Override
    public void onFingerprintFailed(CharSequence message, boolean fatal) {
        // When the handler gives no message, the generic not-recognised text is shown.
        binding.fingerprintMessage.setText(message != null ? message : getString("fingerprint_activation_not_recognised"));
        if (fatal) {
            // A fatal error ends this handler's session. Dropping the reference means
            // stopListening skips stopAuth on it, and only a later startListening listens again.
            fingerprintHandler = null;
        }
    }

    /**
     * The password is checked with a log-in call before it is kept for fingerprint log-in.
     */
    private void askPassword() {
        confirming = true;
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_fingerprint_password, null);
        ((TextView) dialogView.findViewById(R.id.title)).setText(getString("fingerprint_activation_password_title"));
        ((TextView) dialogView.findViewById(R.id.message)).setText(getString("fingerprint_activation_password_message"));
        final EditText input = dialogView.findViewById(R.id.password);
        input.setHint(getString("fingerprint_activation_password_hint"));
        // Not cancelable, so back or a tap outside cannot close it; one of the two buttons has to
        // decide.
        new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> checkPassword(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> decline())
                .show();
    }

    private void checkPassword(String password) {
        User user = ContainerActivity.getUser();
        // With no user or no e-mail, an empty string is sent and, if the call is accepted, it is
        // also the e-mail stored.
        String email = user != null && StringUtils.isNotEmpty(user.getEmail()) ? user.getEmail() : "";
        UserAuthentication userAuthentication = new UserAuthentication();
        userAuthentication.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
        userAuthentication.setOrigin("email");
        userAuthentication.setEmail(email);
        userAuthentication.setPassword(password);
        mDataManager.customerLogin(userAuthentication).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.e("password check failed", e);
                passwordRefused();
            }

            @Override
            public void onNext(OrchestratorResponse<CognitoAuthentication> result) {
                // Only 200 and 202 count as a right password; any other status, such as 401, goes
                // to the refusal path.
                if (result.getStatus() != 200 && result.getStatus() != 202) {
                    passwordRefused();
                    return;
                }
                // The password is only ever stored encrypted; a null result means encryption
                // failed, and nothing is written.
                String encryptedPassword = CipherUtils.encrypt(FingerprintActivity.this, password);
                if (encryptedPassword == null) {
                    passwordRefused();
                    return;
                }
                // The three keys go in one editor, so apply publishes them together and a reader
                // never sees the flag without the e-mail and password.
                fingerprintPreferences.edit()
                        .putBoolean("fingerprintEnabled", true)
                        .putString("fingerprintEmail", email)
                        .putString("fingerprintPassword", encryptedPassword)
                        .apply();
                // The same log-in also refreshes the in-memory user, and the access token when the
                // reply carries tokens.
                if (result.getResponse() != null && result.getResponse().getCustomer() != null) {
                    ContainerActivity.setUser(result.getResponse().getCustomer());
                    if (result.getResponse().getTokens() != null) {
                        ContainerActivity.setToken(result.getResponse().getTokens().getAccessToken());
                    }
                }
                Analytics.getInstance(FingerprintActivity.this).enableTouchID("OK");
                Toast.makeText(FingerprintActivity.this, getString("fingerprint_activation_enabled"), Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * A refused password leaves fingerprint log-in off; the customer may try again with the sensor.
     */
    private void passwordRefused() {
        // Cleared before startListening so a later resume may listen as well.
        confirming = false;
        Toast.makeText(this, getString("fingerprint_activation_password_error"), Toast.LENGTH_SHORT).show();
        binding.fingerprintMessage.setText(getString("fingerprint_activation_message"));
        startListening();
    }
}
