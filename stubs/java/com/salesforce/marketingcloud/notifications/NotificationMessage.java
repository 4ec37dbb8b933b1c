/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which is not served here: only the members
 * that the app calls. init() checks the configuration and reports the outcome to the listener; no
 * push service is reached.
 */
package com.salesforce.marketingcloud.notifications;

public final class NotificationMessage {

    private final String mAlert;

    public NotificationMessage(String alert) {
        mAlert = alert;
    }

    public String alert() {
        return mAlert;
    }
}
