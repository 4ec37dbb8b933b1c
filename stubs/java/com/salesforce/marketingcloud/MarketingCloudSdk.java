/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which is not served here: only the members
 * that the app calls. init() checks the configuration and reports the outcome to the listener; no
 * push service is reached.
 */
package com.salesforce.marketingcloud;

import android.content.Context;

public final class MarketingCloudSdk {

    private static MarketingCloudConfig sConfig;

    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    private MarketingCloudSdk() {
    }

    /**
     * Succeeds when the configuration names an application, an access token and a sender id.
     */
    public static void init(Context context, MarketingCloudConfig config, InitializationListener listener) {
        boolean complete = config.applicationId() != null && config.accessToken() != null && config.senderId() != null;
        if (complete) {
            sConfig = config;
        }
        // Reports at once on the calling thread; the SDK reports later.
        listener.complete(new InitializationStatus(complete ? InitializationStatus.Status.SUCCESS : InitializationStatus.Status.FAILED));
    }

    public static boolean isReady() {
        return sConfig != null;
    }
}
