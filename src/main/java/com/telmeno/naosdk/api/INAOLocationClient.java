/*
 * Abstract callbacks for a location client: fix status changes, each new fix, entering or leaving
 * a named site, and errors.
 */
package com.telmeno.naosdk.api;


/*
 * Receives location results from the engine.
 */
public abstract class INAOLocationClient {

  public abstract void onStatusChanged(com.telmeno.naosdk.api.external.TNAOFIXSTATUS status);

  public abstract void onNewLocation(LocationFix fix);

  public abstract void onEnterSite(String name);

  public abstract void onExitSite(String name);

  public abstract void onError(com.telmeno.naosdk.api.external.NAOERRORCODE errorcode, String message);
}
