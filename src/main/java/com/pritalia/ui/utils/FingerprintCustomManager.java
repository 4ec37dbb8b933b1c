package com.pritalia.ui.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Tells whether fingerprint login can be offered on this device (API 23+).
 */
public class FingerprintCustomManager {

    /**
     * Holds only the application context, so keeping this instance for the life of the process
     * holds no activity.
     */
    private static FingerprintCustomManager sInstance;

    private final Context mContext;
    private final FingerprintManager mFingerprintManager;

    private FingerprintCustomManager(Context context) {
        mContext = context.getApplicationContext();
        // FingerprintManager exists from API 23. Below that it stays null and the device is never
        // ready.
        mFingerprintManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? mContext.getSystemService(FingerprintManager.class) : null;
    }

    public static synchronized FingerprintCustomManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FingerprintCustomManager(context);
        }
        return sInstance;
    }

    /**
     * True when the device has a fingerprint reader, at least one fingerprint enrolled and the app
     * holds the fingerprint permission.
     */
    public boolean isDeviceFingerprintReady() {
        // The null check comes first so older devices stop here. The permission check comes before
        // the manager calls, which require that permission.
        return mFingerprintManager != null
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED
                && mFingerprintManager.isHardwareDetected()
                && mFingerprintManager.hasEnrolledFingerprints();
    }
}
