/*
 * Handles a broadcast by clearing the stored inside-geofence flag and stopping the wake-up
 * background scan. Then, only when location is available and a geofencing service is declared, it
 * re-enables on-site wake-up and starts monitoring PDB geofences as configured. When location is
 * unavailable it releases the wake lock through NaoServiceManager instead.
 */
package com.telmeno.models;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.external.NAOServicesConfig;
import com.telmeno.naosdk.controllers.GeofencingController;
import com.telmeno.naosdk.controllers.WakeUpScanController;
import com.telmeno.naosdk.managers.NaoServiceManager;
import com.telmeno.sensors.OsLocSensor;

/**
 * RegisterGeofenceGPSReceiver is a BroadcastReceiver that stops the wake up
 * background scan through the {@link WakeUpScanController} and, when location
 * is available, re-enables the on-site wake up and monitors the PDB geofences
 * through the {@link GeofencingController}.
 */
public class RegisterGeofenceGPSReceiver extends BroadcastReceiver {

	@TargetApi(26)
	@Override
	public void onReceive(Context context, Intent intent) {

		// This wrapper is used only for the location availability check.
		final ContextWrapper ctx = new ContextWrapper(context);
		// Cleared first, so the flag reads false whatever happens later.
		PrefHelper.put(context, "inside_geofence_area", false);

		WakeUpScanController wakeUpScanController = new WakeUpScanController(context);

        // The background scan is stopped only on API 26 and above.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O)
        {
            wakeUpScanController.stopWakeUpBackgroundScan(null, true);
        }

		// only reset geofences if location is available
		final boolean gpsAvailable = OsLocSensor.isLocationAvailable(ctx);

		if (gpsAvailable) {
			final GeofencingController geofencingController = new GeofencingController(context);
			final boolean hasGeofencingService = geofencingController.isGeofencingServiceDeclared();

			boolean hasSiteGeofences = geofencingController.hasGpsGeofences();
			boolean hasPdbGeofence = geofencingController.hasPdbGeofences();
			
			// Proceeds when a geofencing service is declared and there are PDB geofences or
			// wake-up is enabled; site geofences are only logged.
			if (hasGeofencingService && (hasPdbGeofence || wakeUpScanController.isWakeUpEnabled())) {
				Log.restricted(getClass().getSimpleName(),
						"geofencing enabled, siteGeofences : "
								+ hasSiteGeofences + " - pdbGeofence : "
								+ hasPdbGeofence);

				if (wakeUpScanController.isWakeUpEnabled()) {
					try {
						String logsKey = "[logger]logs_app_key";
						String wakeUpNotifierKey = "[logger]wake_up_notifier";
						// The notifier class name is read from preferences and loaded by
						// reflection; when none is stored, on-site wake-up is not re-enabled.
						String wakeUpNotifierClass = PrefHelper.get(context, wakeUpNotifierKey, null);
						if (wakeUpNotifierClass != null) {
							Class<?> wakeUpNotifier = Class.forName(wakeUpNotifierClass);
							String key = PrefHelper.get(context, logsKey, null);
							NAOServicesConfig.enableOnSiteWakeUp(context, key, wakeUpNotifier, null);
						}
					} catch (ClassNotFoundException e) {
						// A stored class name that cannot be loaded is only printed, and PDB
						// monitoring below still runs.
						e.printStackTrace();
					}
				}
				
				if(hasPdbGeofence) {
					String logsKey = "[logger]logs_app_key";
					// The stored app key is null when none was saved; it is passed on as-is.
					String applicationRegistrationKey = PrefHelper.get(context, logsKey, null);
					geofencingController.monitorPdbGeofences(applicationRegistrationKey);
				}
			}

		} else { // location unavailable: release the wake locks
			NaoServiceManager.releaseWakeLock();
		}
	}
}
