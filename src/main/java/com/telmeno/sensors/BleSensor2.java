/*
 * Runs Bluetooth LE scanning for a sensor. Below API 21 it uses the adapter's legacy callback, and
 * from API 21 it uses a BluetoothLeScanner with one ScanCallback that is built on first use.
 * Results from either path are recorded on the main handler and may send message 1 to the handler.
 * restartScan stops the scan and starts it again only while sensorType is 2 or 3. In VERY_LOW
 * power state the scan alternates between a time-down pause and a time-up window. These phases are
 * chained through delayed runnables on the looper or an AlarmManager broadcast to
 * TimeDownReceiver, and they share the timeDownActive and timeUpActive flags.
 */
package com.telmeno.sensors;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.RequiresApi;

import com.telmeno.helpers.Log;
import com.telmeno.models.CoverageSession;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;
import com.telmeno.naosdk.api.UuidMap;
import com.telmeno.naosdk.controllers.WakeUpScanController;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleSensor2 extends BleSensor implements BluetoothAdapter.LeScanCallback, CoverageSession {
    /**
     * Set inside each posted result runnable and cleared by stopBleSensing. Because it is set on
     * the main handler, several results can log the first-result line before it flips.
     */
    boolean receivedFirst = false;
    /**
     * True while onNewMeasurement is accepting background results, so its start log is written
     * once per run of such results. It is cleared whenever a foreground result arrived within the
     * last 20 seconds.
     */
    boolean collecting = false;
    private ScanCallback scanCallback;
    /**
     * Applied in every startScan; no method shown changes it from low latency.
     */
    private int scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;
    /**
     * Set while a time-down delay or wakeup alarm is pending. In VERY_LOW, startScan returns
     * without scanning while it is set.
     */
    private boolean timeDownActive = false;
    /**
     * Set while a time-up window is pending. In VERY_LOW this is the only phase in which startScan
     * really scans.
     */
    private boolean timeUpActive = false;

    static {
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * Basic constructor
     *
     * @param context for access to Android API
     * @param obs     to callback when new data are obtained
     */
    public BleSensor2(ContextWrapper context, ISensorObserver obs) {
        super(context, obs);
    }

    /**
     * Reads the timeDown option in seconds; callers multiply by 1000. It returns 0 with no map, no
     * options or no key. A non-numeric value makes Long.valueOf throw NumberFormatException.
     */
    private long getTimeDown() {
        if (uuidMap != null && !uuidMap.getOptions().isEmpty()) {
            String timeDownString = uuidMap.getOptions().get("timeDown");
            return timeDownString != null ? Long.valueOf(timeDownString) : 0;
        }
        return 0;
    }

    @TargetApi(21)
    private ScanCallback getScanCallback() {
        // Built once and reused, so stopScan passes the scanner the same callback instance that
        // startScan registered.
        if (scanCallback == null) {
            scanCallback = new ScanCallback() {
                @Override
                public void onBatchScanResults(List<ScanResult> sr) {
                    // Report delay is 0 in startScan, so batch results are only logged, never
                    // recorded.
                    Log.alwaysWarn(getClass().getName(),
                            "BLE Scan : onBatchScanResults ..........................");
                }

                @Override
                public void onScanFailed(int errorCode) {
                    Log.alwaysWarn(getClass().getName(),
                            "BLE Scan : onScanFailed with code : "  + errorCode);
                    // From API 24, a registration failure retries through launchScan. This
                    // happens before the already-started check below, so it runs independently of
                    // that check.
                    if (errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED
                            && Build.VERSION.SDK_INT >= 24) {
                        launchScan();
                    }

                    // An internal error resets the whole sensor through reset(), not just the
                    // scan.
                    if (errorCode == ScanCallback.SCAN_FAILED_ALREADY_STARTED
                            && Build.VERSION.SDK_INT >= 24) {
                        restartScan();
                    } else if (errorCode == ScanCallback.SCAN_FAILED_INTERNAL_ERROR) {
                        reset();
                    }
                }

                @Override
                public void onScanResult(int callbackType, final ScanResult result) {
                    if (!receivedFirst) {
                        Log.alwaysWarn(this.getClass().getName(),
                                "BLE Scan : success, first measurement received from the sensor");
                    }
                    // Recording is handed to the main handler, as in onLeScan, so measurement
                    // state is updated on one thread for both scan paths.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            receivedFirst = true;
                            lastMeasurementTime = System.currentTimeMillis();
                            String address = result.getDevice().getAddress();
                            // The timestamp is wall-clock time when the runnable runs, not the
                            // ScanResult's own timestamp.
                            long beaconTimeStamp = System.currentTimeMillis();
                            int rssi = result.getRssi();
                            recordMeasurement(address, rssi, beaconTimeStamp, result.getScanRecord().getBytes());
                            if (shouldNotify(beaconTimeStamp)) {
                                if (handler != null) {
                                    // Removing any queued message 1 before sending keeps at most
                                    // one queued from this path, however many results arrive in a
                                    // burst.
                                    handler.removeMessages(1);
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }
                    });
                }
            };
        }
        return scanCallback;
    }

    /**
     * Same parsing and defaults as getTimeDown, for the timeUp option in seconds.
     */
    private long getTimeUp() {
        if (uuidMap != null && !uuidMap.getOptions().isEmpty()) {
            String timeUpString =  uuidMap.getOptions().get("timeUp");
            return timeUpString != null ? Long.valueOf(timeUpString) : 0;
        }
        return 0;
    }

    // Tries up to three times to start the scan
    private boolean launchScan() {
        if (bluetoothAdapter != null) {
            boolean beaconScanState = false;
            int tryCount = 0;
            int maxTryCount = 3;

            // Example: if every attempt fails, the loop runs three times with a 500 ms sleep after
            // each. That blocks the calling thread for about 1.5 s before returning false.
            while (!beaconScanState && tryCount < maxTryCount) {
                if (Build.VERSION.SDK_INT < 21)  {
                    // Stopping first drops any earlier registration of this callback before
                    // starting again.
                    bluetoothAdapter.stopLeScan(this);
                    beaconScanState = bluetoothAdapter.startLeScan(this);
                } else {
                    // Returns true once the scan is posted, so a later failure shows up only
                    // through onScanFailed, not through this retry loop.
                    beaconScanState = startScan();
                }
                if (!beaconScanState) {

                    Log.alwaysWarn(BleSensor2.class.getName(),
                            "BLE Sensor launchScan(): didnt suceed in start scan, new try...");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                int sdkInt = Build.VERSION.SDK_INT;
                tryCount++;
            }

            if (beaconScanState) {
                Log.alwaysWarn(BleSensor2.class.getName(),
                        "BLE Sensor launchScan(): scan launched !" );
                return true;
            } else {
                Log.alwaysWarn(BleSensor2.class.getName(),
                        "BLE Sensor launchScan(): failed to launch scan");
            }
        } else {
            Log.alwaysWarn(BleSensor2.class.getName(),
                    "BLE Sensor launchScan(): bluetooth is null !!");
        }
        return false;
    }

    /**
     * Starts the scan
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private synchronized boolean startScan() {
        // In VERY_LOW with no phase running, no scan starts now. The time-down delay begins and
        // true is reported as if a scan had launched.
        if (scanPowerState == PowerState.VERY_LOW && !timeDownActive && !timeUpActive) {
            startTimeDown();
            return true;
        }

        // During time-down, starting reports success without scanning. During time-up both checks
        // fail and the code falls through to a real scan.
        if (scanPowerState == PowerState.VERY_LOW && timeDownActive) {
            return true;
        }

        final ScanSettings.Builder settings = new ScanSettings.Builder();
        settings.setScanMode(scanMode);
        settings.setReportDelay(0);
        settings.build();
        int status = Build.VERSION.SDK_INT;
        // From API 23 every match is reported, and aggressive matching accepts devices after fewer
        // sightings.
        if (status >= Build.VERSION_CODES.M) {
            settings.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            settings.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
        }

        final ScanCallback callback = getScanCallback();

        try {
            Log.restricted(getClass().getName(),
                    "BLE Sensor: startScan (" + callback + ")");
            Handler handler = new Handler(looper);
            // The scanner call runs later on the looper thread, so the adapter is checked there.
            // If the adapter is off or has no scanner, the scan is skipped while this method still
            // returns true.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
                        if (scanner != null) {
                                Log.alwaysWarn("DBG", "size : " + scanFilters.size());
                                // Builds the settings again here so the API 23 options set above
                                // are included; an empty scanFilters list applies no filtering.
                                scanner.startScan(scanFilters, settings.build(), callback);
                                Log.alwaysWarn("[DEBUG]", "startBleScan");
                        }
                    }
                }
            });

        } catch (Exception e1) {
            Log.alwaysWarn(BleSensor2.class.getName(),
                    "Enable to start Ble Sensor: " + e1.toString());
            return false;
        }

        // Below API 24 with needsRestart set, each startScan schedules restartScan, which calls
        // startScan again. The scan therefore restarts every restartDelay ms while sensorType
        // stays 2 or 3.
        if (status < Build.VERSION_CODES.N) {
            if (needsRestart) {
                scheduleRestart();
            }
        }

        return true;
    }

    protected PendingIntent getPendingIntent() {
        // Created once and cached. With request code 0 and FLAG_UPDATE_CURRENT every alarm uses
        // this one PendingIntent, so a new alarm replaces the previous one.
        if (pendingIntent == null && context != null) {
            Intent receiverIntent = new Intent(context, TimeDownReceiver.class);
            pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return pendingIntent;
    }

    @Override
    public void onExitCoverage() {
        Log.restricted(BleSensor2.class.getName(), " >> onExitCoverage");
        this.pause();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onNewMeasurement(ScanResult result) {
        long beaconTime = System.currentTimeMillis();
        // lastMeasurementTime is updated only by onScanResult and startBleSensing, never here.
        // Background results therefore keep being accepted until a foreground result arrives.
        long timeDiff = beaconTime - lastMeasurementTime;

        // only used when no measurement came for 20 seconds
        if (timeDiff > 20000 && sensorType == 2) {
            // Example: last foreground result at 100 000 ms and this one at 125 000 ms gives 25
            // 000 > 20 000, so it is recorded if sensorType is 2. At 110 000 ms it is dropped and
            // collecting is cleared.
            String address = result.getDevice().getAddress();
            int rssi = result.getRssi();
            recordMeasurement(address, rssi, beaconTime, result.getScanRecord().getBytes());

            if (!collecting) {
                collecting = true;
                Log.writeToLog(BleSensor2.class.getName(),
                        "onNewMeasurements >> start collecting data from " +
                                "Background scan");
            }

            if (shouldNotify(beaconTime)) {
                if (handler != null) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(1);
                }
            }
        } else {
            collecting = false;
        }
    }

    @Override
    public void setScanFilter(List<String> addresses) {
        scanFilters.clear();

        if (scanFilters == null) {
            Log.alwaysWarn(BleSensor2.class.getSimpleName(),
                    "Scan filter not initialized: unable to set filer");
            return;
        }

        // The whole filter list is replaced, and addresses rejected by isValidMacAddress are left
        // out, so the list can end up empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (String addr: addresses) {
                if (isValidMacAddress(addr)) {
                    scanFilters.add(new ScanFilter.Builder().setDeviceAddress(addr).build());
                }
            }

        } else {
            Log.alwaysWarn(BleSensor2.class.getSimpleName(),
                    "cannot set scan filter before API 21");
        }
    }

    public boolean isValidMacAddress(String text){
        Pattern pattern = Pattern.compile("^([a-fA-F0-9][:-]){5}[a-fA-F0-9][:-]$");
        Matcher matcher = pattern.matcher(text.replaceAll("[^a-fA-F0-9]",""));
        return matcher.find();
    }

    @Override
    public void onEnterMonitoringRegion() {
        Log.restricted(BleSensor2.class.getName(), " >> onEnterMonitoringRegion");
        this.resume();
    }

    /**
     * Called by TimeDownReceiver when the wakeup alarm fires. Clearing the flag also makes a
     * pending startTimeDown runnable skip its step.
     */
    public void setTimeDownActive(boolean timeDownActive) {
        this.timeDownActive = timeDownActive;
    }

    /**
     * Starts the sensor.
     *
     * @return true if the scan was launched
     */
    @Override
    protected synchronized boolean startBleSensing() {
        int algorithm = Build.VERSION.SDK_INT;

        // From API 26, when the inherited started flag is false, the background wake-up scan is
        // started with this sensor passed as its target.
        if (algorithm >= Build.VERSION_CODES.O && !started) {

            new WakeUpScanController(context).startWakeUpBackgroundScan(this);
        }

        // Resetting both timestamps here makes onNewMeasurement's 20 s gap count from this start.
        stateTracker.reset();
        startTime = System.currentTimeMillis();
        lastMeasurementTime = System.currentTimeMillis();

        if (bluetoothAdapter == null) {
            Log.alwaysWarn(BleSensor2.class.getName(),
                    "BLE Sensor BluetoothAdapter.getDefaultAdapter() is null");
            return false;
        } else {
            // This local shadows the inherited started field. Only a successful launch sets
            // sensorType to 2, which isRunning and restartScan test.
            boolean started = launchScan();
            if (started) {
                setSensorType(2);
            }
            return started;
        }
    }

    @Override
    public void onExitMonitoringRegion() {
        Log.restricted(BleSensor2.class.getName(), " >> onExitMonitoringRegion");
    }

    @Override
    public void onEnterCoverage() {
        Log.restricted(BleSensor2.class.getName(), " >> onEnterCoverage");
    }

    /**
     * Stop sensor functions
     */
    @Override
    protected void stopBleSensing() {
        // Uses the same API 21 split as launchScan so the matching stop call is made.
        if (bluetoothAdapter != null) {
            if (Build.VERSION.SDK_INT < 21) {
                bluetoothAdapter.stopLeScan(this);
            } else {
                stopScan();
            }
        }

        receivedFirst = false;
        synchronized (stateTracker) {
            stateTracker.reset();
        }

        int currentAPIVersion = Build.VERSION.SDK_INT;
        if(currentAPIVersion >= Build.VERSION_CODES.O) {
            // From API 26 the background wake-up scan is stopped only when the sensor is disabled
            // and not marked started.
            if (this.isEnabled() == false && !started) {
                new WakeUpScanController(context).stopWakeUpBackgroundScan(this, false);
            }
        }

    }

    @Override
    public boolean isRunning(){
        return this.sensorType == 2;
    }

    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        // Legacy pre-API 21 path. Like onScanResult it records on the main handler, but it does
        // not update lastMeasurementTime.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                receivedFirst = true;
                String address = device.getAddress();
                long scanRecordTime = System.currentTimeMillis();
                recordMeasurement(address, rssi, scanRecordTime, scanRecord);
                if (shouldNotify(scanRecordTime)) {
                    if (handler != null) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        });
    }

    /**
     * Marks time-down active and arms an elapsed-realtime wakeup alarm. Example: timeDown "30"
     * gives 30 000 ms ahead; with no option the alarm is due at once.
     */
    protected void setWakeupAlarm() {
        if (context != null) {
            timeDownActive = true;
            long timeDown = getTimeDown() * 1000;
            AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + timeDown, getPendingIntent());
            Log.writeToLog(BleSensor2.class.getName(),
                    "Set a wakeup alarm to go off " + timeDown + " : " + context.getApplicationContext());
        }
    }

    protected void scheduleRestart() {
        // Posts a single restartScan after restartDelay ms on the sensor's looper, through a new
        // Handler each call.
        Handler handler = new Handler(looper);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                restartScan();
            }
        }, restartDelay);
    }


    public void restartScan() {
        int status = Build.VERSION.SDK_INT;

        // Below API 21 this does nothing, so the legacy scan is never restarted here.
        if (status >= Build.VERSION_CODES.LOLLIPOP) {

            try {
                // A failure while stopping is logged and the start below still runs.
                stopScan();
            } catch (Exception e2) {
                Log.alwaysWarn(BleSensor2.class.getName(),
                        "Internal Android exception scanning for beacons");
            }

            // Starts again only in states 2 or 3, so a late timer or alarm does not restart a
            // stopped sensor.
            if (sensorType == 2
                    || sensorType == 3) {
                startScan();
            }
        }
    }

    /**
     * Example: with timeDown 30 the flag is set now. After 30 000 ms, if the flag is still set, it
     * is cleared, time-up starts and, from API 24, the scan restarts. startScan then sees
     * timeUpActive and scans for real.
     */
    public void startTimeDown() {
        long timeDown = getTimeDown();
        timeDownActive = true;
        Handler handler = new Handler(looper);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            // The alarm path clears this flag first, so only one of the two paths starts time-up.
            if (timeDownActive) {
                timeDownActive = false;
                startTimeUp();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    restartScan();
                }
            }
            }
        }, timeDown * 1000);
    }

    @Override
    public void setConfigParam(SensorConfigParam params) {

    }

    @Override
    public void setPowerMode(TSENSORPOWERMODE mode) {
        Log.alwaysWarn(BleSensor2.class.getName(), "set Power Mode from native : " + mode);
        // HIGH also arms the wakeup alarm, which sets timeDownActive. That flag only matters to
        // startScan in VERY_LOW.
        if (mode == TSENSORPOWERMODE.HIGH) {
            scanPowerState = PowerState.HIGH;
            setWakeupAlarm();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                restartScan();
            }

        } else if (mode == TSENSORPOWERMODE.LOW) {
            // LOW becomes VERY_LOW only when both options are positive. Example: timeDown 30 with
            // timeUp 10 gives VERY_LOW, and timeUp 0 gives LOW.
            if (getTimeDown() > 0 && getTimeUp() > 0 ) {
                scanPowerState = PowerState.VERY_LOW;
            } else {
                scanPowerState = PowerState.LOW;
            }
        }

        // Entering VERY_LOW from API 24 restarts so that startScan begins the time-down cycle.
        // Plain LOW triggers no restart here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                scanPowerState == PowerState.VERY_LOW) {
            restartScan();
        }
    }

    /**
     * Starts the Ble Sensor (native interface)
     */
    @Override
    public void start() {
        Log.alwaysWarn(BleSensor2.class.getName(),
                "Starting Ble sensors from native .....");

        // If started is already set the call does nothing. Otherwise the sensor is enabled and
        // changeState(0, 0) is applied.
        if (started) {
            return;
        }
        this.enabled = true;
        changeState(0, 0);
    }

    /**
     * Stops the Ble Sensor (native interface)
     */
    @Override
    public void stop() {
        Log.alwaysWarn(BleSensor2.class.getName(),
                "Stoping ble sensors from native .....");

        if (started) return;
        this.enabled = false;
        changeState(1, 0);
    }

    /**
     * Does nothing when the adapter is missing or off, or before any callback was built. The
     * listed runtime exceptions are logged or ignored, so callers such as restartScan continue.
     */
    private synchronized void stopScan() {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())
        {
            int status = Build.VERSION.SDK_INT;

            if (status >= Build.VERSION_CODES.LOLLIPOP) {
                if (bluetoothAdapter.getBluetoothLeScanner() != null
                        && scanCallback != null) {
                    try {
                        Log.restricted(getClass().getName(),
                                "BLE Sensor: stopScan (" + scanCallback + ")");
                        bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                    } catch (IllegalArgumentException e3) {
                        Log.alwaysWarn(BleSensor2.class.getName(),
                                "BLE Sensor: can't stop scan ble (bluetooth.getBluetoothLeScanner().stopScan)");
                    } catch (NullPointerException e) {
                        // ignored
                    } catch (IllegalStateException e3) {
                        Log.alwaysWarn(BleSensor2.class.getName(),
                                "BLE Sensor: can't stop scan ble (bluetooth.getBluetoothLeScanner().stopScan)");
                    }
                }
            } else if (status < Build.VERSION_CODES.LOLLIPOP) {
                bluetoothAdapter.stopLeScan(this);
            }
        }
    }

    public void startTimeUp() {
        // Opens the scan window for timeUp seconds. On expiry it clears the flag and, from API 24,
        // restarts, which sends startScan back into time-down.
        long timeUp = getTimeUp();
        timeUpActive = true;
        Handler handler = new Handler(looper);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeUpActive = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    restartScan();
                }
            }
        }, timeUp * 1000);
    }
}
