package com.telmeno.naosdk.api.external;


/**
 * Receives beacon range and proximity changes.
 */
public interface NAOBeaconProximityListener extends NAOErrorListener {

    void onBeaconRange(int beaconRange, String beaconId);

    void onProximityChange(TBEACONSTATE state, String beaconId);
}
