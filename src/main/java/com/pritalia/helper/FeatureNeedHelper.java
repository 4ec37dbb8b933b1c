package com.pritalia.helper;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Checks of the device features and permissions that some screens need.
 */
public class FeatureNeedHelper {

    /**
     * True when the user lets this app post notifications.
     */
    public static boolean checkNotification(Context context) {
        // Only the app-wide setting; channels switched off one by one are not checked.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
