package com.telmeno.naosdk.api;

/*
 * Told by the engine when a service client needs a sensor or setting the user has to turn on.
 */
public abstract class ISensorRequestListener {

  /**
   * Each call names one sensor or setting the user has to turn on.
   */
  public abstract void requiresLocationOn();

  public abstract void requiresBLEOn();

  public abstract void requiresWifiOn();

  public abstract void requiresCompassCalibration();
}
