package com.telmeno.models;

import android.bluetooth.le.ScanResult;

/**
 * A party that follows the beacon wake-up scan: coverage and monitoring-region changes and the
 * scan results.
 */
public interface CoverageSession {

    /**
     * Called when the beacon coverage is entered.
     */
    void onEnterCoverage();

    void onExitCoverage();

    void onEnterMonitoringRegion();

    void onExitMonitoringRegion();

    void onNewMeasurement(ScanResult result);
}
