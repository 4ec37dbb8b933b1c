/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which is not served here: only the members
 * that the app calls. init() checks the configuration and reports the outcome to the listener; no
 * push service is reached.
 */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public final class MarketingCloudConfig {

    private final Builder mBuilder;

    private MarketingCloudConfig(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String applicationId() {
        return mBuilder.applicationId;
    }

    public String accessToken() {
        return mBuilder.accessToken;
    }

    public String senderId() {
        return mBuilder.senderId;
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String senderId;
        private boolean analyticsEnabled;
        private boolean piAnalyticsEnabled;
        private boolean geofencingEnabled;
        private boolean proximityEnabled;
        private NotificationCustomizationOptions notificationCustomizationOptions;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setSenderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean enabled) {
            this.analyticsEnabled = enabled;
            return this;
        }

        public Builder setPiAnalyticsEnabled(boolean enabled) {
            this.piAnalyticsEnabled = enabled;
            return this;
        }

        public Builder setGeofencingEnabled(boolean enabled) {
            this.geofencingEnabled = enabled;
            return this;
        }

        public Builder setProximityEnabled(boolean enabled) {
            this.proximityEnabled = enabled;
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            this.notificationCustomizationOptions = options;
            return this;
        }

        /**
         * In this stub build ignores the context and checks nothing, so a missing application id,
         * access token or sender id surfaces only when MarketingCloudSdk.init reports FAILED,
         * whereas the SDK's builder rejects missing required values when it builds.
         */
        public MarketingCloudConfig build(Context context) {
            return new MarketingCloudConfig(this);
        }
    }
}
