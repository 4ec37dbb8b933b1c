package com.telmeno.naosdk.api;


/*
 * Asks the platform for one location on behalf of the engine.
 */
public abstract class IOSLocationRequester {

  /**
   * The location is delivered to listener, not returned by this call.
   */
  public abstract void requestLocation(IOSLocationRequestListener listener);
}
