/*
 * Handles OS geofence transitions in a started Service, with the same enter and exit logic as the
 * job-based variant. onCreate stores the application context. On API 26 and above it also puts the
 * service in the foreground, using the app's wake-up notification or a default one built here.
 * onStartCommand routes the "event" extra ("enter" or "exit", in any case) and the "geofences" ids
 * to a handler. The handlers share the "inside_geofence_area" preference to report each enter and
 * exit once, and send metacircle exits to a background location request. On exit below API 26,
 * when coverage is no longer active, the notifier also receives onExitCoverage before the coverage
 * service is stopped.
 */
package com.telmeno.naosdk.controllers;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.telmeno.R;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.helpers.NaoContextChecker;
import com.telmeno.helpers.notifications.NotificationFactory;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.ArrayList;
import java.util.Arrays;

public class AndroidGeofencingService extends Service  {

    private String logTag = getClass().getSimpleName();
    /**
     * Holds the app-supplied wake-up notification. Only onCreate sets it, and only on API 26 and
     * above; otherwise it stays null.
     */
    private Notification notification;
    /**
     * Set in onCreate, which Android runs before onStartCommand, so the handlers can rely on it.
     */
    private Context appContext;

    /**
     * Passes appContext, so this needs onCreate to have run. A missing class name means no start,
     * and an unknown one is only printed.
     */
    private void startNaoServiceFromPrefs() {
        String serviceName = PrefHelper.get(getApplicationContext(), "[logger]service_name", null);
        Log.restricted(logTag, " >> createNaoContext ");
        if (serviceName != null) {
            try {
                Class serviceClass = Class.forName(serviceName);
                NaoServiceManager.startService(appContext, serviceClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false until an enter handler has set the preference.
     */
    public static boolean isInsideOSGeofence(Context appContext){
        Log.restricted("AndroidGeofencingService",">> isInsideOSGeofence: " + PrefHelper.get(appContext, "inside_geofence_area", false));
        return PrefHelper.get(appContext, "inside_geofence_area", false);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only when started with an
        // intent.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The notifier is created on every API level but is used here only on API 26 and above.
        NAOWakeUpNotifier notifier = WakeUpScanController.createWakeUpNotifier(getApplicationContext());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notifier != null) {
                notification = notifier.wakeUpNotification();
            }
            // without a notification from the app, a default one is built for the foreground service
            Notification foregroundNotification = notification;
            if (foregroundNotification == null) {
                foregroundNotification = NotificationFactory.buildNotification(appContext, appContext.getString(R.string.pst_notification_name), appContext.getString(R.string.pst_notification_name), android.R.drawable.ic_dialog_info, NotificationFactory.getChannelId(appContext), false, false, false, null, null);
            }
            // On API 26 and above this always has a notification to show, taken either from the
            // notifier or from the default. The number 1000 is the notification id.
            startForeground(1000, foregroundNotification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if(intent.hasExtra("event")){
            String event = intent.getStringExtra("event");
            if(event != null){

                ArrayList<String> ids = intent.getStringArrayListExtra("geofences");
                if(event.equalsIgnoreCase("enter")) {
                    handleEnterGeofences(ids);
                } else if(event.equalsIgnoreCase("exit")) {
                    handleExitGeofences(ids);
                }
            }
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed, so an
        // event in progress is not delivered again.
        return START_NOT_STICKY;
    }

    /**
     * For example, a first enter with the flag false sets it to true and calls onEnterGPSArea. A
     * second enter before any exit finds the flag true and runs only the API 26+ scan step.
     */
    protected void handleEnterGeofences(ArrayList<String> geofences){
        boolean isInside = isInsideOSGeofence(appContext);
        Log.restricted(logTag," >> handleEnterGeofences, geofences: " + geofences + " isInsideOSGeofence: " + isInside);
        if(!isInside){
            PrefHelper.put(appContext, "inside_geofence_area", true);
            NAOWakeUpNotifier notifier = WakeUpScanController.createWakeUpNotifier(appContext);
            if(notifier != null) {
                // Only the first id is read, for the timeout lookup, so the list needs at least
                // one element.
                String geofenceId = geofences.get(0);
                notifier.onEnterGPSArea();
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    GeofencingController geofencingController = new GeofencingController(appContext);
                    int geofenceTimeout = geofencingController.getGeofenceTimeout(geofenceId);
                    // -1 means no timeout is configured for this geofence: fall back to one hour
                    Log.restricted(getClass().getSimpleName(), "handleEnterGeofences >> startAndroidCoverageService -> location timeout: " + (geofenceTimeout != -1 ? geofenceTimeout : 3600000));
                    WakeUpScanController.startCoverageServiceWithTimeout(getApplicationContext(), false, geofenceTimeout != -1 ? geofenceTimeout : 3600000);
                }
            }
        }
        // From API 26 this runs on every enter, whatever the flag held, and starts the background
        // scan when wake-up is enabled.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            WakeUpScanController controller =  new WakeUpScanController(appContext);
            if(controller.isWakeUpEnabled()){
                controller.startWakeUpBackgroundScan(null);
            }
        }
        stopSelf();
    }

    /**
     * Runs the request on a new thread. The fix goes to the geofencing OS manager for
     * "sites_metacircle" and, when the preference lookup is true, to the PDBS manager for
     * "pdbs_metacircle"; both calls receive the app key stored under "[logger]logs_app_key".
     */
    protected void notifyGeofenceLocation(final String[] geofenceIds){
        final Context context = appContext;
        if(NaoServiceManager.getService() == null){
            startNaoServiceFromPrefs();
        }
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
                                    Log.writeToLog(logTag, "handleMetaCircleExit >> SITES_METACIRCLE_ID");
                                    NaoServiceManager.getService().getNaoContext().components.getGeofencingOSManager()
                                            .onLocationResponse(locationFix, PrefHelper.get(context, "[logger]logs_app_key", null));
                                }
                                if (Arrays.asList(geofenceIds).contains("pdbs_metacircle")) {
                                    // The PDBS forward depends on this lookup, which also takes
                                    // the stored app key and defaults to false.
                                    if (PrefHelper.get(context, "auto_pdbs_synchro", PrefHelper.get(context, "[logger]logs_app_key", null), false)) {
                                        Log.writeToLog(logTag, "handleMetaCircleExit >> PDBS_METACIRCLE_ID");
                                        NaoServiceManager.getService().getNaoContext().components.getPdbsManager()
                                                .onLocationResponse(locationFix, PrefHelper.get(context, "[logger]logs_app_key", null));
                                    }
                                }
                            } else {
                                Log.alwaysError(logTag, "handleMetaCircleExit >> NAOERRORCODE.GENERIC_ERROR, Can't instantiate NaoContext");
                            }
                        } catch (Exception e) {
                            Log.alwaysError(logTag, "handleMetaCircleExit >> " + "Exception :" + e);
                        }
                    }
                });
            }
        }).start();
    }

    protected void handleExitGeofences(ArrayList<String> geofences){
        boolean isInside = isInsideOSGeofence(appContext);
        Log.writeToLog(logTag, " >> handleExitGeofences, geofences: " + geofences + " isInsideOSGeofence: " + isInside);
        // The array is built before the removals below, so the background request still sees the
        // metacircle ids.
        String[] geofenceIds = geofences.toArray(new String[geofences.size()]);
        if(Arrays.asList(geofenceIds).contains("sites_metacircle") || Arrays.asList(geofenceIds).contains("pdbs_metacircle")){
            notifyGeofenceLocation(geofenceIds);
            geofences.remove("sites_metacircle");
            geofences.remove("pdbs_metacircle");
            // When only metacircle ids arrived, the service stops here and the inside flag and the
            // notifier are left untouched.
            if (geofences.isEmpty()) {
                stopSelf();
                return;
            }
        }
        // The flag is cleared before the notifier runs, so a repeated exit does nothing.
        if(isInside) {
            PrefHelper.put(appContext, "inside_geofence_area", false);
            NAOWakeUpNotifier notifier = WakeUpScanController.createWakeUpNotifier(appContext);
            if(notifier != null) {
                notifier.onExitGPSArea();
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // When coverage is still active, the service is restarted with true. Otherwise
                    // the app is told coverage ended, and then the service is stopped.
                    if (AndroidCoverageService.isCoverageActive()) {
                        Log.restricted(getClass().getSimpleName(), "handleExitGeofences >> startAndroidCoverageService -> checkExit");
                        WakeUpScanController.startCoverageService(getApplicationContext(), true);
                    } else {
                        notifier.onExitCoverage();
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
}
