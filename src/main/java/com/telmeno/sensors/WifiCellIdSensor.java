/*
 * Polls the Wi-Fi connection info on a worker looper about every scanIntervalMs and reports it to
 * the observer as cell-id data. The constructor starts the worker thread, whose run() creates the
 * shared static handler. startSensing, stopSensing and reset post messages to that handler, so the
 * scan state changes on that thread. startScan posts a delayed scan on scanHandler. Each scan
 * updates cellData; when update returns true, reportCellData sends and clears it, and either path
 * reschedules while sensorType is 2. cancelScans clears both handlers' queues and returns the
 * sensor to state 1.
 */
package com.telmeno.sensors;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telmeno.helpers.Log;
import com.telmeno.models.AbstractSensorWorker;
import com.telmeno.models.WifiInfoPacket;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.lang.ref.WeakReference;

public class WifiCellIdSensor extends AbstractSensorWorker {

	private WifiManager wifiManager = null;

	/* Handler on the worker looper that carries the pending scans. */
	private Handler scanHandler = null;

	/**
	 * Static, so shared by all instances; each run() replaces it with one bound to that sensor's
	 * worker looper.
	 */
	protected static WifiCellIdSensor.WifiCellIdHandler handler;

	/* Interval between scans, in milliseconds. */
	protected long scanIntervalMs = 1100;

	/**
	 * Accumulates one measurement between reports; it is also the lock held by reportCellData and
	 * the update message.
	 */
	protected final WifiInfoPacket cellData;

	/**
	 * run() reads neither context nor cellData, so starting the thread first is harmless;
	 * initWifiManager dereferences context for the application's Wi-Fi service, so context must
	 * not be null here.
	 */
	public WifiCellIdSensor(ContextWrapper context, ISensorObserver obs) {

		this.observer = obs;
		workerThread = new Thread(this);
		workerThread.setName("WIFI_CELL_ID_Thread");
		workerThread.start();

		setSensorType(0);

		if (context != null) {
			this.context = context;
		}
		setSensorType(context != null ? 1 : -1);

		initWifiManager();
		cellData = new WifiInfoPacket();
	}

	private void initWifiManager() {
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Outside state 2 the data is neither sent nor cleared and no scan is rescheduled.
	 */
	private void reportCellData() {
		synchronized (cellData) {
			// state 2: running
			if (sensorType == 2) {
				if (this.observer != null) {
					Log.restricted(this.getClass().getName(), "Wifi Cell id Meas : " + cellData.toString());
					this.observer.notifyOfNewData(TSENSORTYPE.CELLID, cellData.toBytes());
				}
				cellData.reset();

				/*
				 * Reschedule scan within the constant period of time. But only
				 * if we are still ON state.
				 */
				if (sensorType == 2)
					scheduleScan();
			}
		}
	}

	@Override
	public boolean startSensing() {
		boolean status = false;
		if (handler != null) {
			handler.sendEmptyMessage(WifiCellIdHandler.MSG_WIFI_START);
			status = true;
		}
		return status;
	}

	/**
	 * Runs on the worker thread via MSG_WIFI_START. When already running it returns true without
	 * scheduling a second scan; otherwise setSensorType(1) must take effect before the first scan
	 * is scheduled and the sensor enters state 2 with powerState 0.
	 */
	public boolean startScan() {
		boolean status = false;

		if (sensorType == 2)
			return true;

		setSensorType(1);

		if (sensorType != 1) {
			Log.alwaysWarn(
					WifiCellIdSensor.class.getName(),
					"Cannot start Wifi cell-id sensor: previous state = "
							+ sensorType);
			return status;
		}

		scheduleScan();

		setSensorType(2);
		powerState = 0;
		status = true;
		return status;
	}

	@Override
	public void stopSensing() {
		if (handler != null) {
			if (!handler.hasMessages(WifiCellIdHandler.MSG_WIFI_STOP))
				handler.sendEmptyMessage(WifiCellIdHandler.MSG_WIFI_STOP);
		}
		// Waits up to 10 × 20 ms = 200 ms for the worker to leave states 2 and 3, so the caller
		// usually returns after the stop has been handled; an interrupt ends the wait early.
		for (int tries = 0; tries < 10; tries++) {
			try {
				if (sensorType == 2 || sensorType == 3)
					Thread.sleep(20);
				else
					break;
			} catch (InterruptedException e) {
				break;
			}
		}
	}

	@Override
	protected void finalize() {
		setSensorType(0);
		context = null;
		wifiManager = null;
	}

	public void quitLooper3() {
		if (looper != null) {
			Log.alwaysWarn(WifiCellIdSensor.class.getName(), "Wifi Cell-id Sensor Looper quit");
			looper.quit();
		}
	}

	@Override
	public boolean isActive() {
		// Reports whether Wi-Fi is enabled, independent of whether scanning runs.
		return wifiManager.isWifiEnabled();
	}

	@Override
	public boolean isRunning() {
		return sensorType == 2;
	}

	@Override
	public void pause() {

	}

	public void resetScan() {
		Log.restricted(WifiCellIdSensor.class.getName(), "reset lvl1");

		// Only a running sensor is restarted: pending messages and scans are dropped, then a new
		// scan is scheduled scanIntervalMs later.
		if (sensorType != 2)
			return;

		cancelScans();
		startScan();
	}

	@Override
	public void reset() {
		Log.alwaysWarn(WifiCellIdSensor.class.getName(), "Reset Wifi Cell-d sensors from native .....");

		if (handler != null) {
			// Replaces any pending reset with a single new one, so repeated calls collapse into
			// one restart.
			if (handler.hasMessages(WifiCellIdHandler.MSG_WIFI_RESET))
				handler.removeMessages(WifiCellIdHandler.MSG_WIFI_RESET);
			handler.sendEmptyMessage(WifiCellIdHandler.MSG_WIFI_RESET);
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void run() {
		Looper.prepare();
		looper = Looper.myLooper();
		Log.restricted(WifiCellIdSensor.class.getName(), "Wifi Cell-id Looper.prepare() ");
		handler = new WifiCellIdHandler(this);
		powerState = -1;
		Looper.loop();
	}

	public void setConfigParam(SensorConfigParam obj) {

	}

	protected void scheduleScan() {
		// Posts on a dedicated handler over the same looper; cancelScans removes these pending scans.
		if (scanHandler == null)
			scanHandler = new Handler(looper);
		// Each run reads the current connection info; the chain ends once the state is no longer 2
		// or cancelScans removes the posted runnable.
		scanHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (cellData.update(wifiManager.getConnectionInfo()))
					reportCellData();
				else if (sensorType == 2)
					scheduleScan();
			}

		}, scanIntervalMs);
	}

