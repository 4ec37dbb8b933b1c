/*
 * Turns Android LocationManager updates from the network and GPS providers into LocationPacket
 * data for a sample sink and the sensor observer. The constructor starts a worker thread whose
 * run() obtains the location manager and creates the shared handler and locationBuffer, then
 * loops. startSensing and stopSensing only post messages to that handler, so startUpdates and
 * stopUpdates run on the worker thread. sensorType is 0 until run() obtains a manager, 1 when
 * available and 2 while updates are requested. Every fix, and every externally supplied location,
 * is written into the single locationBuffer under its lock before being published.
 */
package com.telmeno.sensors;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telmeno.helpers.Log;
import com.telmeno.models.AbstractSensorWorker;
import com.telmeno.models.LocationPacket;
import com.telmeno.models.SampleSink;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.lang.ref.WeakReference;

public class OsLocSensor extends AbstractSensorWorker implements LocationListener {
	private LocationManager locationManager;
	private SampleSink sampleSink;
	/**
	 * Static, so it is shared by every instance; each run() replaces it with a handler bound to
	 * its own sensor and worker looper.
	 */
	protected static OsLocSensor.LocationHandler handler;

	private LocationPacket locationBuffer;
	/**
	 * True while update requests are registered; it keeps startUpdates from requesting twice and
	 * is cleared by stopUpdates.
	 */
	boolean requesting = false;

	/**
	 * Last provider status seen by onStatusLevel; it starts at 0, so a first status of 0 changes
	 * nothing.
	 */
	private int currentLevel = 0;
	/**
	 * Minimum time between updates passed to requestLocationUpdates; 0 together with the 0 m
	 * distance asks for every fix.
	 */
	private long minTimeMs = 0;

	public OsLocSensor(ContextWrapper context, ISensorObserver obs) {

		setObserver(obs);
		this.context = context;
		sensorType = 0;
		workerThread = new Thread(this);
		workerThread.setName("OSLOC_Thread");
		workerThread.start();

	}
	
