/*
 * Builds a Bundle of the device's last known latitude and longitude for analytics hits, through
 * one lazily created shared instance. getGeolocBundle asks getLastKnownLocation for a fix. That
 * method returns null without an application context, without either location permission or
 * without a location manager; otherwise it picks the newest fix among the enabled providers. The
 * Bundle stays empty when no fix comes back.
 */
package com.pritalia.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.URApplication;

/**
 * Gives the analytics hits the device's last known position.
 */
public class AnalyticsLocationProvider {

    private static final String PARAM_LATITUDE = "latitude";
    private static final String PARAM_LONGITUDE = "longitude";

    private static AnalyticsLocationProvider sInstance;

    private AnalyticsLocationProvider() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AnalyticsLocationProvider getInstance() {
        if (sInstance == null) {
            sInstance = new AnalyticsLocationProvider();
        }
        return sInstance;
    }

    /**
     * "latitude" and "longitude" (doubles) of the newest position any location provider knows;
     * empty without location permission or position.
     */
    public Bundle getGeolocBundle() {
        Bundle bundle = new Bundle();
        Location location = getLastKnownLocation();
        if (location != null) {
            bundle.putDouble(PARAM_LATITUDE, location.getLatitude());
            bundle.putDouble(PARAM_LONGITUDE, location.getLongitude());
        }
        return bundle;
    }

    private Location getLastKnownLocation() {
        Context context = URApplication.Companion.getInstance();
        // Either fine or coarse permission is enough; nothing is read only when both are refused.
        if (context == null
                || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location newest = null;
        // getProviders(true) lists only enabled providers. The strict comparison keeps the first
        // of equal times, and the larger time wins: with gps at 1000 ms and network at 2000 ms,
        // the network fix is returned.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
