/*
 * Subclasses receive user fixes with their floor and switch motion recording and measurement
 * logging on and off.
 */
package com.telmeno.naosdk.api;


/*
 * Records the measurements of a logging session.
 */
public abstract class IMeasureLogger {

  public abstract void onNewUserLoc(LocationFix fix, int floor);

  public abstract void setMemsRecording(boolean enabled);

  public abstract void startLoggingMeasurements(String session, boolean withMarkers);

  public abstract void stopLoggingMeasurements();
}
