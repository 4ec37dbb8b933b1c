/*
 * Runs an Android service that drives the positioning SDK's geofencing and location handles and
 * relays their events to the rest of the app as local broadcasts on SERVICE_EVENTS. A start intent
 * creates each handle once and starts both at high power. A stop intent first broadcasts the last
 * location seen and then stops them. Geofence alerts are sorted by name into parking, mall or
 * store events, each broadcast under its own extra key, while location updates only refresh the
 * static lastLocationReceived. On API 26+ the service runs in the foreground under a
 * minimal-importance notification.
 */
package com.telmeno.sample.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOGeofencingHandle;
import com.telmeno.naosdk.api.external.NAOGeofencingListener;
import com.telmeno.naosdk.api.external.NAOLocationHandle;
import com.telmeno.naosdk.api.external.NAOLocationListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.naosdk.api.external.TPOWERMODE;
import com.telmeno.sample.PSNaoService;
import com.pritalia.R;
import com.pritalia.helper.Logger;

public class PSService extends Service implements NAOGeofencingListener, NAOLocationListener, NAOSensorsListener {

    public static final String ACTION_START_GEOFENCING = "start_geofencing";
    public static final String ACTION_STOP_TRACKING = "stop_tracking";

    /**
     * Action of every broadcast sent here. Receivers tell events apart by which extra key is
     * present, since each broadcast carries only its own key or keys.
     */
    public static final String SERVICE_EVENTS = "service_events";
    public static final String EVENT_ENTER_PARKING = "enter_parking";
    public static final String EVENT_CAR_PARKED_LOCATION = "car_park_location";
    public static final String EVENT_ENTER_MALL = "enter_mall";
    public static final String EVENT_ENTER_GEOFENCE_NAME = "enter_geofence_name";
    public static final String EVENT_ENTER_GEOFENCE_CONTENT = "enter_geofence_content";
    private static final String TAG = "PSService";
    private static final Logger LOGGER = Logger.getLogger(PSService.class);

    private NAOLocationHandle locationHandle;
    private NAOGeofencingHandle geofencingHandle;

    private String apiKey;

    /**
     * Static, so it is shared across service instances and readable from outside. It keeps the
     * last fix until overwritten and stays null if no location has arrived.
     */
    public static Location lastLocationReceived = null;

    public PSService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Read once per service creation and handed to each handle when that handle is first
        // built.
        apiKey = PSSettings.getTelmenoKey(getApplicationContext());

        // Below API 26 the service is never put in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LOGGER.d("OREO+ : PSService onCreate Geolocation");

            String NOTIFICATION_CHANNEL_ID = "my_telmeno_service_foreground";
            // IMPORTANCE_MIN keeps the ongoing notification quiet; this channel is used only by
            // this service.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Geolocation", NotificationManager.IMPORTANCE_MIN);
            // PRIVATE hides the notification's content on a secure lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            // Foreground is entered in onCreate, before any start command is handled, so the
            // system's deadline for startForeground after a foreground start is met; the id passed
            // there must be non-zero.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.icon);
            Notification notification = notificationBuilder.build();
            // The notification has the app's icon and no text.
            startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.writeToLog(this.getClass().getSimpleName(),"onStartCommand");

        LOGGER.d("OREO+ : PSService onStartCommand " + intent.getAction());

        // A start action starts geofencing before location. Any other action does nothing beyond
        // returning.
        if (ACTION_START_GEOFENCING.equals(intent.getAction())) {
            startGeofencing();
            startLocation();
        } else if (ACTION_STOP_TRACKING.equals(intent.getAction())) {
            sendLastLocationSaved();
            stopServices();
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so a start action is replayed and tracking resumes.
        return START_REDELIVER_INTENT;
    }

    private void sendLastLocationSaved() {
        Intent intent = new Intent(SERVICE_EVENTS);
        // Location is Parcelable, so it travels as an extra; if no fix was received the extra
        // holds null.
        intent.putExtra(EVENT_CAR_PARKED_LOCATION, lastLocationReceived);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is driven only by start intents.
        return null;
    }

    /**
     * The null checks cover a stop arriving before a start has created the handle. Stopped handles
     * are kept, so a later start reuses them.
     */
    private void stopServices() {
        LOGGER.d("OREO+ : PSService stopServices");
        Log.writeToLog("PSService","Stop all");
        if (locationHandle != null) locationHandle.stop();
        if (geofencingHandle != null) geofencingHandle.stop();
    }

