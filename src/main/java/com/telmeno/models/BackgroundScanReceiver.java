package com.telmeno.models;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;

import java.util.ArrayList;

/**
 * Receives the results of the background BLE scan started with a PendingIntent (action
 * "event_new_scan_result", API 26 and later) and hands them to the scanner class stored in the
 * "background_scan_receiver" preference; without one the scan has been stopped and the results
 * are dropped.
 */
public class BackgroundScanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The PendingIntent scan only exists from API 26, and any other action is not a scan
        // result, so both are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !"event_new_scan_result".equals(intent.getAction())) {
            return;
        }
        // No stored class means the background scan has been stopped, so the results are dropped.
        String scannerClass = PrefHelper.get(context, "background_scan_receiver", null);
        if (scannerClass == null) {
            return;
        }
        // -1 when the extra is missing; the value is passed on unchanged.
        int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, -1);
        ArrayList<ScanResult> results = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
        if (results == null) {
            return;
        }
        try {
            // A fresh scanner is built for every broadcast, so the class needs a public no-arg
            // constructor and must be initialized before it gets the results.
            BeaconScanner scanner = (BeaconScanner) Class.forName(scannerClass).newInstance();
            scanner.initialize(context);
            scanner.onScanResults(callbackType, results);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | ClassCastException e) {
            // Creation failures are only logged, so the broadcast still ends normally.
            Log.alwaysError(getClass().getSimpleName(), "Cannot create " + scannerClass + ": " + e);
        }
    }
}