	/**
	 * Runs on the worker thread for MSG_WIFI_STOP and from resetScan; removing all of
	 * scanHandler's callbacks ends the scan chain, and state 1 lets startScan run again.
	 */
	public void cancelScans() {
		if (handler != null) {
			handler.removeMessages(WifiCellIdHandler.MSG_WIFI_UPDATE);
			handler.removeMessages(WifiCellIdHandler.MSG_WIFI_CACHE);
			handler.removeMessages(WifiCellIdHandler.MSG_WIFI_DETECT);
			handler.removeMessages(WifiCellIdHandler.MSG_WIFI_RESET);
			handler.removeMessages(WifiCellIdHandler.MSG_WIFI_STOP);
		}
		if (scanHandler != null)
			scanHandler.removeCallbacksAndMessages(null);
		powerState = 1;
		setSensorType(1);
	}

	/**
	 * Created in run(), so it handles messages on the worker looper; the weak reference lets the
	 * sensor be collected, after which messages are ignored. DETECT and CACHE are accepted but do
	 * nothing.
	 */
	protected static class WifiCellIdHandler extends Handler {
		protected WeakReference<WifiCellIdSensor> owner;

		static final int MSG_WIFI_UPDATE = 1;
		static final int MSG_WIFI_START = 2;
		static final int MSG_WIFI_DETECT = 3;
		static final int MSG_WIFI_CACHE = 4;
		static final int MSG_WIFI_STOP = 5;
		static final int MSG_WIFI_RESET = 6;
		static final int MSG_WIFI_QUIT = 7;

		public WifiCellIdHandler(WifiCellIdSensor owner) {
			super();
			this.owner = new WeakReference<WifiCellIdSensor>(owner);
		}

		@Override
		public void handleMessage(Message msg) {
			WifiCellIdSensor wifiCellIdSensor;

			if (msg == null || (wifiCellIdSensor = this.owner.get()) == null)
				return;

			switch (msg.what) {
			case MSG_WIFI_UPDATE: {
				// reportCellData takes the same lock again, which Java allows because monitors are
				// reentrant.
				synchronized (wifiCellIdSensor.cellData) {
					wifiCellIdSensor.reportCellData();
				}
				break;
			}
			case MSG_WIFI_START: {
				wifiCellIdSensor.startScan();
				break;
			}
			case MSG_WIFI_DETECT: {
				break;
			}
			case MSG_WIFI_CACHE: {
				break;
			}
			case MSG_WIFI_STOP: {
				wifiCellIdSensor.cancelScans();
				break;
			}
			case MSG_WIFI_RESET: {
				wifiCellIdSensor.resetScan();
				break;
			}
			case MSG_WIFI_QUIT: {
				// Quitting the looper ends run() and so the worker thread; messages still queued
				// are discarded.
				wifiCellIdSensor.quitLooper3();
				break;
			}
			default: {
				Log.alwaysError(WifiCellIdHandler.class.getName(), "Unexpected message!");
				break;
			}
			}
		}
	}

	@Override
	public void start() {
		Log.alwaysWarn(WifiCellIdSensor.class.getName(), "Starting Wifi Cell-Id sensors from native .....");
		changeState(0, 0);
	}

	@Override
	public void stop() {
		Log.alwaysWarn(WifiCellIdSensor.class.getName(), "Stoping Wifi cell-id sensors from native .....");
		changeState(1, 0);
	}
}
