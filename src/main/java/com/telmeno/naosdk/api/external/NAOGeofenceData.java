package com.telmeno.naosdk.api.external;

/**
 * A region holding alerts, as the engine describes it; the Java side only passes it on.
 */
public final class NAOGeofenceData {

    /**
     * Has no fields on the Java side; instances are only passed along.
     */
    public NAOGeofenceData() {
    }
}
