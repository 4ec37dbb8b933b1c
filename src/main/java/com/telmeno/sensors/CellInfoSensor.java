package com.telmeno.sensors;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.telmeno.helpers.Log;
import com.telmeno.models.AbstractSensorWorker;
import com.telmeno.models.CellInfoPayload;
import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.TSENSORTYPE;

import java.lang.ref.WeakReference;

/**
 * Sensor that collects CellInfos at regular intervals.
 *
 */
public class CellInfoSensor extends AbstractSensorWorker
{
    private TelephonyManager telephonyManager;

    /**
     *  The time in between cell scans in milliseconds
     */
    protected long pollIntervalMs = 5000;

    /**
     * CellInfoCollector used to store CellInfos in between sendouts
     */
    protected final CellInfoPayload cellInfoCollector;

    /**
     *  Constant to indicate a cell scan request to {@link #handler}
     */
    final static private int CELL_SCAN_MSG = 1;

    /**
     * Constant to indicate a cell restart request to {@link #handler}
     */
    final static private int CELL_RESTART_MSG = 2;

    /**
     * handler to receive events posted from other objects
     */
    protected static CellInfoHandler handler = null;

    /**
     * handler on the looper thread that carries only the scheduled cell scans
     */
    private Handler scanHandler = null;

    /**
     * Constructor
     *
     * @param context a context wrapper object
     */
     public CellInfoSensor(ContextWrapper context, ISensorObserver observer)
    {
        // The looper thread starts before context and telephony are set, so run() must not depend
        // on them.
        this.observer = observer;

        // start looper thread
        this.workerThread = new Thread(this);
        this.workerThread.setName("CELL_INFO_ID_Thread");
        this.workerThread.start();

        setSensorType(0);

        if (context == null)
        {
            setSensorType(-1);
        }
        else
        {
            this.context = context;
            setSensorType(1);
        }
        // This dereferences context, so a null context throws here even though sensorType was set
        // to -1.
        this.initTelephony();
        cellInfoCollector = new CellInfoPayload();
    }

