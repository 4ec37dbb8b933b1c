package com.telmeno.naosdk.api;


/*
 * Receives geofencing alerts from the engine.
 */
public abstract class INAOGeofencingClient {

  /**
   * One call per fired alert; failures come through onError instead.
   */
  public abstract void onFireNaoAlert(com.telmeno.naosdk.api.external.NaoAlert alert);

  public abstract void onError(com.telmeno.naosdk.api.external.NAOERRORCODE errorcode, String message);
}
