package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

import java.util.ArrayList;

/**
 * Receives the measurement logger's events (beacon lists and counts, errors, replay end).
 */
public interface LoggerNaoLocationListener {

  /**
   * The raw and the filtered beacon lists come through separate calls.
   */
  void onNewNativeBleListArray(ArrayList<LoggerBeaconData> list);

  void onNewNativePdbFilteredBleListArray(ArrayList<LoggerBeaconData> list);

  void NotifyBleBeaconsNumberUpdate(int count);

  void NotifyWifiAPsNumberUpdate(int count);

  void onError(NAOERRORCODE errorcode, String message);

  void deviceHasLimitedAccuracy();

  void onReplayComplete();

  /**
   * Carries no code or message, unlike onError.
   */
  void onUnrecoverableError();
}
