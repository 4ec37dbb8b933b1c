/*
 * Turns a Play services geofencing intent into a start request for the geofencing service. Errors
 * and transition types other than enter and exit end the call without starting anything. Otherwise
 * the request ids of the triggering geofences are collected and sent with the transition name.
 */
package com.telmeno.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.ServiceHelper;
import com.telmeno.naosdk.controllers.AndroidGeofencingService;

import java.util.ArrayList;

/**
 * Receives the OS geofence transitions registered by the GeofencingController and hands them to
 * the {@link AndroidGeofencingService} as an "event" ("enter" or "exit") with the triggering
 * geofence ids in "geofences".
 */
public class GeofenceTransitionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // A null event or one with an error is only logged, with its error code when an event
        // exists.
        if (event == null || event.hasError()) {
            Log.alwaysWarn(getClass().getSimpleName(), "Geofencing error: "
                    + (event == null ? "no event" : event.getErrorCode()));
            return;
        }
        String transition;
        if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER) {
            transition = "enter";
        } else if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT) {
            transition = "exit";
        } else {
            // Dwell and any other transition type are ignored, so the service only ever sees enter
            // or exit.
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        // A null triggering list still sends the event, with an empty id list.
        if (event.getTriggeringGeofences() != null) {
            for (Geofence geofence : event.getTriggeringGeofences()) {
                ids.add(geofence.getRequestId());
            }
        }
        Log.restricted(getClass().getSimpleName(), "Geofence " + transition + ": " + ids);
        Intent service = new Intent(context, AndroidGeofencingService.class);
        service.putExtra("event", transition);
        service.putStringArrayListExtra("geofences", ids);
        ServiceHelper.startServiceWithSdkVersion(context, service, true);
    }
}
