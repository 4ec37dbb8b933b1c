/*
 * Delivers fused location fixes to listeners once fine-location permission is granted.
 * requestLocation adds the listener to a static list and starts updates on the main looper. The
 * callback turns the first location of a batch into a LocationFix for every listener. Then, while
 * no LocationReceiver is registered, it removes updates and clears the lists, so each request is
 * served by one fix. Both lists are static and shared by all instances, so a stop from one
 * instance drops the listeners of the others.
 */
package com.telmeno.naosdk.controllers;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PermissionHelper;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.IOSLocationRequester;
import com.telmeno.naosdk.api.LocationFix;

import java.util.ArrayList;
import java.util.List;

public class FusedLocationRequester extends IOSLocationRequester {

    private final String tag = FusedLocationRequester.class.getSimpleName();

    private static List<IOSLocationRequestListener> listeners = new ArrayList<>();

    /**
     * Per instance: stops a second request from registering the callback again until
     * stopLocationUpdates resets it.
     */
    private boolean requesting = false;

    private final FusedLocationProviderClient fusedClient;

    private final LocationCallback locationCallback;

    private final Context context;

    public FusedLocationRequester(Context context) {
        this.context = context;
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLocations().get(0);
                if (locationResult != null) {
                    Log.restricted(tag, "requestLocationUpdates>> LocationResult == null");
                    for (IOSLocationRequestListener listener : listeners) {
                        // Only time, latitude and longitude are copied, and the other fields are
                        // zero or false; the app key stored under "[logger]logs_app_key" is
                        // passed, or null if unset.
                        listener.onLocationResponse(new LocationFix(location.getTime(),
                                location.getLatitude(), location.getLongitude(), 0,
                                0, 0, false, false), PrefHelper.get(context,"[logger]logs_app_key",null));
                    }
                    if(managers.isEmpty())stopLocationUpdates();
                } else {
                    for (LocationReceiver manager : managers) {
                        manager.onLocation(location);
                    }
                }
            }
        };
    }

    /**
     * Without permission the listener is neither stored nor ever called.
     */
    @Override
    public void requestLocation(IOSLocationRequestListener listener) {
        if(!hasLocationPermission()){
            Log.restricted(tag, "ACCESS_FINE_LOCATION permission not granted");
            return;
        }
        listeners.add(listener);
        startLocationUpdates();
    }

    private void startLocationUpdates() {
        Log.restricted(tag, "startLocationRequester");
        if (requesting) return;
        requesting = true;
        // About one fix per 1000 ms, never faster, at balanced power accuracy.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * True only on API 23 or later with ACCESS_FINE_LOCATION granted.
     */
    private boolean hasLocationPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void stopLocationUpdates() {
        Log.restricted(tag, "stopFusedLocationRequester");
        requesting = false;
        listeners.clear();
        managers.clear();
        fusedClient.removeLocationUpdates(locationCallback);
    }


    private static List<LocationReceiver> managers = new ArrayList<>();
    private static List<LocationReceiver> pendingManagers = new ArrayList<>();

    /**
     * Receivers get raw Location objects from the else branch, and while any is registered a fix
     * does not stop the updates.
     */
    public interface LocationReceiver {
        /* called with each location received */
        void onLocation(Location location);
    }
}
