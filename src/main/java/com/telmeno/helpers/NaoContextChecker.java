package com.telmeno.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.telmeno.naosdk.managers.NaoServiceManager;

/**
 * Checks that the SDK service and its engine context are there before using them.
 */
public final class NaoContextChecker {

    private NaoContextChecker() {
    }

    /**
     * True when the SDK service runs and its engine context is available.
     */
    public static boolean ensureNaoContext() {
        NaoServiceManager service = NaoServiceManager.getService();
        return service != null && service.getNaoContext() != null;
    }

    /**
     * True when the app's manifest declares the service serviceName.
     */
    public static boolean isServiceDeclared(Context context, String serviceName) {
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, serviceName), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
