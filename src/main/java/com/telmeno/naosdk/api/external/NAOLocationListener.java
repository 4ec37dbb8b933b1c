package com.telmeno.naosdk.api.external;

import android.location.Location;

/**
 * Receives the user's indoor location and site events.
 */
public interface NAOLocationListener extends NAOErrorListener {

    /**
     * Locations and status changes arrive through separate calls.
     */
    void onLocationChanged(Location location);

    void onLocationStatusChanged(TNAOFIXSTATUS status);

    void onEnterSite(String name);

    void onExitSite(String name);
}
