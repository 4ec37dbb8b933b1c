/*
 * Runs a low-power BLE background scan that wakes the app near beacons, and ties it to GPS
 * geofence registration. A static list of weakly held CoverageSession listeners is shared by all
 * instances. Wake-up counts as enabled when a notifier class name is stored in preferences or any
 * listener is registered. While it is enabled, enableBackgroundDetection builds one
 * manufacturer-data filter per UUID from NaoContext and starts a scan whose results go to
 * BackgroundScanReceiver through a PendingIntent. Stopping prunes listeners and, once wake-up is
 * no longer enabled or when forced, cancels the scan and exit checks and triggers a region exit.
 */
package com.telmeno.naosdk.controllers;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.NaoContextChecker;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.helpers.ServiceHelper;
import com.telmeno.models.BackgroundScanReceiver;
import com.telmeno.models.BeaconPreferenceStore;
import com.telmeno.models.BeaconScanner;
import com.telmeno.models.CoverageSession;
import com.telmeno.models.ExitCheckScheduler;
import com.telmeno.models.GeofenceTrigger;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.api.external.NAOWakeUpRegistrationListener;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;
import com.telmeno.naosdk.managers.NaoContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WakeUpScanController {

    private final String TAG = WakeUpScanController.class.getSimpleName();
    private Context context;
    private GeofenceTrigger regionMonitor;
    private BeaconPreferenceStore regionStore;

    /**
     * Held weakly so that registering does not keep a session alive. Cleared entries are removed
     * by startWakeUpBackgroundScan and stopWakeUpBackgroundScan, and a non-empty list alone makes
     * isWakeUpEnabled true.
     */
    public static List<WeakReference<CoverageSession>> listeners = new ArrayList<>();

    /**
     * Returns the live static list itself, so changes made by callers affect every controller.
     */
    public static List<WeakReference<CoverageSession>> getListeners() {
        return listeners;
    }

    public WakeUpScanController(Context context) {
        // Only the application context is kept in the field, so the controller never holds on to
        // an activity; the store still receives the context as passed.
        this.context = context.getApplicationContext();
        this.regionStore = new BeaconPreferenceStore(context);
        this.regionMonitor = new GeofenceTrigger(regionStore);
    }

    public static void stopCoverageService(Context context) {
        Intent intent = new Intent(context, AndroidCoverageService.class);
        context.stopService(intent);
    }

    public static void startCoverageService(Context context, boolean newSession){
        startCoverageServiceWithTimeout(context, newSession, 0);
    }

    /**
     * The service is started only when a notifier can be built and the AndroidGeofencingService
     * declaration check passes; otherwise the call does nothing. Example: a timeout of -1 sends
     * 3600000 as extra_timeout, and 0 (as passed by startCoverageService) sends 0.
     */
    public static void startCoverageServiceWithTimeout(Context context, boolean newSession, int timeout) {
        NAOWakeUpNotifier naoWakeUpNotifier = createWakeUpNotifier(context);
        if (naoWakeUpNotifier != null && NaoContextChecker.isServiceDeclared(context,
                "com.telmeno.naosdk.controllers.AndroidGeofencingService")) {
            Intent startIntent = new Intent(context, AndroidCoverageService.class);
            // a timeout of -1 means one hour
            startIntent.putExtra("extra_timeout", timeout == -1 ? 3600000 : timeout);
            // A new session is marked with the action action_check_exit; otherwise the intent has
            // no action.
            if (newSession)
                startIntent.setAction("action_check_exit");
            ServiceHelper.startServiceWithSdkVersion(context, startIntent, true);
        }
    }

    /**
     * Builds a new notifier on each call by loading the class name stored in preferences and
     * calling its no-argument constructor. It returns null when no name is stored or any of the
     * three caught reflection errors occurs.
     */
    public static NAOWakeUpNotifier createWakeUpNotifier(Context context){
        NAOWakeUpNotifier na = null;
        try {
            String naClass = PrefHelper.get(context, "[logger]wake_up_notifier", null);
            if (naClass != null) {
                Class naClazz = Class.forName(naClass);
                na = (NAOWakeUpNotifier)naClazz.newInstance();
                na.setContext(context);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return na;
    }

    /**
     * Request code 3 and this action must match the lookup in isBackgroundScanRunning, so that
     * both refer to the same PendingIntent. FLAG_UPDATE_CURRENT reuses an existing one, and
     * FLAG_MUTABLE lets the system add scan results to the delivered intent.
     */
    private PendingIntent createScanIntent(){
        Intent intent = new Intent(context, BackgroundScanReceiver.class);
        intent.setAction("event_new_scan_result");
        return PendingIntent.getBroadcast(context,
            3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    }


    public static boolean isInsideBeaconRegion(Context context) {
        return PrefHelper.get(context, "inside_beacon_region", false);
    }

    /**
     * Each pair of hex characters becomes one byte, with the first giving the high nibble.
     * Example: "1A" gives (1 << 4) + 10 = 26. An odd-length string throws at charAt(i+1) on the
     * last character.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                + Character.digit(hex.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * Collects short reasons why detection could not start; startWakeUpRegistration resets it.
     */
    private String statusLog = "";

    private boolean isBackgroundScanRunning() {

        boolean running = false;

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, the scan PendingIntent is cancelled so that no stale scan is treated
        // as running, and false is returned.
        if (!mBluetoothAdapter.isEnabled()) {
            Log.alwaysWarn(WakeUpScanController.class.getSimpleName(), "enableBackgroundDetection: BLE disabled");
            statusLog += " - BLE disabled";
            createScanIntent().cancel();
            return false;
        }
        Intent intent = new Intent(context, BackgroundScanReceiver.class);
        intent.setAction("event_new_scan_result");
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a non-null result
        // means a scan was registered and not yet cancelled.
        PendingIntent intentt = PendingIntent.getBroadcast(context,
            3, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        running = intentt != null;
        Log.restricted(WakeUpScanController.class.getName(), ">> background scan is running: "+running);

        return running;
    }

    @TargetApi(Build.VERSION_CODES.O)
    protected void stopBackgroundScan() {
        Log.writeToLog(TAG, ">> stopBackgroundScan");
        // Clears the receiver name that startBleScan stores on success.
        PrefHelper.put(context,  "background_scan_receiver", null) ;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            Log.writeToLog(WakeUpScanController.class.getSimpleName(), ">> stopBackgroundScan: BLE disabled");
        } else if (mBluetoothAdapter.getBluetoothLeScanner() != null) {
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(createScanIntent());
        }

        // Cancelled even when the adapter is off, so that isBackgroundScanRunning reports false
        // afterwards.
        createScanIntent().cancel();
    }

    public void startWakeUpRegistration(@NonNull String appKey, NAOWakeUpRegistrationListener listener) {
        statusLog = "";
        NAOWakeUpRegistrationListener naoWakeUpRegistrationListener = new NAOWakeUpRegistrationListener(){
            @Override
            public void onStatusChanged(TNAOWAKEUP_REGISTER_STATUS status, String error) {
                boolean registered = status == TNAOWAKEUP_REGISTER_STATUS.REGISTERED;
                String logPrefix = "";
                // The prefix is non-empty only when geofence registration failed.
                if (!registered) logPrefix = error + "\n";

                // Beacon detection is attempted whatever the geofence outcome. Both results are
                // then combined: both succeed gives REGISTERED, neither gives REGISTER_ERROR,
                // beacons only gives REGISTERED_SITES_EVENTS, and geofences only gives
                // REGISTERED_GEOFENCES_EVENTS.
                boolean siteRegistered = enableBackgroundDetection();

                if(listener != null) {
                    if(registered && siteRegistered) {
                        listener.onStatusChanged(TNAOWAKEUP_REGISTER_STATUS.REGISTERED, logPrefix + error);
                    } else {
                        if(!registered && !siteRegistered){
                            listener.onStatusChanged(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, logPrefix + error);
                        } else if(siteRegistered) {
                            // only sites peripherals will be registered
                            listener.onStatusChanged(TNAOWAKEUP_REGISTER_STATUS.REGISTERED_SITES_EVENTS, logPrefix + error +
                                    "\n- Only Sites events will be send");
                        } else {
                            // only geofences peripherals will be registered, site registration failed
                            listener.onStatusChanged(TNAOWAKEUP_REGISTER_STATUS.REGISTERED_GEOFENCES_EVENTS, logPrefix + error +
                                    "\nSite events registration issue, try turning on bluetooth on your device \n- Only Geofences events will be send");
                        }
                    }

                    // If the coverage service is already running when beacon detection comes up,
                    // the notifier is told right away about being inside a beacon area. This is
                    // only reached when a listener was supplied.
                    if(siteRegistered && AndroidCoverageService.isRunning() && createWakeUpNotifier(context) != null) {
                        createWakeUpNotifier(context).onEnterBeaconArea();
                    }
                }
            }
        };
        // Geofence registration runs first, and all beacon setup and status reporting happen in
        // its callback above.
        GeofencingController geofencingController = new GeofencingController(context);
        geofencingController.setListener(naoWakeUpRegistrationListener);
        geofencingController.monitorGpsGeofences(appKey);
    }

    public boolean isWakeUpEnabled() {
        return PrefHelper.get(context, "[logger]wake_up_notifier", null) != null
                || !listeners.isEmpty();
    }

    /**
     * Adds the session once, compared by identity, and drops cleared references along the way. A
     * null session is not added, but detection is still enabled if a notifier is configured.
     */
    public boolean startWakeUpBackgroundScan(CoverageSession newListener) {
        Log.restricted(TAG, "startWakeUpBackgroundScan >> new listener: "+ newListener);
        boolean found = false;
        Iterator<WeakReference<CoverageSession>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<CoverageSession> session = iterator.next();
            if (session.get() != null && session.get() == newListener){
                found = true;
            } else {
                // release any dead reference
                if (session.get() == null) iterator.remove();
            }
        }

        if (!found && newListener != null) {
            listeners.add(new WeakReference<>(newListener));
        }

        return enableBackgroundDetection();
    }

    @TargetApi(Build.VERSION_CODES.O)
    protected boolean startBleScan(List<ScanFilter> filters) {

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Returns false without starting when Bluetooth is off.
        if (!mBluetoothAdapter.isEnabled()) {
            Log.alwaysWarn(WakeUpScanController.class.getSimpleName(), "enableBackgroundDetection: BLE disabled");
            statusLog += " - BLE disabled";
            return false;
        }

        ScanSettings.Builder scanSettingsbuilder = new ScanSettings.Builder();
        scanSettingsbuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);

        boolean started = false;
        int locationPermissionCheck = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        // The scan starts only when fine location permission is granted. startScan with a
        // PendingIntent returns 0 on success, and that makes started true.
        if (locationPermissionCheck == PackageManager.PERMISSION_GRANTED){
            started = mBluetoothAdapter.getBluetoothLeScanner().startScan(filters, scanSettingsbuilder.build(), createScanIntent()) == 0;
        }
        Log.writeToLog(TAG, "startBackground: "+ started);
        if (started)
            PrefHelper.put(context,  "background_scan_receiver", BeaconScanner.class.getName()) ;
        return started;
    }

    public void stopMonitoringForOnSiteWakeUp() {
        Log.restricted(WakeUpScanController.class.getName(), ">> stopMonitoringForOnSiteWakeUp");
        stopCoverageService(context);
        if (android.os.Build.VERSION.SDK_INT >= 26){
            // Passing a null session without force removes only cleared references. The scan then
            // stops only if no notifier is stored and no live listener remains.
            stopWakeUpBackgroundScan(null, false);
        }
    }

    public void setScanPause(int pause) {
        regionMonitor.setScanTimeout(pause);
    }

    public void setScanDuration(int duration) {
        regionMonitor.setRegionId(duration);
    }

    /**
     * An entry is removed when it holds this session, when it has been cleared, or when force is
     * set, which empties the list.
     */
    public void stopWakeUpBackgroundScan(CoverageSession session, boolean force) {
        Log.restricted(WakeUpScanController.class.getName(), "stopWakeUpBackgroundScan >> "+session);
        Iterator<WeakReference<CoverageSession>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<CoverageSession> ref = iterator.next();
            if((ref.get() != null && ref.get() == session) || ref.get() == null || force){
                iterator.remove();
            }
        }

        // With force, teardown happens even while a notifier class is still stored in preferences.
        if (!isWakeUpEnabled() || force) {
            stopBackgroundScan();
            ExitCheckScheduler exitCheckScheduler = new ExitCheckScheduler(context);
            exitCheckScheduler.cancelScheduling();

            // The stored region flag is reset before the exit trigger, so isInsideBeaconRegion
            // reads false from then on.
            PrefHelper.put(context, "inside_beacon_region", false);
            regionMonitor.triggerExitRegion();
        }


    }

    /**
     * Returns true when a scan is already running or is started now. It returns false below API
     * 21, when wake-up is disabled, when Bluetooth is off, or when no UUIDs are available.
     */
    protected boolean enableBackgroundDetection() {
        if(android.os.Build.VERSION.SDK_INT < 21) return false;
        if (!isBackgroundScanRunning() && isWakeUpEnabled()) {
            // Passes 90 and 30 to regionMonitor through setScanDuration and setScanPause.
            setScanDuration(90);
            setScanPause(30);

            List<String> uuids = null;
            try {

                // UUIDs are read only when the external .nao directory exists and a logs app key
                // is stored. Any exception is logged and leads to the empty-list branch.
                if (context.getExternalFilesDir(".nao") != null &&
                        PrefHelper.get(context, "[logger]logs_app_key", null) != null)
                    uuids = NaoContext.getUuidList(context.getExternalFilesDir(".nao").getAbsolutePath(),
                            PrefHelper.get(context, "[logger]logs_app_key", null));
            } catch (Exception e){
                Log.alwaysWarn(WakeUpScanController.class.getName(), e.toString());
            }
            if (uuids != null && !uuids.isEmpty()) {

                List<ScanFilter> filters = new ArrayList<>();
                for (String uuid : uuids) {

                    Log.restricted(WakeUpScanController.class.getName(), ">>  "+uuid);


                    int indexx = 0;
                    int IBEACON_PREFIX_LENGTH = 2;
                    int UUID_LENGTH = 16;
                    int MAJOR_LENGTH = 2;
                    int MINOR_LENGTH = 2;

                    // Example: 2 + 16 + 2 + 2 = 22, so the value array has 23 bytes, the same
                    // length as the mask.
                    int mBytesLength = IBEACON_PREFIX_LENGTH + UUID_LENGTH + MAJOR_LENGTH + MINOR_LENGTH;

                    // iBeacon manufacturer data: only the UUID bytes are matched
                    byte[]  value = new byte[mBytesLength+1];
                    // The decoded UUID's first 16 bytes go to offsets 2 to 17. A UUID string
                    // shorter than 32 hex characters makes arraycopy throw.
                    System.arraycopy(hexToBytes(uuid), 0, value, indexx+IBEACON_PREFIX_LENGTH, UUID_LENGTH);
                    // Matching covers only offsets 2 to 17, where the UUID was copied. The two
                    // leading bytes and the five trailing bytes are ignored.
                    byte[] mask = new byte[]{0, 0,
                            (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF,
                            (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF,
                            (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0, (byte)0x0};

                    ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
                    // A result passes when its manufacturer data under id 0x4c equals value on
                    // every byte where the mask is 0xFF.
                    filterBuilder.setManufacturerData(0x4c, value, mask);
                    filters.add(filterBuilder.build());
                }

                // One filter is added per UUID, so a beacon matching any of them triggers a
                // result.
                return startBleScan(filters);

            } else {
                statusLog += " - UUID list is empty";
            }

        } else if (isBackgroundScanRunning() && isWakeUpEnabled()){
            // background scan already running
            return true;
        }

        // Reached when detection is unavailable, or when the scan is stopped and wake-up is
        // disabled.
        return false;
    }
}
