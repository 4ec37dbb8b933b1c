package com.telmeno.models;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.controllers.WakeUpScanController;

/**
 * RegisterBackgroundScanReceiver is a BroadcastReceiver to acknowledge the
 * change of a Bluetooth adapter state. On state ON, it enables the wake up
 * backgroundScan through the {@link WakeUpScanController}, on state TURNING_OFF, it
 * deactivates the backgroundScan scan.
 */
public class RegisterBackgroundScanReceiver extends BroadcastReceiver {

	@TargetApi(26)
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		final int bluetoothState = intent
				.getIntExtra(BluetoothAdapter.EXTRA_STATE,
						BluetoothAdapter.ERROR);

		// A missing EXTRA_STATE yields BluetoothAdapter.ERROR, which matches no case below.
		Log.restricted(getClass().getSimpleName(), "Action: " + action
				+ ", State: " + bluetoothState);

		// Only ACTION_STATE_CHANGED is handled; action is assumed non-null, otherwise equals would
		// throw.
		if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
			final WakeUpScanController wakeUpScanController = new WakeUpScanController(context);
			switch (bluetoothState) {
			case BluetoothAdapter.STATE_ON:
				// The wake-up scan is restarted only when wake-up was enabled and the OS is at
				// least API 26, the level the background scan needs.
				if (wakeUpScanController.isWakeUpEnabled()
						&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				    wakeUpScanController.startWakeUpBackgroundScan(null);
                }
				break;
			case BluetoothAdapter.STATE_TURNING_OFF:
				if (wakeUpScanController.isWakeUpEnabled()
						&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					wakeUpScanController.stopWakeUpBackgroundScan(null, true);
				}
			// STATE_TURNING_OFF falls through to default, which only breaks; stopping the scan
			// before the adapter is fully off needs the adapter still usable.
			default:
				break;
			}
		}

	}

}
