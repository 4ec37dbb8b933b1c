/*
 * Handles the wakeup alarm set by BleSensor2. It ends the time-down phase on the service's BLE
 * sensor, opens the time-up window and restarts the scan.
 */
package com.telmeno.sensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.managers.NaoServiceManager;

public class TimeDownReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.alwaysWarn(TimeDownReceiver.class.getName(),
                "TimeDownBroadcastReceiver::onReceive ... " + context.getApplicationContext());
        // BleSensor2 requires API 18, so on older releases the broadcast is only logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) return;
        BleSensor2 bleSensor = (BleSensor2) NaoServiceManager.getService().getNaoContext()
                .getSensorsManager().getBleSensor();
        // Clearing the flag before restartScan lets startScan scan for real, because timeUpActive
        // is now set.
        if (bleSensor != null) {
            bleSensor.setTimeDownActive(false);
            bleSensor.startTimeUp();
            bleSensor.restartScan();
        }

    }
}
