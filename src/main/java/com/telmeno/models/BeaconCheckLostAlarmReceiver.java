/*
 * Runs when the beacon-lost alarm fires: it deactivates timed-out regions, then reports a region
 * exit, reschedules the next check while still inside a beacon region, or cancels further checks.
 */
package com.telmeno.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.controllers.WakeUpScanController;

public class BeaconCheckLostAlarmReceiver extends BroadcastReceiver {

	@RequiresApi(api = Build.VERSION_CODES.O)
	@Override
	public void onReceive(Context context, Intent intent) {

		Log.writeToLog(getClass().getSimpleName(), "Check beacon lost: ");

		GeofenceTrigger geofenceTrigger = new GeofenceTrigger(new BeaconPreferenceStore(context));
		ExitCheckScheduler exitCheckScheduler = new ExitCheckScheduler(context);

		// Must run before shouldTriggerExit so that regions that just timed out already count as
		// deactivated.
		geofenceTrigger.removeExpiredRegions();

		if (geofenceTrigger.shouldTriggerExit()) {
			// There is no return here, so an exit also falls through to cancelScheduling.
			BeaconScanner.handleExitRegion(context);
		} else if (WakeUpScanController.isInsideBeaconRegion(context)) {

			int regionId = geofenceTrigger.getRegionId();
			if (regionId > -1) {
				exitCheckScheduler.setPeriodMs(regionId);
			}

			exitCheckScheduler.scheduleExitCheck();

			return;
		}

		exitCheckScheduler.cancelScheduling();
	}

}
