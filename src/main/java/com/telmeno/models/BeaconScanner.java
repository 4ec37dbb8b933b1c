package com.telmeno.models;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.controllers.AndroidCoverageService;
import com.telmeno.naosdk.controllers.WakeUpScanController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@RequiresApi(api = Build.VERSION_CODES.O)
public class BeaconScanner {
    private Context context;
    private ExitCheckScheduler exitScheduler;
    private GeofenceTrigger areaTracker;

    /**
     * Extracts the beacon proximity UUID from the scan record.
     *
     * @param result ScanResult to extract ID
     *
     * @return Unique ID for beacon
     */
    private String extractUuid(ScanResult result) {
        // Results without a scan record yield no UUID.
        if (result.getScanRecord() == null) {
            return null;
        }
        byte[] scanRecord = result.getScanRecord().getBytes();
        return parseUuid(scanRecord);
    }

    /**
     * Calls all listeners that we changed state and starts periodic scheduling
     */
    private void handleEnterRegion() {
        Log.writeToLog(BeaconScanner.class.getSimpleName(),">> handleEnterMonitoringRegion");

        // The inside flag is persisted before services are started and listeners are notified.
        PrefHelper.put(context, "inside_beacon_region", true);

        if (!AndroidCoverageService.isRunning()) {
            Log.restricted(BeaconScanner.class.getSimpleName(), "handleEnterMonitoringRegion >> startAndroidCoverageService");
            WakeUpScanController.startCoverageService(context, false);
        }

        // notify listeners
        if (WakeUpScanController.getListeners() != null) {
            for (WeakReference<CoverageSession> listener : WakeUpScanController.getListeners()) {
                // Listeners whose weak reference has been collected are skipped.
                CoverageSession session = listener.get();
                if (session != null) {
                    session.onEnterMonitoringRegion();
                }
            }
        }

        // A value of -1 means none is stored and the scheduler keeps its current period; otherwise
        // the stored value is taken as seconds.
        int customExitTime = areaTracker.getRegionId();
        if (customExitTime > -1) {
            exitScheduler.setPeriodMs(customExitTime);
        }
        exitScheduler.scheduleExitCheck();
    }

    /**
     * Calls all listeners that we changed state and restarts the coverage service
     *
     * @param context App context
     */
    public static void handleExitRegion(Context context) {
        Log.writeToLog("WakeUpControllerReceiver",">> handleExitMonitoringregion");

        PrefHelper.put(context, "inside_beacon_region", false);

        Log.restricted("WakeUpControllerReceiver", "handleEnterMonitoringRegion >> startAndroidCoverageService");
        WakeUpScanController.startCoverageService(context, true);

        // notify listeners
        if (WakeUpScanController.getListeners() != null) {
            for (WeakReference<CoverageSession> listener : WakeUpScanController.getListeners()) {
                CoverageSession session = listener.get();
                if (session != null) {
                    session.onExitMonitoringRegion();
                }
            }
        }
    }

    /**
     * Process scan results from bluetooth scan. Will try and detect and track beacon enter and
     * exit events.
     *
     * @param scanType Type of background scan done
     * @param results Results from onScanResult. Must be a {@link ArrayList<ScanResult>}
     */
    public void onScanResults(int scanType, ArrayList<ScanResult> results) {
        for (ScanResult result : results) {
            String uuid = extractUuid(result);
            if (uuid == null) {
                // A result without a UUID is skipped; the rest of the batch is still processed.
                continue;
            }

            // Only scan type 1 notifies listeners and updates region tracking.
            if (scanType == 1) {
                // notify listeners
                if (WakeUpScanController.getListeners() != null) {
                    for (WeakReference<CoverageSession> listener
                            : WakeUpScanController.getListeners()) {
                        CoverageSession session = listener.get();
                        if (session != null) {
                            session.onNewMeasurement(result);
                        }
                    }
                }

                // A new entry takes priority; exit is checked only when no entry was recorded and
                // expired regions were removed.
                if (areaTracker.trackRegionEntry(uuid, System.currentTimeMillis())) {
                    handleEnterRegion();
                } else if (areaTracker.removeExpiredRegions() && areaTracker.shouldTriggerExit()) {
                    handleExitRegion(context);
                }
            }
        }
    }

    /**
     * Parse the scan record bytes and return a device id UUID. Returns null if no UUID found.
     *
     * @param results Scan record bytes
     *
     * @return the proximity UUID as a hex string, or null if none found.
     */
    public String parseUuid(byte[] results) {
        if (results == null) {
            return null;
        }
        int startByte = 2;
        boolean patternFound = false;
        // The iBeacon marker 0x02 0x15 is searched at offsets 4 to 7, and only when 24 bytes from
        // the start offset are available for UUID, major and minor.
        while (startByte <= 5 && startByte + 23 < results.length) {
            if (((int) results[startByte + 2] & 0xff) == 0x02 &&
                    ((int) results[startByte + 3] & 0xff) == 0x15) {
                patternFound = true;
                break;
            }

            startByte++;
        }

        String uuid = null;
        if (patternFound) {
            // extract the proximity uuid
            byte[] uuidBytes = new byte[16];
            // The 16-byte proximity UUID follows the two marker bytes.
            System.arraycopy(results, startByte + 4, uuidBytes, 0, 16);

            // Sixteen bytes give exactly 32 hex characters, so the substring keeps the whole
            // string.
            uuid = toHex(uuidBytes).substring(0, 32);

            // major
            int major = (results[startByte + 20] & 0xff) * 0x100 +
                    (results[startByte + 21] & 0xff);

            // minor
            int minor = (results[startByte + 22] & 0xff) * 0x100 +
                    (results[startByte + 23] & 0xff);
        }
        return uuid;
    }

    /** bytes to hex string conversion */
    static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    static private String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for(int i = 0; i < bytes.length; ++i) {
            int b = bytes[i] & 0xff;
            // The upper nibble comes first, so byte 0xAB becomes "AB".
            chars[i * 2] = HEX_DIGITS[b >>> 4]; //left half to ascii
            chars[i * 2 + 1] = HEX_DIGITS[b & 0x0f]; //right half to ascii
        }
        return new String(chars);
    }

    public void initialize(Context context) {
        this.context = context;

        // The tracker and scheduler are created here; onScanResults before initialize throws on
        // null.
        areaTracker = new GeofenceTrigger(new BeaconPreferenceStore(context));
        exitScheduler = new ExitCheckScheduler(context);
    }
}
