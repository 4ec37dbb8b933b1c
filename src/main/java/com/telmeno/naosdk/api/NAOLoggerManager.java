/*
 * Wraps a LoggerProvider to start sensor listening, the measurement loop and log recording, and
 * also receives the provider's callbacks as a LoggerNaoLocationListener. Each callback that
 * carries data or an event is re-posted as a Runnable on a Handler tied to the context's main
 * looper. The NAOInternalListener therefore runs on the main thread, after the delivering call has
 * returned.
 */
package com.telmeno.naosdk.api;

import android.content.Context;
import android.os.Handler;

import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOSyncListener;
import com.telmeno.naosdk.managers.LoggerProvider;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.ArrayList;
import java.util.List;

public class NAOLoggerManager implements LoggerNaoLocationListener {


	private LoggerProvider loggerHelper;
	private NAOInternalListener loggerListener;
	Handler mainHandler;


	public NAOLoggerManager(Context appContext,
							Class<?> serviceClass,
                            NAOInternalListener loggerListener,
                            NAOSensorsListener sensorListener){
		// Created before the provider, which receives this same Handler along with this object as
		// its listener.
		this.mainHandler = new Handler(appContext.getMainLooper());
		loggerHelper = new LoggerProvider(appContext, serviceClass, this, mainHandler, sensorListener);
		this.loggerListener = loggerListener;
	}

	public void startListeningSensors(String appKey, boolean internalLog, boolean externalLog){
		 // Registers this manager as the logger and passes the key and both logging flags through
		 // unchanged.
		 loggerHelper.registerLogger(this, appKey, internalLog, externalLog);
	 }

    public void switchSensors(boolean enableGps, boolean enableBle, boolean enableWifi, boolean enableSteps) {
        loggerHelper.setSensorsEnabled(enableGps, enableBle, enableWifi, enableSteps);
    }

	 public void startMeasurementLoop() {
		 loggerHelper.startEngine();
	 }

	 public void startLogging(String logFileName, boolean isOverwriteEnabled) {
		 loggerHelper.startLogging(logFileName, isOverwriteEnabled);
	 }

	 public void stopLogging() {
		 loggerHelper.stopLogging();
	 }

	 public void stopListening() {
		 loggerHelper.unregister();
	 }

	 public void synchronize(String apiKey, NAOSyncListener syncListener){
		 loggerHelper.synchronizeData(apiKey, syncListener);
	 }

	 public void recordMarker(long timeStamp, double firstMarkerCoordinate, double secondMarkerCoordinate, double zMarkerCoordinate, int floor){
		 // The marker is passed on as a user location: timestamp, two coordinates, z coordinate
		 // and floor.
		 loggerHelper.onNewUserLocation(timeStamp, firstMarkerCoordinate, secondMarkerCoordinate, zMarkerCoordinate, floor);
	 }


	 @Override
	 public void onNewNativeBleListArray(ArrayList<LoggerBeaconData> list) {

		 // The outer null check skips posting altogether; the inner one is checked again when the
		 // Runnable actually runs.
		 if (loggerListener != null){
			 Runnable dataTask = new Runnable() {
				 @Override
				 public void run() {
					 if (loggerListener != null){
						 // The list reference itself is handed over, so any change made to it
						 // before the Runnable runs is visible to the listener.
						 loggerListener.onBleListChanged(list);
					 }
				 }
			 };
			 mainHandler.post(dataTask);
		 }

	 }

	 @Override
	 public void onNewNativePdbFilteredBleListArray(ArrayList<LoggerBeaconData> list) {

		 if (loggerListener != null){
			 Runnable dataTask = new Runnable() {
				 @Override
				 public void run() {
					 if (loggerListener != null){
						 loggerListener.onFilteredBleListChanged(list);
					 }
				 }
			 };
			 mainHandler.post(dataTask);
		 }

	 }

	 @Override
	 public void NotifyBleBeaconsNumberUpdate(int numberOfBeacons) {

		 if (loggerListener != null){
			 Runnable beaconsTask = new Runnable() {
				 @Override
				 public void run() {
					 if (loggerListener != null){
						 loggerListener.onBleBeaconsNumberChanged(numberOfBeacons);
					 }
				 }
			 };
			 mainHandler.post(beaconsTask);
		 }
	 }

	 @Override
	 public void NotifyWifiAPsNumberUpdate(int numberOfAPs) {
		 if (loggerListener != null){
			 Runnable wifiTask = new Runnable() {
				 @Override
				 public void run() {
					 if (loggerListener != null){
						 loggerListener.onWifiAPsNumberChanged(numberOfAPs);
					 }
				 }
			 };
			 mainHandler.post(wifiTask);
		 }

	 }

	 @Override
	 public void onError(NAOERRORCODE errorcode, String msg) {
		 if (loggerListener != null){
			 Runnable errTask = new Runnable() {
				 @Override
				 public void run() {
					 if (loggerListener != null){
						 loggerListener.onError(errorcode, msg);
					 }
				 }
			 };
			 mainHandler.post(errTask);
		 }

	 }

	@Override
	public void deviceHasLimitedAccuracy() {

		if (loggerListener != null){
			Runnable accTask = new Runnable() {
				@Override
				public void run() {
					if (loggerListener != null){
						loggerListener.deviceHasLimitedAccuracy();
					}
				}
			};
			mainHandler.post(accTask);
		}

	}

	@Override
	public void onReplayComplete() {

		if (loggerListener !=null) {
			Runnable replayTask = new Runnable() {
				@Override
				public void run() {
					if (loggerListener != null) {
						loggerListener.onReplayComplete();
					}
				}
			};
			mainHandler.post(replayTask);
		}

	}



	/**
	 * Unrecoverable errors are ignored; no listener is called.
	 */
	@Override public void onUnrecoverableError() {}

	/**
	 * Reads geofence polygons for the tenant key directly from the running service's manager,
	 * bypassing the logger provider and the main handler.
	 */
	public List<CGeofencePolygon> regionsOfAllActiveAlerts(String tenantKey) {
		return NaoServiceManager.getService().getNaoContext().serviceManager.getGeofencePolygons(tenantKey);
	}
}
