/*
 * Handles OS geofence transitions that arrive as queued work intents. onHandleWork reads an
 * "event" extra ("enter" or "exit", in any case) and a "geofences" id list, then passes the list
 * to the enter or exit handler. Both handlers share the boolean preference "inside_geofence_area":
 * an enter notifies the wake-up notifier only while the flag is false, and an exit only while it
 * is true. On exit, the "sites_metacircle" and "pdbs_metacircle" ids start a single location
 * request on a separate thread, and the resulting fix goes to the matching manager. Below API 26
 * the handlers drive the coverage service themselves; from API 26 an enter starts the wake-up
 * background scan instead.
 */
package com.telmeno.naosdk.controllers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.helpers.NaoContextChecker;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.ArrayList;
import java.util.Arrays;

public class AndroidGeofencingJobService extends JobIntentService{


    private String logTag = getClass().getSimpleName();
    /**
     * Assigned at the start of onHandleWork. Both handlers and notifyGeofenceLocation read it, so
     * they depend on that assignment having run first.
     */
    private Context appContext;

    /**
     * Starts the service whose class name is stored under "[logger]service_name". Nothing happens
     * when no name is stored, and an unknown class name is only printed, so the caller carries on
     * without a service.
     */
    private void startNaoServiceFromPrefs() {
        String serviceName = PrefHelper.get(getApplicationContext(), "[logger]service_name", null);
        Log.restricted(logTag, " >> createNaoContext ");
        if (serviceName != null) {
            try {
                Class serviceClass = Class.forName(serviceName);
                NaoServiceManager.startService(this, serviceClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the flag that the enter and exit handlers write, returning false when it has never
     * been set. It is static so that any code holding a Context can query it.
     */
    public static boolean isInsideOSGeofence(Context appContext){
        Log.restricted("AndroidGeofencingJobService",">> isInsideOSGeofence: " + PrefHelper.get(appContext, "inside_geofence_area", false));
        return PrefHelper.get(appContext, "inside_geofence_area", false);
    }

    @TargetApi(26)
    protected void handleEnterSiteGeofences(ArrayList<String> geofences) {
        // The flag is read before it is changed, so repeated enter events reach the notifier only
        // once until an exit clears the flag.
        boolean isInside = isInsideOSGeofence(appContext);
        Log.restricted(logTag, " >> handleEnterSiteGeofences, geofences: " + geofences + " isInsideOSGeofence: " + isInside);
        if (!isInside) {
            PrefHelper.put(appContext, "inside_geofence_area", true);
            NAOWakeUpNotifier notifier = WakeUpScanController.createWakeUpNotifier(appContext);
            if (notifier != null) {
                // Only the first id is used, for the timeout lookup, so the list must hold at
                // least one element.
                String geofenceId = geofences.get(0);
                notifier.onEnterGPSArea();
                // Below API 26 the coverage service is started here with a per-geofence timeout.
                // For example, a first geofence configured with 600000 passes 600000.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    GeofencingController geofencingController = new GeofencingController(appContext);
                    int geofenceTimeout = geofencingController.getGeofenceTimeout(geofenceId);
                    Log.restricted(getClass().getSimpleName(), "handleEnterSiteGeofences >> startAndroidCoverageService -> isInside = false");
                    // -1 means no timeout is configured for this geofence: fall back to one hour
                    WakeUpScanController.startCoverageServiceWithTimeout(getApplicationContext(), false, geofenceTimeout != -1 ? geofenceTimeout : 3600000);
                }
            }
        }
        // This block runs on every enter on API 26 and above, even when the flag was already set,
        // so the wake-up scan is requested again whenever wake-up is enabled.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            WakeUpScanController controller =  new WakeUpScanController(appContext);
            if(controller.isWakeUpEnabled()){
                controller.startWakeUpBackgroundScan(null);
            }
        }
        stopSelf();
    }

    /**
     * Makes sure the SDK service exists, then requests one fused location fix on a new thread. If
     * the NaoContext can be ensured, the fix and the app key stored under "[logger]logs_app_key"
     * go to the geofencing OS manager for "sites_metacircle" and, when the preference check allows
     * it, to the PDBS manager for "pdbs_metacircle". The error argument is never read, and
     * failures are only logged.
     */
    protected void notifyGeofenceLocation(final String[] geofenceIds) {
        final Context context = appContext;
        if(NaoServiceManager.getService() == null){
            startNaoServiceFromPrefs();
        }
        // The request runs off the calling thread, so the exit handler returns, and may call
        // stopSelf, without waiting for the fix.
        new Thread(new Runnable() {
            @Override
            public void run() {

                FusedLocationRequester fusedLocationRequester = new FusedLocationRequester(context);
                fusedLocationRequester.requestLocation(new IOSLocationRequestListener() {
                    @Override
                    public void onLocationResponse(LocationFix locationFix, String error) {
                        try {
                            if (NaoContextChecker.ensureNaoContext()) {
                                if (Arrays.asList(geofenceIds).contains("sites_metacircle")) {
                                    Log.writeToLog(logTag, "handleExitGeofences >> SITES_METACIRCLE_ID");
                                    NaoServiceManager.getService().getNaoContext().components.getGeofencingOSManager()
                                            .onLocationResponse(locationFix, PrefHelper.get(context, "[logger]logs_app_key", null));
                                }
                                if (Arrays.asList(geofenceIds).contains("pdbs_metacircle")) {
                                    // The PDBS manager hears about the fix only when this
                                    // preference lookup, which also takes the stored app key,
                                    // returns true; the default is false.
                                    if (PrefHelper.get(context, "auto_pdbs_synchro", PrefHelper.get(context, "[logger]logs_app_key", null), false)) {
                                        Log.writeToLog(logTag, "handleExitGeofences >> PDBS_METACIRCLE_ID");
                                        NaoServiceManager.getService().getNaoContext().components.getPdbsManager()
                                                .onLocationResponse(locationFix, PrefHelper.get(context, "[logger]logs_app_key", null));
                                    }
                                }
                            } else {
                                Log.alwaysError(logTag, "handleExitGeofences >> NAOERRORCODE.GENERIC_ERROR, Can't instantiate NaoContext");
                            }
                        } catch (Exception e) {
                            Log.alwaysError(logTag, "handleExitGeofences >> " + "Exception :" + e);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The ids are copied into an array for the location request before the two metacircle ids are
     * removed from the list. For example, ["sites_metacircle","shop"] starts the request, leaves
     * ["shop"], and continues to the exit logic. ["pdbs_metacircle"] on its own stops the service
     * right away and leaves the inside flag untouched.
     */
    @TargetApi(26)
    protected void handleExitSiteGeofences(ArrayList<String> geofences) {
        boolean isInside = isInsideOSGeofence(appContext);
        Log.writeToLog(logTag, " >> handleExitSiteGeofences, geofences: " + geofences + " isInsideOSGeofence: " + isInside);
        if (geofences.contains("sites_metacircle") ||  geofences.contains("pdbs_metacircle")) {
            notifyGeofenceLocation(geofences.toArray(new String[geofences.size()]));
            geofences.remove("sites_metacircle");
            geofences.remove("pdbs_metacircle");
            if (geofences.isEmpty()) {
                stopSelf();
                return;
            }
        }
        // The flag is cleared before the notifier is called, so a duplicate exit finds it false
        // and does nothing.
        if (isInside) {
            PrefHelper.put(appContext, "inside_geofence_area", false);
            NAOWakeUpNotifier notifier = WakeUpScanController.createWakeUpNotifier(appContext);
            if (notifier != null) {
                notifier.onExitGPSArea();
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Below API 26, coverage that is still active is restarted with true;
                    // otherwise the coverage service is stopped.
                    if (AndroidCoverageService.isCoverageActive()) {
                        WakeUpScanController.startCoverageService(getApplicationContext(), true);
                    } else {
                        WakeUpScanController.stopCoverageService(getApplicationContext());
                    }
                }
            }
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.restricted(logTag, " >> onDestroy");
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // This must come first because every handler reads appContext.
        appContext = getApplicationContext();
        // Intents with no "event" extra, a null value, or a value other than enter or exit fall
        // through with no action.
        if (intent.hasExtra("event")) {
            String event = intent.getStringExtra("event");
            if (event != null) {
                ArrayList<String> ids = intent.getStringArrayListExtra("geofences");
                if (event.equalsIgnoreCase("enter")) {
                    handleEnterSiteGeofences(ids);
                } else if (event.equalsIgnoreCase("exit")) {
                    handleExitSiteGeofences(ids);
                }
            }
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        Log.restricted(logTag, " >> onStopCurrentWork");
        // Returning false tells JobIntentService not to reschedule work that the system
        // interrupts.
        return false;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.restricted(logTag, " >> onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

}