	/**
	 * Static check with its own LocationManager: true when either the network or the GPS provider
	 * is enabled, false when neither is or the query throws.
	 */
	public static boolean isLocationAvailable(ContextWrapper context)
	{
		boolean islocationAvailable = false;
		LocationManager tempLocmanager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		try{
			if(!tempLocmanager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) 
					&& !tempLocmanager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			} else {
				islocationAvailable = true;
			}
		}catch (Exception e)
		{
			Log.alwaysError("OSLocSensor", "Exception in OSLocSensor: checkLocationProviders Enabled  > "+ e.getMessage());
		}
		return islocationAvailable;
	}

	/**
	 * Called on the worker thread, whose Looper receives the provider callbacks. Only state 1 with
	 * a manager can start, and success moves to state 2 with powerState 0. Any exception removes
	 * whatever request already went through (network when GPS fails), leaves state 1 and so
	 * returns false.
	 */
	private boolean startUpdates() {

		Log.restricted(OsLocSensor.class.getName(), "startSensorImpl mStatus >> " + sensorType+", mLocManager != null: "+(locationManager != null));

		boolean status = false;
		// state 1: available, state 2: running
		if (sensorType == 1 && locationManager != null) {
			try {
				if (!requesting) {
					Log.restricted(this.getClass().getName(), "requestLocationUpdates...Network");

					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTimeMs, 0, this);

					Log.restricted(this.getClass().getName(), "requestLocationUpdates...GPS");

					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeMs, 0, this);

					requesting = true;
				}
				sensorType = 2;
				powerState = 0;
			}
			catch (SecurityException e) {
				Log.alwaysError(OsLocSensor.class.getName(), "SecurityException in startSensor() > " + e.getMessage());
				locationManager.removeUpdates(this);
			} catch (IllegalArgumentException e) {
				Log.alwaysError(OsLocSensor.class.getName(), "IllegalArgumentException in startSensor() > "
						+ e.getMessage());
				locationManager.removeUpdates(this);
			} catch (RuntimeException e) {
				Log.alwaysError(OsLocSensor.class.getName(), "RuntimeException in startSensor(): " + e.getMessage());
				locationManager.removeUpdates(this);
			}
		} else {
			Log.alwaysWarn(OsLocSensor.class.getName(), "Cannot start Network Listener because previous status = "
					+ sensorType);
		}

		Log.restricted(OsLocSensor.class.getName(), "startSensorImpl mStatus >> " + sensorType);

		status = (sensorType == 2);
		return status;
	}

	private void stopUpdates() {
		// Does nothing unless running; removing the updates and clearing requesting lets a later
		// start request them again.
		if (sensorType == 2 && locationManager != null) {
			locationManager.removeUpdates(this);
			requesting = false;
			sensorType = 1;
			powerState = 1;
		}

	}

	/**
	 * Stamps the entry with the location's own time, unlike onLocationChanged which uses the
	 * current clock, and notifies only the observer. run() must have created locationBuffer first,
	 * since synchronizing on null throws NullPointerException.
	 */
	public void onExternalLocation(android.location.Location crowdLoc) {
		synchronized (locationBuffer) {

			Log.restricted(this.getClass().getName(), " onExternalLocationChanged");

			locationBuffer.update(crowdLoc.getTime(), crowdLoc);

			if (this.observer != null) {
				this.observer.notifyOfNewData(TSENSORTYPE.LOCOS, locationBuffer.toLocationBytes());
			}

		}
	}

	@Override
	public boolean startSensing() {
		boolean status = false;
		// True means the start message was posted, not that updates started; it is false before
		// run() has created the handler.
		if (handler != null) {
			handler.sendEmptyMessage(LocationHandler.MSG_LOCATION_START);
			status = true;
		}
		return status;
	}

	/**
	 * Forwards availability to the sink only when the status differs from the last one, e.g. 0
	 * then AVAILABLE sets it true once and a repeated AVAILABLE is ignored.
	 */
	public void onStatusLevel(int status) {
		if (status != currentLevel) {
			if (status != LocationProvider.AVAILABLE) {
				if (sampleSink != null)
					sampleSink.setLocationAvailable(false);
			} else if (sampleSink != null) {
				sampleSink.setLocationAvailable(true);
			}

			currentLevel = status;
		}
	}

	/**
	 * Result is true when either provider is enabled; any exception is logged and yields false.
	 */
	public boolean checkProviders() {
		boolean providerOn = false;
		try {
			if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
					&& !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			} else {
				providerOn = true;
			}
		} catch (Exception e) {
			Log.alwaysError(OsLocSensor.class.getName(), "Exception in OSLocSensor: checkLocationProviders Enabled  > "
					+ e.getMessage());
		}
		return providerOn;
	}
	
	@Override
	public void stopSensing() {
		if (handler != null) {
			handler.sendEmptyMessage(LocationHandler.MSG_LOCATION_STOP);
		}
	}

	@Override
	protected void finalize() {
	}

	@Override
	public boolean isActive() {
		return checkProviders();
	}

	@Override
	public boolean isRunning() {
		return sensorType == 2;
	}

	@Override
	public void onLocationChanged(Location location) {
		// A fix that carries an accuracy counts as the provider being available.
		if (location.hasAccuracy())
			onStatusLevel(LocationProvider.AVAILABLE);

		synchronized (locationBuffer) {
			// Entries are stamped with receipt time; the lock keeps the update, the sink publish
			// and the byte encoding together, apart from onExternalLocation.
			long _now = System.currentTimeMillis();
			locationBuffer.update(_now, location);

			Log.restricted(this.getClass().getName(), "OS location update; accuracy : " + location.getAccuracy()
					+ " meters");

			if (sampleSink != null)
				sampleSink.publishLocation(locationBuffer);

			if (this.observer != null) {
				this.observer.notifyOfNewData(TSENSORTYPE.LOCOS, locationBuffer.toLocationBytes());
			}

		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.alwaysWarn(OsLocSensor.class.toString(), "[" + provider + "] Provider is disabled");
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.alwaysWarn(OsLocSensor.class.toString(), "[" + provider + "] Provider is enabled");
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		onStatusLevel(status);
	}
	
	@Override
	public void pause() {

	}

	@Override
	public void reset() {
		// Stops, then starts again only if it was running before, so a stopped sensor stays
		// stopped.
		int prevState = sensorType;
		changeState(1, 0);
		if (prevState == 2)
			changeState(0, 0);

	}

	@Override
	public void resume() {

	}

	@Override
	public void run() {
		Looper.prepare();
		looper = Looper.myLooper();
		// sensorType stays 0 when no manager is obtained, which startUpdates rejects; the handler
		// and buffer are still created, so messages are still handled.
		if (context != null) {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}

		if (locationManager == null) {
			Log.alwaysError(OsLocSensor.class.getName(), "Error : Cannot initialize OS Location Service");
		} else {
			sensorType = 1;
			checkProviders();
		}
		handler = new LocationHandler(this);
		locationBuffer = new LocationPacket();
		powerState = 1;
		Looper.loop();

	}

	public void setConfigParam(SensorConfigParam obj) {
	}

	public void setPowerMode(TSENSORPOWERMODE powerMode) {
	}

	public void start() {
		Log.alwaysWarn(OsLocSensor.class.getName(), "Starting OSLoc sensors from native .....");
		changeState(0, 0);
	}

	public void stop() {
		Log.alwaysWarn(OsLocSensor.class.getName(), "Stoping OSLoc sensors from native .....");
		changeState(1, 0);
	}

	/**
	 * Carries start and stop onto the worker looper it was created on; the weak reference lets the
	 * sensor be collected, after which messages are dropped.
	 */
	protected static class LocationHandler extends Handler {
		protected WeakReference<OsLocSensor> owner;

		static final int MSG_LOCATION_START = 1;
		static final int MSG_LOCATION_STOP = 2;

		public LocationHandler(OsLocSensor locationSensor) {
			super();
			owner = new WeakReference<OsLocSensor>(locationSensor);

		}

		@Override
		public void handleMessage(Message msg) {
			OsLocSensor locationSensor;

			if (msg == null || (locationSensor = this.owner.get()) == null)
				return;

			switch (msg.what) {
			case MSG_LOCATION_START: {
				locationSensor.startUpdates();
				break;
			}
			case MSG_LOCATION_STOP: {
				locationSensor.stopUpdates();
				break;
			}
			default: {
				Log.alwaysError(LocationHandler.class.getName(), "Unexpected message!");
				break;
			}
			}
		}
	}

}
