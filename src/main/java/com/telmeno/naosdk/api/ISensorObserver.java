package com.telmeno.naosdk.api;


/*
 * Receives the sensors' measurements (serialised payloads).
 */
public abstract class ISensorObserver {

  /**
   * type tells which sensor produced the serialised bytes in data.
   */
  public abstract void notifyOfNewData(TSENSORTYPE type, byte[] data);
}
