/*
 * Abstract callbacks for a proximity client: range values and proximity state changes keyed by
 * beacon id, and errors.
 */
package com.telmeno.naosdk.api;


/*
 * Receives beacon proximity results from the engine.
 */
public abstract class INAOProximityClient {

  public abstract void onBeaconRange(int beaconRange, String beaconId);

  public abstract void onProximityChange(com.telmeno.naosdk.api.external.TBEACONSTATE state, String beaconId);

  public abstract void onError(com.telmeno.naosdk.api.external.NAOERRORCODE errorcode, String message);
}
