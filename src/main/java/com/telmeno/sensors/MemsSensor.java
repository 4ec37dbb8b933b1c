/*
 * Collects motion sensor readings from the Android SensorManager into batches and hands each batch
 * on roughly once a second. A worker thread only runs a Looper, while startSensing moves
 * sensorType from 1 (available) to 2 (running) and registers listeners, and stopSensing
 * unregisters them and returns to 1. On the first event after a start, onSensorChanged anchors a
 * time base. For each event, handleEvent folds the reading into the shared memsData sample and
 * copies that sample into memsBuffer whenever the event timestamp moves on. flushBuffer then sends
 * memsBuffer to the sink and observer and starts a new one.
 */
package com.telmeno.sensors;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

import com.telmeno.helpers.Log;
import com.telmeno.models.AbstractSensorWorker;
import com.telmeno.models.SampleSink;
import com.telmeno.models.SensorBatchPacket;
import com.telmeno.models.SensorSample;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.util.List;

public class MemsSensor extends AbstractSensorWorker implements SensorEventListener {
	/**
	 * Timestamp in nanoseconds of the event that last opened a new sample; zero means no sample
	 * has been started since initSensors, so the first event is not copied into the batch.
	 */
	private long lastTimestamp;
	private SensorManager sensorManager;
	private List<Sensor> sensorList;
	private SensorSample memsData;
	/**
	 * Nine-element array passed as the second (inclination) output argument of getRotationMatrix.
	 */
	private float[] gravity;
	private float[] rotationMatrix;
	private float[] orientation;
	private SampleSink sampleSink;
	private SensorBatchPacket memsBuffer;

	private float[] rawValues;
	private float[] currentValues;

	/**
	 * Event timestamp in nanoseconds, captured on the first event together with wallClockStart
	 * from System.currentTimeMillis(); handleEvent converts later event times to wall-clock
	 * milliseconds from this pair.
	 */
	private long startTimestamp;
	private long wallClockStart;

	/**
	 * Event time of the last flush; onSensorChanged flushes once an event is more than 1e9 ns (one
	 * second) past it.
	 */
	private long lastEventTime;
	private boolean firstEvent;
	
	/**
	 * Set true by initSensors when pendingState is 1; nothing in this class sets it back, so once
	 * set the gyroscope is also registered on every later start.
	 */
	private boolean gyroEnabled = false;

	private int displayRotation;

	/**
	 * run() never reads context, so starting the thread before context is stored is harmless; a
	 * null context leaves sensorType at -1 and startSensing then refuses to start.
	 */
	public MemsSensor(ContextWrapper context, ISensorObserver obs) {

		setObserver(obs);
		workerThread = new Thread(this);
		workerThread.setName("MS_Thread");
		workerThread.start();
		if (context != null) {
			this.context = context;
		}
		sensorType = context != null ? 1 : -1;
	}

