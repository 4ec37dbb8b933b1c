/*
 * Owns one instance of each sensor (Wi-Fi, BLE, MEMS, magnetometer, OS location, Wi-Fi cell id and
 * cell info) and hands them out, building each one only when it is first needed. Native code gets
 * sensors through create, which builds the sensor for a TSENSORTYPE or passes a new observer to
 * the existing one. setSensorsEnabled builds any missing sensors and then starts or stops each one
 * by its flag. The Wi-Fi and BLE sensors also report to this manager, whose onSensorData turns
 * their batches into access-point and beacon counts for the optional location listener. Wake-lock
 * requests are gated by API level and by presence in an OS geofence or beacon region.
 */
package com.telmeno.naosdk.managers;

import android.Manifest;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telmeno.helpers.Log;
import com.telmeno.models.BasePayload;
import com.telmeno.models.BleBeaconPayload;
import com.telmeno.models.SampleSink;
import com.telmeno.models.WifiScanBatch;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.ISensorProxy;
import com.telmeno.naosdk.api.ISensorProxyFactory;
import com.telmeno.naosdk.api.LoggerNaoLocationListener;
import com.telmeno.naosdk.api.TSENSORTYPE;
import com.telmeno.naosdk.api.UuidMap;
import com.telmeno.naosdk.controllers.AndroidGeofencingService;
import com.telmeno.naosdk.controllers.WakeUpScanController;
import com.telmeno.sensors.BleSensor;
import com.telmeno.sensors.BleSensor2;
import com.telmeno.sensors.CellInfoSensor;
import com.telmeno.sensors.MagnetoSensor;
import com.telmeno.sensors.MemsSensor;
import com.telmeno.sensors.OsLocSensor;
import com.telmeno.sensors.WifiCellIdSensor;
import com.telmeno.sensors.WifiSensor;

import java.util.ArrayList;

/**
 * public facade of all managed sensors / sensor as services
 */
public class SensorManager2 extends ISensorProxyFactory implements SampleSink {
	/**
	 * object synchronisation lock
	 */
	private Object lock = new Object();
	/**
	 * Each sensor field starts null and is filled by initSensors or create; the other methods
	 * check for null before use, because BLE creation can fail.
	 */
	protected WifiSensor wifiSensor;
	protected MemsSensor memsSensor;
	protected MagnetoSensor memsMagnetoSensor;
	protected BleSensor bleSensor;
	protected OsLocSensor locosSensor;

	/**
	 * wifi cell id sensor if available
	 */
	protected WifiCellIdSensor cellIdSensor;
	protected CellInfoSensor cellInfoSensor;
	/**
	 * context the sensor manager is operating in
	 */
	private ContextWrapper context;

	/**
	 * Optional receiver of the access-point and beacon counts; while it is null, onSensorData
	 * drops the counts.
	 */
	private LoggerNaoLocationListener locationListener;

	/**
	 * create sensor manager...
	 * 
	 * @param context
	 *            activity
	 */
	public SensorManager2(final ContextWrapper context) {
		this.context = context;
	}

	/**
	 * initialize required sensors as services
	 */
	private void initSensors() {

		// Each sensor is built only if it is still null, so repeated setSensorsEnabled calls keep
		// the existing instances and their observers. Here only the Wi-Fi and BLE sensors report
		// to this manager, and the others are built with a null observer.
		if (wifiSensor == null) {
			wifiSensor = new WifiSensor(context, null, false);
			wifiSensor.setObserver(this);
		}

		if (bleSensor == null) {
			// bleSensor stays null when permissions are missing or the API level is below 18, and
			// the sensor then gets no observer.
			if( initBleSensor(context, null) ){
				bleSensor.setObserver(this);
			}
		}

		if (memsSensor == null) {
			memsSensor = new MemsSensor(context, null);
		}

		if (locosSensor == null) {
			locosSensor = new OsLocSensor(context, null);
		}
		if (memsMagnetoSensor == null) {
			// Built after memsSensor, so it receives a non-null MEMS sensor as its second
			// argument.
			memsMagnetoSensor = new MagnetoSensor(context, memsSensor);
		}
		if (cellIdSensor == null) {
			cellIdSensor = new WifiCellIdSensor(context, null);
		}
		if(cellInfoSensor == null) {
			cellInfoSensor = new CellInfoSensor(context, null);
		}
	}

