package com.telmeno.naosdk.api;


/*
 * Engine-side client; no Java code implements it.
 */
public abstract class INAOBeaconReportingClient {

  /**
   * The only callback, so errors are the sole event this client gets.
   */
  public abstract void onError(com.telmeno.naosdk.api.external.NAOERRORCODE errorcode, String message);
}