    private void handleEnterPark(String parkingName) {
        LOGGER.d("OREO+ : PSService handleEnterPark");
        LOGGER.papertrail(this, "handle enterPark", getClass().getSimpleName());
        Intent intent = new Intent(SERVICE_EVENTS);
        intent.putExtra(EVENT_ENTER_PARKING, parkingName);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void handleEnterMall() {
        LOGGER.d("OREO+ : PSService handleEnterMall");
        LOGGER.papertrail(this, "handle enterMall", getClass().getSimpleName());
        Intent intent = new Intent(SERVICE_EVENTS);
        intent.putExtra(EVENT_ENTER_MALL, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void handleEnterGeofence(String geofenceName, String geofenceContent) {
        LOGGER.d("OREO+ : PSService handleEnterGeofence");
        LOGGER.papertrail(this, "handle enter geofence", getClass().getSimpleName());
        Intent intent = new Intent(SERVICE_EVENTS);
        intent.putExtra(EVENT_ENTER_GEOFENCE_NAME, geofenceName);
        intent.putExtra(EVENT_ENTER_GEOFENCE_CONTENT, geofenceContent);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void startLocation() {
        LOGGER.d("OREO+ : PSService startLocation");
        Log.writeToLog("PSService","Start tracking");
        LOGGER.papertrail(this,"start location", getClass().getSimpleName());
        // Built once, with this service as listener and PSNaoService as the SDK's service class;
        // later starts reuse it.
        if (locationHandle == null) {
            locationHandle = new NAOLocationHandle(this, PSNaoService.class, apiKey, this, null);
        }
        // The power mode is set again before every start.
        locationHandle.setPowerMode(TPOWERMODE.HIGH);
        locationHandle.start();
    }

    private void startGeofencing() {
        LOGGER.d("OREO+ : PSService startGeofencing");
        Log.writeToLog("PSService","Start geofencing");
        LOGGER.papertrail(PSService.this,"start geofencing", getClass().getSimpleName());
        if (geofencingHandle == null) {
            geofencingHandle = new NAOGeofencingHandle(this, PSNaoService.class, apiKey, this, null);
        }
        geofencingHandle.setPowerMode(TPOWERMODE.HIGH);
        geofencingHandle.start();
    }

    @Override
    public void onFireNaoAlert(NaoAlert alert) {
        LOGGER.d("OREO+ : PSService onFireNaoAlert");
        // The name is lowercased so name matching is case-insensitive; the content is matched
        // as-is.
        String alertName = alert.getName().toLowerCase();

        LOGGER.d("OREO+ : PSService onFireNaoAlert " + alertName + " " + alert.getContent());

        // Order matters: a name containing enter_park wins over enter_mall, and the store check on
        // content is reached only when neither name matches.
        if (alertName.contains("enter_park")) {
            Log.writeToLog("PSService","enter park detected");
            String parkingName = "";

            try {
                // For an alert named "Enter_Park_B2" the lowercased "enter_park_b2" splits into ""
                // and "_b2", giving "_b2". A name ending in enter_park has no second element, so
                // the catch keeps the name empty.
                parkingName = alertName.split("enter_park")[1];
            }
            catch (IndexOutOfBoundsException e) {
                LOGGER.w("No parking name available");
            }
            handleEnterPark(parkingName);
        } else if (alertName.contains("enter_mall")) {
            Log.writeToLog("PSService","enter mall detected");
            handleEnterMall();
        } else if (alert.getContent().contains("stores")) {
            // Store alerts broadcast the lowercased name together with the unchanged content.
            handleEnterGeofence(alertName, alert.getContent());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only stored here; it is sent out solely when a stop intent arrives.
        lastLocationReceived = location;
    }

    @Override
    public void onError(NAOERRORCODE error, String errorMessage) {
        // Any SDK error stops both handles; they run again only after a new start intent.
        stopServices();
    }

    @Override
    public void onEnterSite(String s) {
        //nothing to do for geofencing
    }

    @Override
    public void onExitSite(String s) {
        //nothing to do for geofencing
    }

    /**
     * Status changes and the sensor requests below are ignored, so the user is never prompted to
     * turn on location, Bluetooth or Wi-Fi or to calibrate the compass.
     */
    @Override
    public void onLocationStatusChanged(TNAOFIXSTATUS tnaofixstatus) {
    }

    @Override
    public void requiresLocationOn() {
    }

    @Override
    public void requiresBLEOn() {
    }

    @Override
    public void requiresWifiOn() {
    }

    @Override
    public void requiresCompassCalibration() {
    }

}