	private boolean hasBluetoothPermissions(ContextWrapper context){
		int permCheckBLE = context.getApplicationContext().checkCallingOrSelfPermission(
				Manifest.permission.BLUETOOTH);
		int permCheckBLEAdmin = context.getApplicationContext().checkCallingOrSelfPermission(
				Manifest.permission.BLUETOOTH_ADMIN);
		// Both BLUETOOTH and BLUETOOTH_ADMIN must be granted; if either is missing, no BLE sensor
		// is created.
		if(permCheckBLE == PackageManager.PERMISSION_GRANTED && permCheckBLEAdmin == PackageManager.PERMISSION_GRANTED){
			return true;
		}else{
			Log.alwaysWarn(SensorManager2.class.getName(), "BLUETOOTH permission not granted to the given package ...");
			return false;
		}
	}

	private boolean initBleSensor(ContextWrapper context, ISensorObserver sensorObserver){
		if(!hasBluetoothPermissions(context)){
			return false;
		}
		if (android.os.Build.VERSION.SDK_INT >= 18) {
			Log.alwaysWarn(SensorManager2.class.getName(), "Device on version >= 4.3 " + " -> Create " + "BleSensor43");
			// Assigned before the support check, so on a device without BLE support the field is
			// non-null while false is returned, and the null checks keep it from being rebuilt.
			bleSensor = new BleSensor2(context, sensorObserver);
			if (bleSensor.isBleSupported()) {
				return true;
			} else {
				Log.alwaysWarn(SensorManager2.class.getName(), "BlueTooth LE not suported for this device: " + android.os.Build.MODEL);
				return false;
			}
		} else {
			// version of device not supported
			Log.alwaysWarn(SensorManager2.class.getName(),
					"BlueTooth not started for this android version : " + android.os.Build.VERSION.SDK_INT);
			return false;
		}
	}

	public BleSensor getBleSensor(){
		return bleSensor;
	}
	/**
	 * observe data from sensors.
	 */
	@Override
	public void onSensorData(BasePayload payload) {
		// The lock is used only here, so payloads arriving from the Wi-Fi and BLE sensors reach
		// the listener one at a time.
		synchronized (lock) {
			// Classes are compared exactly, so a subclass of either payload type matches neither
			// branch and is ignored, as is any other payload.
			if(payload.getClass()==WifiScanBatch.class) {
				WifiScanBatch batch = (WifiScanBatch) payload;
				int wifiAPcount = batch.entryCount();
				if(locationListener != null)
					locationListener.NotifyWifiAPsNumberUpdate(wifiAPcount);
			} else if(payload.getClass() == BleBeaconPayload.class)
			{
				BleBeaconPayload beaconBatch = (BleBeaconPayload)payload;
				int beaconCount = beaconBatch.getRecordCount();
				if(locationListener != null)
					locationListener.NotifyBleBeaconsNumberUpdate(beaconCount);
			}	
		}
	}

	/**
	 * Set the Naolocation listener
	 * @param listener
	 */
	public void setLocationListener(LoggerNaoLocationListener listener)
	{
		locationListener = listener;
	}
	
	
 
	@Override
	public void onLoggerStateChanged(boolean state) {
		 
		
	}

