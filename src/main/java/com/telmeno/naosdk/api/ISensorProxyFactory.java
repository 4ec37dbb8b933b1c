package com.telmeno.naosdk.api;

import java.util.ArrayList;

/*
 * Creates the sensors the engine asks for and applies the engine's sensor settings.
 */
public abstract class ISensorProxyFactory {

  /**
   * The created sensor reports its measurements through sensorObserver.
   */
  public abstract ISensorProxy create(TSENSORTYPE sensorType, ISensorObserver sensorObserver);

  public abstract void bleResetEnabled(boolean resetEnabled);

  /**
   * Both wake lock calls take the same isCheckScreenOn flag, passed on as given.
   */
  public abstract void releaseWakelock(boolean isCheckScreenOn);

  public abstract void requestWakelock(boolean isCheckScreenOn);

  public abstract void setBLEDevicesScanFilter(ArrayList<String> macs);

  public abstract void setUuidMap(UuidMap uuidMap);
}
