package com.telmeno.sensors;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telmeno.helpers.Log;
import com.telmeno.models.AbstractSensorWorker;
import com.telmeno.models.BleBeaconPayload;
import com.telmeno.models.BleScanRecord;
import com.telmeno.models.SampleSink;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.TSENSORTYPE;
import com.telmeno.naosdk.api.UuidMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the BLE sensor: collects scan records into a payload and, on the worker thread (message
 * 1 of {@link #handler}), sends the batch to the observer and the sample sink. Subclasses do the
 * scanning itself.
 */
public abstract class BleSensor extends AbstractSensorWorker {

    /** Scan power levels. */
    public enum PowerState {
        HIGH, LOW, VERY_LOW
    }

    /** Batches are flushed at least this often while measurements arrive. */
    private static final long BATCH_PERIOD_MS = 1000;

    /**
     * Start of the batch being collected; its monitor also guards the payload.
     */
    protected static class BatchTracker {
        /**
         * A value of -1 means no batch is open; the first record then sets it to its own time.
         */
        long batchStart = -1;

        public void reset() {
            batchStart = -1;
        }
    }

    protected UuidMap uuidMap;
    protected final Handler mainHandler;
    protected Handler handler;
    protected long lastMeasurementTime;
    protected long startTime;
    protected BluetoothAdapter bluetoothAdapter;
    protected PowerState scanPowerState = PowerState.HIGH;
    protected List<ScanFilter> scanFilters = new ArrayList<>();
    protected boolean needsRestart = false;
    protected long restartDelay = 0;
    protected PendingIntent pendingIntent;
    protected boolean enabled = false;
    protected final BatchTracker stateTracker = new BatchTracker();

    private final BleBeaconPayload payload = new BleBeaconPayload();
    private boolean resetEnabled = false;
    private SampleSink sampleSink;

    public BleSensor(ContextWrapper context, ISensorObserver obs) {
        this.context = context;
        setObserver(obs);
        mainHandler = new Handler(Looper.getMainLooper());
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The worker starts here, but handler stays null until run() has prepared the looper, so
        // no message can be sent right after construction.
        workerThread = new Thread(this);
        workerThread.setName("BLE_Thread");
        workerThread.start();
    }

    /**
     * Keeps the sink beside the observer set with {@link #setObserver(ISensorObserver)}.
     */
    public void setObserver(SampleSink sink) {
        // The sink is kept apart from observer; flush sends each batch to both.
        this.sampleSink = sink;
    }

    public void setUuidMap(UuidMap uuidMap) {
        this.uuidMap = uuidMap;
    }

    public void setResetEnabled(boolean resetEnabled) {
        this.resetEnabled = resetEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isBleSupported() {
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Adds one scan record to the batch being collected.
     */
    protected void recordMeasurement(String address, int rssi, long timeMs, byte[] scanRecord) {
        // The payload and batch start are changed under the same lock flush takes, so no record
        // can land between serialize and clear.
        synchronized (stateTracker) {
            if (stateTracker.batchStart < 0) {
                stateTracker.batchStart = timeMs;
            }
            payload.addRecord(new BleScanRecord(timeMs, address, scanRecord, rssi));
        }
    }

    /**
     * True once the batch started more than a batch period before timeMs.
     */
    protected boolean shouldNotify(long timeMs) {
        synchronized (stateTracker) {
            // For example, with a batch opened at 10 000 ms this is false at 10 999 and true at 11
            // 000. With no batch open (-1) it is always false.
            return stateTracker.batchStart >= 0 && timeMs - stateTracker.batchStart >= BATCH_PERIOD_MS;
        }
    }

    /**
     * Sends the collected batch to the observer and the sink, then starts a new one.
     */
    private void flush() {
        byte[] data;
        synchronized (stateTracker) {
            // An empty batch is not sent, not even to the observer.
            if (payload.getRecordCount() == 0) {
                return;
            }
            data = payload.serialize();
            if (sampleSink != null) {
                // The sink gets the live payload inside the lock, just before it is cleared, so it
                // must take what it needs during this call.
                sampleSink.onSensorData(payload);
            }
            payload.clear();
            // This is reset together with the clear, so the next record opens a new batch at its
            // own time.
            stateTracker.reset();
        }
        // The observer is called outside the lock with the serialized bytes, so a slow observer
        // does not hold up recording.
        if (observer != null) {
            observer.notifyOfNewData(TSENSORTYPE.BLE, data);
        }
    }

    protected abstract boolean startBleSensing();

    protected abstract void stopBleSensing();

    public abstract void setScanFilter(List<String> addresses);

    @Override
    public boolean startSensing() {
        boolean res = startBleSensing();
        if (res) {
            // A value of 0 marks a running scan; pause, resume and reset act only then.
            powerState = 0;
        }
        return res;
    }

    @Override
    public void stopSensing() {
        stopBleSensing();
        // Set after stopping, so a later resume or reset does not restart the scan.
        powerState = 1;
        setSensorType(1);
    }

    @Override
    public boolean isActive() {
        // This reports whether Bluetooth is on, not whether this sensor is scanning.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    @Override
    public void pause() {
        // Pause leaves powerState at 0, so resume restarts the scan that was paused.
        if (powerState == 0) {
            stopBleSensing();
        }
    }

    @Override
    public void resume() {
        if (powerState == 0) {
            startBleSensing();
        }
    }

    /**
     * Restarts a running scan when resets are enabled.
     */
    @Override
    public void reset() {
        if (resetEnabled && powerState == 0) {
            Log.restricted(BleSensor.class.getName(), "reset BLE scan");
            stopBleSensing();
            startBleSensing();
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        looper = Looper.myLooper();
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // Only message 1 triggers a flush; any other message is ignored.
                if (msg.what == 1) {
                    flush();
                }
            }
        };
        // This blocks the worker thread until its looper quits.
        Looper.loop();
    }
}
