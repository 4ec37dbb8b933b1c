/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which is not served here: only the members
 * that the app calls. init() checks the configuration and reports the outcome to the listener; no
 * push service is reached.
 */
package com.salesforce.marketingcloud;

public final class InitializationStatus {

    public enum Status { SUCCESS, COMPLETED_WITH_DEGRADED_FUNCTIONALITY, FAILED }

    private final Status mStatus;

    InitializationStatus(Status status) {
        mStatus = status;
    }

    public Status status() {
        return mStatus;
    }

    public boolean isUsable() {
        return mStatus != Status.FAILED;
    }

    public boolean locationsError() {
        return false;
    }

    public boolean messagingPermissionError() {
        return false;
    }

    /**
     * Fixed here; the SDK gives the Play services status.
     */
    public int playServicesStatus() {
        return 0;
    }

    @Override
    public String toString() {
        return "InitializationStatus{" + mStatus + "}";
    }
}
