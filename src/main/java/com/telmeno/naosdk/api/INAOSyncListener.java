package com.telmeno.naosdk.api;


/*
 * Receives the result of a data synchronisation.
 */
public abstract class INAOSyncListener {

  /**
   * Success carries no data; failure carries the engine's code and message.
   */
  public abstract void onSyncSuccess();

  public abstract void onSyncFailure(com.telmeno.naosdk.api.external.NAOERRORCODE errorcode, String message);
}