	private synchronized void handleEvent(SensorEvent event) {
		if (memsData == null || memsBuffer == null)
			return;
		// A timestamp more than 1 ns past the previous one begins a new sample: the finished
		// memsData is copied into the batch and its gyroscope cleared, so a sample without a gyro
		// event carries zeros. Events sharing a timestamp merge into one sample.
		if (event.timestamp - lastTimestamp > 1) {
			if (lastTimestamp > 0) {
				SensorSample sample = new SensorSample(memsData);
				memsBuffer.addSample(sample);
				memsData.gyroscope[0] = 0.0F;
				memsData.gyroscope[1] = 0.0F;
				memsData.gyroscope[2] = 0.0F;
			}
			lastTimestamp = event.timestamp;
		}
		// Maps the event clock onto wall-clock milliseconds, e.g. wallClockStart 1000,
		// startTimestamp 5 000 000 000 ns and event 5 250 000 000 ns give 1000 + 250 = 1250.
		long ts = wallClockStart + (event.timestamp - startTimestamp) / 1000000L;

		memsData.timestamp = ts;

		// state 2: running
		if (sensorType == 2) {
			displayRotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay()
					.getRotation();
			// rawValues keeps the unrotated reading, while currentValues is remapped into display
			// axes below; ROTATION_0 leaves it as it is.
			currentValues = event.values.clone();
			rawValues = currentValues.clone();

			if (displayRotation == Surface.ROTATION_270) {
				currentValues[0] = event.values[1];
				currentValues[1] = -event.values[0];
			} else if (displayRotation == Surface.ROTATION_90) {
				// At ROTATION_90 a reading (3, 4, z) becomes (-4, 3, z); z is never remapped.
				currentValues[0] = -event.values[1];
				currentValues[1] =  event.values[0];
			} else if (displayRotation == Surface.ROTATION_180) {
				currentValues[0] = -event.values[0];
				currentValues[1] = -event.values[1];
			}

			// convert to g-force
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER
					|| event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION
					|| event.sensor.getType() == Sensor.TYPE_GRAVITY) {
				// Negates and scales into units of g, so 9.80665 m/s² becomes -1.0; only these
				// three accelerometer-style types are scaled.
				for (int i = 0; i < 3; i++)
					currentValues[i] = -currentValues[i] / SensorManager.GRAVITY_EARTH;
			}

			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				memsData.acceleration = currentValues.clone();
				memsBuffer.setBitOne(true);
				memsData.position = currentValues.clone();
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				memsData.magnetometer = currentValues.clone();
				memsBuffer.setBitFour(true);
				memsData.accuracy = event.accuracy;

				// rawValues and event.values both hold this unrotated magnetic reading. Heading is
				// the azimuth in degrees plus 90 per Surface rotation step, so azimuth π/2 at
				// ROTATION_90 (value 1) gives 90 + 90 = 180; the sum is not wrapped and can exceed
				// 360.
				SensorManager.getRotationMatrix(rotationMatrix, gravity, rawValues, event.values);
				SensorManager.getOrientation(rotationMatrix, orientation);
				memsData.heading = (float) Math.toDegrees(orientation[0]) + (90 * displayRotation);
				break;
			case Sensor.TYPE_GYROSCOPE:
				memsData.gyroscope = currentValues.clone();
				memsBuffer.setBitTwo(true);
				break;
			case Sensor.TYPE_GRAVITY:
				memsData.position = currentValues.clone();
				break;
			case Sensor.TYPE_LINEAR_ACCELERATION:
				memsData.position = currentValues.clone();
				break;
			case Sensor.TYPE_ROTATION_VECTOR:
				memsData.velocity = currentValues.clone();
				memsBuffer.setBitThree(true);

				// Same azimuth-plus-rotation computation as the heading, here taken from the
				// rotation vector and stored in speed, while the remapped vector goes to velocity.
				SensorManager.getRotationMatrixFromVector( rotationMatrix, event.values);
				SensorManager.getOrientation( rotationMatrix, orientation );
				memsData.speed = (float)Math.toDegrees(orientation[0]) + (90 * displayRotation);
				break;
			}
		}
	}

	/**
	 * Resets the per-run state (new sample and batch, zeroed timestamps, firstEvent) so each start
	 * re-anchors the time base, then registers the selected types; it returns true, and a type the
	 * device lacks is simply absent from the list.
	 */
	private boolean initSensors() {
		memsData = new SensorSample();
		memsBuffer = new SensorBatchPacket();

		currentValues = new float[3];
		rawValues = new float[3];

		orientation = new float[3];
		rotationMatrix = new float[9];
		gravity = new float[9];
		lastTimestamp = 0;

		lastEventTime = 0;
		firstEvent = true;

		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);

		for (Sensor s : sensorList) {
			boolean register = false;
			switch (s.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
			case Sensor.TYPE_GRAVITY:
			case Sensor.TYPE_LINEAR_ACCELERATION:
			case Sensor.TYPE_ROTATION_VECTOR:
				register = true;
				break;
			case Sensor.TYPE_GYROSCOPE:
				if(pendingState == 1)
					gyroEnabled = true;
				
				register = gyroEnabled;
				break;
			}
			if (register){
				registerSensor(s);
			}
		}

		return true;
	}

	/**
	 * Removes this listener from every sensor it is registered for; it does nothing before
	 * initSensors has fetched the manager.
	 */
	synchronized private void unregisterAll() {
		SensorManager sensorManager;

		if ((sensorManager = this.sensorManager) != null) {
			sensorManager.unregisterListener(this);
		}
	}

	/**
	 * Acts only while running: it sends the current batch to the sink and the observer, then
	 * replaces it so the next second's samples start in an empty batch.
	 */
	private void flushBuffer() {

		if (sensorType == 2) {
			if (this.sampleSink != null && memsBuffer != null) {
				sampleSink.publishBatch(memsBuffer);
			}
			if(this.observer != null) {
				this.observer.notifyOfNewData(TSENSORTYPE.MEMS, memsBuffer.toBatchBytes());
			}
			memsBuffer = new SensorBatchPacket();
		}

	}

	public void registerSensor(Sensor sensor) {
		Log.restricted(MemsSensor.class.getName(), "registerSensor : " + sensor.getName());
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public boolean startSensing() {
		// Only state 1 can start, so a second start while running is refused with false.
		if (sensorType != 1) {
			Log.alwaysWarn(MemsSensor.class.getName(), "Cannot start MEMS sensor: previous state = " + sensorType);
			return false;
		}
		if (initSensors()) {
			sensorType = 2;
			powerState = 0;
			return true;
		}
		sensorType = -1;
		Log.alwaysWarn(MemsSensor.class.getName(), "Cannot start MEMS sensor: not available = " + sensorType);
		return false;
	}

	public void unregisterSensor(Sensor sensor) {
		sensorManager.unregisterListener(this, sensor);
	}

	public boolean isAvailable() {
		if (null != context.getSystemService(Context.SENSOR_SERVICE)) {
			return true;
		}
		return false;
	}

	@Override
	public void stopSensing() {
		// Ignored unless running; afterwards state 1 lets startSensing be called again.
		if (sensorType != 2) {
			Log.restricted(MemsSensor.class.getName(), "Cannot stop MEMS sensor: previous state = " + sensorType);
			return;
		}
		unregisterAll();
		sensorType = 1;
		powerState = 1;
	}

	@Override
	protected void finalize() {
	}

	@Override
	public boolean isActive() {
		// Reports whether the sensor service exists, not whether sensing is on; isRunning answers
		// that.
		return isAvailable();
	}

	@Override
	public boolean isRunning() {
		return sensorType == 2;
	}

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event != null) {
			if (firstEvent) {
				lastEventTime = event.timestamp;
				startTimestamp = lastEventTime;
				wallClockStart = System.currentTimeMillis();
				firstEvent = false;
			}
			handleEvent(event);
			// Measured from the last flush, so with events every 20 ms the flush happens on the
			// first event more than one second after the previous one.
			double timeDiffInNanos = event.timestamp - lastEventTime;
			// flush the collected samples once more than a second has passed
			if (timeDiffInNanos > Math.pow(10.0d, 9.0d) * 1.0d) {
				lastEventTime = event.timestamp;
				flushBuffer();
			}
		}
	}

	public void pause() {

	}

	public void reset() {
		// Only while running with powerState 0 does it issue changeState(1, 0) then changeState(0,
		// 0), the same calls stop() and start() make, in that order.
		if (sensorType == 2 && powerState == 0) {
			changeState(1, 0);
			changeState(0, 0);
		}
	}

	public void resume() {

	}

	/**
	 * Runs on the worker thread: it prepares a Looper, publishes it in looper and blocks in
	 * Looper.loop until that looper quits.
	 */
	public void run() {
		Looper.prepare();
		looper = Looper.myLooper();
		powerState = 1;
		Looper.loop();
	}

	public void setConfigParam(SensorConfigParam obj) {
	}

	public void setPowerMode(TSENSORPOWERMODE powerMode) {
	}

	public void start() {
		Log.alwaysWarn(MemsSensor.class.getName(), "Starting Mems sensors from native .....");
		changeState(0, 0);
	}

	public void stop() {
		Log.alwaysWarn(MemsSensor.class.getName(), "Stoping Mems sensors from native .....");
		changeState(1, 0);
	}

}
