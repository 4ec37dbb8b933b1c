package com.telmeno.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts a service the way the running Android version allows.
 */
public final class ServiceHelper {

    private ServiceHelper() {
    }

    /**
     * From Android O a foreground service has to be started with startForegroundService.
     */
    public static void startServiceWithSdkVersion(Context context, Intent intent, boolean foreground) {
        if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
