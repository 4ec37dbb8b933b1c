package com.telmeno.naosdk.api;

/**
 * Record handed over by the engine; the Java side only passes it on.
 */
public final class LoggerBeaconData {

  /**
   * Has no fields on the Java side; instances are only passed along.
   */
  public LoggerBeaconData() {
  }
}
