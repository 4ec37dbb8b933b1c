/*
 * Runs its own looper thread. The handler of that thread both repeats the scan request and
 * receives the scan-result broadcasts, so scanning and result handling stay off the main thread.
 * powerState 0 marks sensing for this class. startSensing and stopSensing set powerState and
 * sensorType themselves, while start, stop and reset go through the base changeState. Each result
 * list goes to the observer as bytes and to the sink as a batch object.
 */
package com.telmeno.sensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.telmeno.helpers.Log;
import com.telmeno.models.AbstractSensorWorker;
import com.telmeno.models.SampleSink;
import com.telmeno.models.WifiScanBatch;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.TSENSORTYPE;

/**
 * Wi-Fi sensor: while sensing it asks for a scan every scan period (unless passive, where it only
 * listens to the scans others ask for) and sends each result list, as a {@link WifiScanBatch}, to
 * the observer and the sample sink.
 */
public class WifiSensor extends AbstractSensorWorker {

    /**
     * The first request is posted with no delay, so requests go out at about 0 s, 5 s, 10 s and so
     * on while sensing.
     */
    private static final long SCAN_PERIOD_MS = 5000;

    private final boolean passive;
    private WifiManager wifiManager;
    private Handler handler;
    private SampleSink sampleSink;
    private boolean receiverRegistered = false;

    /**
     * The runnable reschedules itself; the powerState check ends the chain even when a run was
     * already queued as stopSensing removed callbacks.
     */
    private final Runnable scanRequest = new Runnable() {
        @Override
        public void run() {
            if (powerState == 0 && wifiManager != null) {
                wifiManager.startScan();
                handler.postDelayed(this, SCAN_PERIOD_MS);
            }
        }
    };

    /**
     * It is registered with the worker handler, so onReceive and onScanResults run on WIFI_Thread.
     */
    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            onScanResults();
        }
    };

    /**
     * @param passive only listen to scan results, never ask for scans
     */
    public WifiSensor(ContextWrapper context, ISensorObserver obs, boolean passive) {
        this.context = context;
        this.passive = passive;
        setObserver(obs);
        // A null context leaves wifiManager null, and startSensing then always returns false.
        if (context != null) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        // handler is assigned only once run starts on this thread, so a startSensing call made
        // before the looper is ready returns false.
        workerThread = new Thread(this);
        workerThread.setName("WIFI_Thread");
        workerThread.start();
    }

    /**
     * Keeps the sink beside the observer set with {@link #setObserver(ISensorObserver)}.
     */
    public void setObserver(SampleSink sink) {
        this.sampleSink = sink;
    }

    private void onScanResults() {
        // Broadcasts that arrive after stopSensing, or results from scans others requested while
        // stopped, are ignored.
        if (powerState != 0 || wifiManager == null) {
            return;
        }
        WifiScanBatch batch = new WifiScanBatch();
        try {
            // When the app lacks the needed permission, getScanResults throws SecurityException;
            // the whole batch is then dropped after a warning.
            batch.addScanResults(wifiManager.getScanResults(), System.currentTimeMillis(), SystemClock.elapsedRealtime());
        } catch (SecurityException e) {
            Log.alwaysWarn(WifiSensor.class.getName(), "Wi-Fi scan results not allowed: " + e.getMessage());
            return;
        }
        if (observer != null) {
            // The observer receives the serialized bytes, while the sink receives the batch object
            // itself.
            observer.notifyOfNewData(TSENSORTYPE.WIFI, batch.toBytes());
        }
        if (sampleSink != null) {
            sampleSink.onSensorData(batch);
        }
    }

    @Override
    public boolean startSensing() {
        if (context == null || wifiManager == null || handler == null) {
            return false;
        }
        // The flag prevents a second registration when startSensing is called again without a
        // stop.
        if (!receiverRegistered) {
            context.getApplicationContext().registerReceiver(scanReceiver,
                    new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), null, handler);
            receiverRegistered = true;
        }
        powerState = 0;
        // sensorType 2 is what isRunning and reset test for.
        setSensorType(2);
        // In passive mode the sensor issues no requests and relies only on scans that others
        // trigger.
        if (!passive) {
            handler.post(scanRequest);
        }
        return true;
    }

    @Override
    public void stopSensing() {
        powerState = 1;
        setSensorType(1);
        if (handler != null) {
            // This removes a request already queued; one that is running finishes but does not
            // reschedule, because powerState is already 1.
            handler.removeCallbacks(scanRequest);
        }
        if (receiverRegistered) {
            // context is not null here, because registration succeeded only with a non-null
            // context.
            context.getApplicationContext().unregisterReceiver(scanReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void start() {
        changeState(0, 0);
    }

    @Override
    public void stop() {
        changeState(1, 0);
    }

    @Override
    public boolean isActive() {
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    @Override
    public boolean isRunning() {
        // This is true only between a successful startSensing and the next stopSensing.
        return sensorType == 2;
    }

    /**
     * Pausing does not stop Wi-Fi scanning; only stop or stopSensing ends it.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void reset() {
        // The sensor restarts only when it is running and sensing; it stops and then starts again
        // through changeState.
        if (sensorType == 2 && powerState == 0) {
            changeState(1, 0);
            changeState(0, 0);
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        looper = Looper.myLooper();
        // This plain handler only carries the scan runnable and the broadcast deliveries.
        handler = new Handler(looper);
        Looper.loop();
    }
}