    private void initTelephony()
    {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * sends out all collected cellinfos (public access) and cleans up local history
     */
    private void reportCellInfo()
    {
        // Data is sent only while running (sensorType 2). When the sensor is stopped, the
        // collected data is kept rather than cleared.
        synchronized (cellInfoCollector)
        {
            if (this.sensorType == 2)
            {
                if (observer != null)
                {
                    int buildVersionSDK = Build.VERSION.SDK_INT;
                    if (buildVersionSDK >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    {
                        Log.restricted(getClass().getName(), cellInfoCollector.toString());
                    }
                    observer.notifyOfNewData(TSENSORTYPE.CELLINFO, cellInfoCollector.serialize());
                }
                cellInfoCollector.clear();
            }
        }
    }

    /**
     * Starts the CellInfo Sensor
     */
    @Override
    public boolean startSensing()
    {
        boolean result = false;
        if (handler != null)
        {
            handler.sendEmptyMessage(CELL_RESTART_MSG);
            result = true;
        }
        return result;
    }

    /**
     * Starts the CellInfo Scan
     */
    public boolean startCellInfo()
    {
        if (sensorType == 2)
        {
            return true;
        }

        setSensorType(1);

        // Guards against setSensorType refusing the transition. Otherwise each successful start
        // schedules one poll chain.
        if (sensorType != 1)
        {
            Log.alwaysWarn(CellInfoSensor.class.getName(),
                    "Cannot start cell-info sensor: previous state = " + sensorType);
            return false;
        }

        // did start, so post delay message to self to scan again later
        this.scheduleCellScan();

        setSensorType(2);
        powerState = 0;
        return true;
    }

    @Override
    public void stopSensing()
    {
        // Polls up to 10 times, 20 ms apart, about 200 ms in total, waiting for the looper to
        // handle message 5. It returns even if the sensor is still running.
        int maxWait = 10; // will wait for up to 200 msecs.

        // stop cellID scan
        if (handler != null && !handler.hasMessages(5)) {
            handler.sendEmptyMessage(5);
        }

        // wait for Scan to stop if needed
        while (maxWait > 0)
        {
            try {
                if (sensorType == 2 || sensorType == 3)
                {
                    Thread.sleep(20);
                }
                else
                {
                    // no longer running, (or never started)
                    maxWait = 0;
                }
            }
            catch (InterruptedException e)
            {
                maxWait = 0;
            }
            --maxWait;
        }
    }

    /**
     * Destructor
     */
    @Override
    protected void finalize()
    {
        setSensorType(0);
        context = null;
        telephonyManager = null;
    }

    public void quitLooper2() {
        if (looper != null) {
            Log.alwaysWarn(CellInfoSensor.class.getName(), "Wifi Cell-id Sensor Looper quit");
            looper.quit();
        }
    }


    /**
     * Checks if this sensor is available for use
     *
     * @return false if sensor is not available
     */
    @Override
    public boolean isActive()
    {
        // Throws if telephonyManager is null, for example after finalize.
        int state = telephonyManager.getSimState();
        if (state == TelephonyManager.SIM_STATE_READY)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean isRunning()
    {
        return this.sensorType == 2;
    }

    public void resetCellInfo() {
        Log.restricted(CellInfoSensor.class.getName(), "reset lvl1");
        if (sensorType != 2) {
            return;
        }
        this.stopCellScan();
        this.startCellInfo();
    }

    /**
     * Handler that dispatches the sensor's messages on its looper thread.
     *
     */
    protected static class CellInfoHandler extends Handler
    {
        protected WeakReference<CellInfoSensor> owner;
        public CellInfoHandler(CellInfoSensor parent)
        {
            this.owner = new WeakReference<CellInfoSensor>(parent);
        }

        /**
         * Handles a message sent to the sensor.
         *
         * @param message {@see Handler#handleMessage(Message)}
         */
        @Override
        public void handleMessage(Message message)
        {
            // The weak reference lets the sensor be collected while messages are still queued.
            // Messages for a collected owner are dropped.
            CellInfoSensor instance = owner.get();
            if (message == null || instance == null) {
                return;
            }

            switch (message.what)
            {
                case CELL_SCAN_MSG:
                    synchronized (instance.cellInfoCollector)
                    {
                        instance.reportCellInfo();
                    }
                    break;

                case CELL_RESTART_MSG:
                    // call start Cell info
                    instance.startCellInfo();
                    break;

                case 3:
                case 4:
                    break;

                case 5:
                    instance.stopCellScan();
                    break;

                case 6:
                    instance.resetCellInfo();
                    break;

                case 7:
                    instance.quitLooper2();
                    break;
                default:
                    // should never happen, but if it does don't do anything with the unexpected message.
                    Log.alwaysError(CellInfoHandler.class.getName(), "Unexpected message!");
                    break;
            }
        }

    }

    /**
     * Scan Cell info and record results in cellinfocollector. schedule next scan.
     */
    protected void scheduleCellScan()
    {

        // Each scan reschedules itself every pollIntervalMs while sensorType is 2. Without the
        // coarse-location permission the chain ends silently, and only a restart revives it.
        if (scanHandler == null) {
            scanHandler = new Handler(looper);
        }
        scanHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                int buildVersionSDK = Build.VERSION.SDK_INT;
                if (buildVersionSDK >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    if (cellInfoCollector.addCellInfos(telephonyManager.getAllCellInfo()))
                    {
                        reportCellInfo();
                    }

                    if (sensorType == 2) {
                        scheduleCellScan();
                    }
                }
            }
        }, pollIntervalMs);
    }

    /**
     * Stops the cell scan
     */
    public void stopCellScan()
    {
        if(handler != null) {
            handler.removeMessages(CELL_SCAN_MSG);
            handler.removeMessages(4);
            handler.removeMessages(3);
            handler.removeMessages(6);
            handler.removeMessages(5);
        }
        if (scanHandler != null) {
            scanHandler.removeCallbacksAndMessages(null);
        }
        // Clear and then finish
        powerState = 1;
        setSensorType(1);
    }


    /**
     * Not used by this sensor.
     */
    @Override
    public void pause()
    {

    }

    /**
     * Not used by this sensor.
     */
    @Override
    public void resume(){

    }

    /**
     * Resets the cell info sensor
     */
    @Override
    public void reset()
    {
        Log.alwaysWarn(CellInfoSensor.class.getName(), "Reset Wifi Cell-d sensors from native .....");

        if (handler != null)
        {
            handler.removeMessages(6);
            handler.sendEmptyMessage(6);
        }
    }

    /**
     * Run the Cell info scan
     */
    @Override
    public void run()
    {
        // Handler and looper exist only after this runs on the worker thread. Messages sent
        // earlier find a null handler and are lost.
        Looper.prepare();
        looper = Looper.myLooper();
        Log.restricted(CellInfoSensor.class.getName(), "Wifi Cell-id Looper.prepare() ");
        handler = new CellInfoHandler(this);
        powerState = -1;

        Looper.loop();
    }

    /**
     * Starts the Cell Info Sensor
     */
    @Override
    public void start()
    {
        Log.alwaysWarn(CellInfoSensor.class.getName(), "Starting Wifi Cell-Id sensors from native .....");
        changeState(0, 0);
    }

    /**
     * Stops the Cell Info Sensor
     */
    @Override
    public void stop()
    {
        Log.alwaysWarn(CellInfoSensor.class.getName(), "Stoping Wifi cell-id sensors from native .....");
        changeState(1, 0);
    }

}
