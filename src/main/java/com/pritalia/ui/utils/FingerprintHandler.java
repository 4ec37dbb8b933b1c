package com.pritalia.ui.utils;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.pritalia.webservice.service.ServiceProxy;

import javax.inject.Inject;

/**
 * Runs one fingerprint authentication and reports its outcome to a {@link Listener}; each outcome
 * is logged through {@link ServiceProxy}. The owner injects mServiceProxy
 * (activityComponent().inject(handler)) before {@link #startAuth}.
 */
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    /**
     * Outcome of the authentication.
     */
    public interface Listener {
        void onFingerprintSucceeded();

        /**
         * @param message the system's text, or null when the finger was simply not recognised.
         * @param fatal   true when the sensor stopped listening (error, lock-out, cancel).
         */
        void onFingerprintFailed(CharSequence message, boolean fatal);
    }

    @Inject
    ServiceProxy mServiceProxy;

    private final Listener mListener;
    /**
     * Replaced on every startAuth, so stopAuth cancels only the latest one.
     */
    private CancellationSignal mCancellationSignal;

    public FingerprintHandler(Listener listener) {
        mListener = listener;
    }

    /**
     * Starts listening on the sensor; the fingerprint permission must be granted.
     */
    public void startAuth(FingerprintManager manager) {
        mCancellationSignal = new CancellationSignal();
        // There is no crypto object and no flags: the result only tells whether an enrolled finger
        // matched. A null handler delivers the callbacks on the main thread.
        manager.authenticate(null, mCancellationSignal, 0, this, null);
    }

    public void stopAuth() {
        if (mCancellationSignal != null) {
            // Cancelling makes the system report a cancel error, which reaches the listener as a
            // fatal failure.
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        log("fingerprint_error", "Fingerprint error " + errorCode + ": " + errString);
        mListener.onFingerprintFailed(errString, true);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help messages are passing hints while the sensor keeps listening, so they are not
        // logged.
        mListener.onFingerprintFailed(helpString, false);
    }

    @Override
    public void onAuthenticationFailed() {
        log("fingerprint_failed", "Fingerprint not recognised");
        mListener.onFingerprintFailed(null, false);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        log("fingerprint_success", "Fingerprint recognised");
        mListener.onFingerprintSucceeded();
    }

    private void log(String code, String message) {
        // When the owner did not inject mServiceProxy, logging is skipped and the outcome still
        // reaches the listener.
        if (mServiceProxy != null) {
            mServiceProxy.sendLogs(code, message);
        }
    }
}
