package com.telmeno.naosdk.api.external;

/** Proximity state of a beacon. */
public enum TBEACONSTATE {
    /**
     * Reported together with the beacon id through onProximityChange.
     */
    FAR, NEAR, UNSEEN,
}
