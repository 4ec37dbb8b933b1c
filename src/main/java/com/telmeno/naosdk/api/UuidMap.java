package com.telmeno.naosdk.api;

import java.util.HashMap;

/**
 * Beacon UUID settings sent by the engine; the options hold "timeDown" and "timeUp" in seconds.
 * Immutable.
 */
public final class UuidMap {

  /**
   * Values are strings, so the seconds in timeDown and timeUp have to be parsed.
   */
  public UuidMap(HashMap<String, String> options) {
    this.options = options;
  }

  final HashMap<String, String> options;

  public HashMap<String, String> getOptions() {
    return options;
  }
}
