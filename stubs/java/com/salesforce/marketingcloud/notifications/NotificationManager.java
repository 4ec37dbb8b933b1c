/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which is not served here: only the members
 * that the app calls. init() checks the configuration and reports the outcome to the listener; no
 * push service is reached.
 */
package com.salesforce.marketingcloud.notifications;

import android.content.Context;

public final class NotificationManager {

    public interface NotificationChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage message);
    }

    private NotificationManager() {
    }
}