	public void setSensorsEnabled(boolean wifi, boolean ble, boolean mems, boolean locos) {
		initSensors();

		// Cell id follows the wifi flag. changeState(0, 1) starts a sensor and changeState(1, 1)
		// stops it, as the log lines pair them.
		if (cellIdSensor !=null && wifi) {
			cellIdSensor.changeState(0, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Starting wifi cell-d sensors from logger .....");

		} else if (cellIdSensor !=null && !wifi) {
			cellIdSensor.changeState(1, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Stoping wifi cell-d sensors from logger .....");
		}

		if (wifiSensor != null && wifi) {
			wifiSensor.changeState(0, 1);
			Log.alwaysWarn(SensorManager2.class.getName()
					, "Starting wifi sensors from logger .....");

		} else if (wifiSensor != null && !wifi) {
			wifiSensor.changeState(1, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Stoping wifi sensors from logger .....");
		}

		if (bleSensor != null && ble) {
			bleSensor.changeState(0, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Starting ble sensors from logger .....");
		} else if (bleSensor != null && !ble) {
			bleSensor
					.changeState(1, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Stoping ble sensors from logger .....");
		}

		if (locosSensor != null && locos) {
			locosSensor.changeState(0, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Starting locos sensors from logger .....");
		} else if (locosSensor != null && !locos) {
			locosSensor
					.changeState(1, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Stoping locos sensors from logger .....");

		}

		if (memsSensor != null && mems) {
			memsSensor.changeState(0, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Starting mems sensors from logger .....");

		} else if (memsSensor != null && !mems) {
			memsSensor
					.changeState(1, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Stoping mems sensors from logger .....");
		}

		// The magnetometer shares the mems flag with the MEMS sensor.
		if (memsMagnetoSensor != null && mems) {
			memsMagnetoSensor.changeState(0, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Starting mems magneto sensors from logger .....");

		} else if (memsMagnetoSensor != null && !mems) {
			memsMagnetoSensor
					.changeState(1, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Stoping mems magneto sensors from logger .....");
		}

		// Cell info follows the ble flag, not a flag of its own. For example,
		// setSensorsEnabled(true, false, true, true) starts Wi-Fi, cell id, MEMS, magnetometer and
		// OS location, but stops BLE and cell info.
		if (cellInfoSensor != null && ble) {
			cellInfoSensor.changeState(0, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Starting cell info sensors from logger .....");

		} else if (cellInfoSensor != null && !ble) {
			cellInfoSensor
					.changeState(1, 1);
			Log.alwaysWarn(SensorManager2.class.getName(),
					"Stoping cell info sensors from logger .....");
		}

	}

	public void stopSensors()
	{
		// quitLooper is called on five sensors; cellIdSensor and cellInfoSensor are not handled
		// here, and no field is cleared.
		if (wifiSensor != null) {
			Log.alwaysWarn(SensorManager2.class.getName(),
					"quit wifi sensor  .....");
			wifiSensor.quitLooper();
			
		}
		if (bleSensor != null) {
			Log.alwaysWarn(SensorManager2.class.getName(),
					"quit ble sensor  .....");
			bleSensor.quitLooper();

		}
		if (locosSensor != null) {
			Log.alwaysWarn(SensorManager2.class.getName(),
					"quit osloc sensor  .....");
			locosSensor.quitLooper();

		}
		if (memsSensor != null) {
			Log.alwaysWarn(SensorManager2.class.getName(),
					"quit mems sensor  .....");
			memsSensor.quitLooper();

		}
		if (memsMagnetoSensor != null) {
			Log.alwaysWarn(SensorManager2.class.getName(),
					"quit mems magneto sensor  .....");
			memsMagnetoSensor.quitLooper();

		}
		
	}

	/**
	 * when we are requested to reset {@link BleSensor} we use this call to do
	 * so...
	 * 
	 * @param resetEnabled
	 */
	@Override
	public void bleResetEnabled(boolean resetEnabled) {
		// Does nothing until a BLE sensor exists.
		if (bleSensor != null) {
			bleSensor.setResetEnabled(resetEnabled);
		}
	}

	@Override
	public ISensorProxy create(TSENSORTYPE sensorType, ISensorObserver sensorObserver) {
		Log.restricted(SensorManager2.class.getName(), "Create ISensorProxy from native : " + sensorType);
		// Each case builds the sensor with the native observer when it is absent, or else passes
		// that observer to setObserver, and then returns the instance, so repeated calls for one
		// type share a single sensor.
		switch (sensorType) {
		case WIFI:
			if (wifiSensor == null) {
				wifiSensor = new WifiSensor(context, sensorObserver, false);
			} else {
				wifiSensor.setObserver(sensorObserver);
			}
			// Registering this manager lets onSensorData receive the Wi-Fi scan batches used for
			// the access-point count.
			wifiSensor.setObserver(this);
			return wifiSensor;
		case BLE:
			if (bleSensor == null) {
				if( initBleSensor(context, sensorObserver) ){
					bleSensor.setObserver(this);
				}
			} else {
				bleSensor.setObserver( sensorObserver);
				bleSensor.setObserver(this);
			}
			// Asking for BLE also creates the cell-info sensor with no observer, in line with
			// setSensorsEnabled tying cell info to the ble flag; a later CELLINFO request attaches
			// its observer.
			if(cellInfoSensor == null){
				cellInfoSensor = new CellInfoSensor(context, null);
			}
			// This may be null when initBleSensor found missing permissions or an API level below
			// 18.
			return bleSensor;
		case MEMS:
			if (memsSensor == null) {
				memsSensor = new MemsSensor(context, sensorObserver);
			} else {
				memsSensor.setObserver( sensorObserver);
			}
			return memsSensor;
		case LOCOS:
			if (locosSensor == null) {
				locosSensor = new OsLocSensor(context, sensorObserver);
			} else {
				locosSensor.setObserver( sensorObserver);
			}
			return locosSensor;
		case MEMS_MAGNETO:
			// On creation the magnetometer gets memsSensor, not sensorObserver. MEMS should be
			// created first, because if memsSensor is still null, null is passed.
			if (memsMagnetoSensor == null) {
				memsMagnetoSensor = new MagnetoSensor(context, memsSensor);
			} else {
				memsMagnetoSensor.setObserver( sensorObserver );
			}
			return memsMagnetoSensor;
		case CELLID:
			if (cellIdSensor == null) {
				cellIdSensor = new WifiCellIdSensor(context,
						sensorObserver);
			} else {
				cellIdSensor.setObserver( sensorObserver);
			}
			return cellIdSensor;
		case CELLINFO:
			if(cellInfoSensor == null){
				cellInfoSensor = new CellInfoSensor(context,
						sensorObserver);
			} else {
				cellInfoSensor.setObserver(sensorObserver);
			}
			return cellInfoSensor;
		default:
			Log.alwaysWarn(SensorManager2.class.getName(),
					"sensorType problem ...");
			// Unknown types give null, which callers must handle.
			return null;
		}
	}

	@Override
	public void releaseWakelock(boolean isCheckScreenOn) {
		if(isCheckScreenOn)
		{
			// From API 26 (O) the flag is true without checking geofences, but the early return
			// also needs an API level below O. So only pre-O devices inside an OS geofence keep
			// the lock: on API 25 inside a geofence the call returns, and on API 28 it always
			// releases.
			boolean isInsideGeofences = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
					|| AndroidGeofencingService.isInsideOSGeofence(context);
			if(isInsideGeofences && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
				return;
		}
		
		NaoServiceManager.releaseWakeLock();
	}

	@Override
	public void requestWakelock(boolean isCheckScreenOn) {
		if(isCheckScreenOn)
		{
			// For a given API level only one of the two checks can be true: below O it asks about
			// the OS geofence, and from O on it asks about the beacon region. If that check is
			// false, nothing is acquired; without isCheckScreenOn the lock is always requested.
			boolean isInsideGeofences = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
					&& AndroidGeofencingService.isInsideOSGeofence(context);

			boolean isInsideBeacon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) &&
                  WakeUpScanController.isInsideBeaconRegion(context);


			if(!isInsideGeofences && !isInsideBeacon)
				return;
		}
		
		NaoServiceManager.acquireWakeLock(context.getApplicationContext());
	}

	@Override
	public void setBLEDevicesScanFilter(ArrayList<String> macs) {
		if(bleSensor != null )
		{
			// macs is read only when a BLE sensor exists; otherwise the filter is dropped.
			Log.alwaysWarn("SCANFILTER", "size: " + macs.size());
			bleSensor.setScanFilter(macs);
		}
	}

	@Override
	public void setUuidMap(UuidMap uuidMap) {
		// Ignored when no BLE sensor was created.
		if(bleSensor != null) {
			bleSensor.setUuidMap(uuidMap);
		}
	}
}
