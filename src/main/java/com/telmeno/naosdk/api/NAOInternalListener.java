package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NAOERRORCODE;

import java.util.ArrayList;

/**
 * The app's listener for the measurement logger, called on the main thread.
 */
public interface NAOInternalListener {

  /**
   * Each call matches one in LoggerNaoLocationListener. There is no unrecoverable-error call here.
   */
  void onBleListChanged(ArrayList<LoggerBeaconData> list);

  void onFilteredBleListChanged(ArrayList<LoggerBeaconData> list);

  void onBleBeaconsNumberChanged(int count);

  void onWifiAPsNumberChanged(int count);

  void onError(NAOERRORCODE errorcode, String message);

  void deviceHasLimitedAccuracy();

  void onReplayComplete();
}
