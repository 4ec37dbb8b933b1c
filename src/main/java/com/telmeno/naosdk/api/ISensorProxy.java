/*
 * Abstract lifecycle of one sensor: start, stop, pause, resume and reset, active and running
 * queries, configuration and power mode.
 */
package com.telmeno.naosdk.api;


/*
 * A sensor that the engine drives.
 */
public abstract class ISensorProxy {

  public abstract void start();

  public abstract void stop();

  public abstract boolean isActive();

  public abstract boolean isRunning();

  public abstract void pause();

  public abstract void resume();

  public abstract void reset();

  public abstract void setConfigParam(SensorConfigParam configParam);

  public abstract void setPowerMode(TSENSORPOWERMODE mode);
}
