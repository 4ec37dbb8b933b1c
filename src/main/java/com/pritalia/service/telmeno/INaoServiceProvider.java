package com.pritalia.service.telmeno;

import android.location.Location;

import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

/**
 * Listener of {@link NaoServiceProvider}: location, fix status, alerts and compass calibration.
 */
public interface INaoServiceProvider {

    void onLocationChanged(Location location);

    void onStatusChanged(TNAOFIXSTATUS status);

    /**
     * Gets only the alert's name; onFireNaoAlert gets the NaoAlert itself.
     */
    void onAlertChanged(String alertName);

    void onFireNaoAlert(NaoAlert alert);

    void onDisplayHeadingCalibration();
}
