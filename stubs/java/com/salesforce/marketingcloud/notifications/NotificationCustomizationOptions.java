/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which is not served here: only the members
 * that the app calls. init() checks the configuration and reports the outcome to the listener; no
 * push service is reached.
 */
package com.salesforce.marketingcloud.notifications;

public final class NotificationCustomizationOptions {

    private final int mSmallIconResId;
    private final NotificationManager.NotificationChannelIdProvider mChannelIdProvider;

    private NotificationCustomizationOptions(int smallIconResId, NotificationManager.NotificationChannelIdProvider channelIdProvider) {
        mSmallIconResId = smallIconResId;
        mChannelIdProvider = channelIdProvider;
    }

    /**
     * The second argument stands for the SDK's launch intent provider, which the app leaves null.
     */
    public static NotificationCustomizationOptions create(int smallIconResId, Object launchIntentProvider,
            NotificationManager.NotificationChannelIdProvider channelIdProvider) {
        // Drops the launch intent provider, which the SDK uses.
        return new NotificationCustomizationOptions(smallIconResId, channelIdProvider);
    }
}
