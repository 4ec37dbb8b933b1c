package com.telmeno.sensors;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.telmeno.helpers.Log;
import com.telmeno.models.AbstractSensorWorker;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;

/**
 * Forwards the magnetometer and, if present, the gyroscope to the shared MemsSensor listener.
 * State uses sensorType 1 for ready, 2 for running and -1 for no context.
 */
public class MagnetoSensor extends AbstractSensorWorker
{
    /**
     * Magneto Listener
     */
    private MemsSensor listener;

    /**
     * Magnetometer sensor
     */
    private Sensor magnetometerSensor;

    /**
     * Gyroscope sensor
     */
    private Sensor gyroscopeSensor;

    /**
     * Basic constructor
     *
     * @param context a context wrapper
     */
    public MagnetoSensor(ContextWrapper context, MemsSensor listener)
    {
        this.listener = listener;

        // Dereferences context before the null check below, so a null context throws here.
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.magnetometerSensor = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.gyroscopeSensor = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        this.workerThread = new Thread(this);
        this.workerThread.setName("MS_Magneto_Thread");
        this.workerThread.start();

        if (context == null)
        {
            sensorType = -1;
        }
        else
        {
            this.context = context;
            sensorType = 1;
        }
    }

    /**
     * Starts the Magneto sensor
     *
     */
    @Override
    public boolean startSensing()
    {
        if (this.listener != null)
        {
            // The magnetometer may be null on devices without one, and it is passed through
            // unchecked.
            this.listener.registerSensor(this.magnetometerSensor);
            sensorType = 2;
            powerState = 0;
        }

        // Only the gyroscope is null-checked, and listener is dereferenced without a check, so a
        // null listener with a gyroscope present throws.
        if (this.gyroscopeSensor != null)
        {
            this.listener.registerSensor(this.gyroscopeSensor);
            powerState = 0;
        }
        return true;
    }

    /**
     * Checks whether the sensor service is available
     *
     */
    public boolean isSensorAvailable()
    {
        boolean result;

        if (context.getSystemService(Context.SENSOR_SERVICE) != null)
        {
            result = true;
        }
        else
        {
            result = false;
        }
        return result;
    }

    /**
     * Stop magneto sensor functions if previously started.
     */
    @Override
    public void stopSensing()
    {
        if (this.listener != null)
        {
            this.listener.unregisterSensor(this.magnetometerSensor);
        }

        if (this.gyroscopeSensor != null)
        {
            this.listener.unregisterSensor(this.gyroscopeSensor);
        }
        sensorType = 1;
        powerState = 1;
    }

    @Override
    protected void finalize()
    {
        stopSensing();
    }

    /**
     * Checks if this sensor is available for use
     *
     * @return false if sensor is not available
     */
    @Override
    public boolean isActive()
    {
        return isSensorAvailable();
    }

    @Override
    public boolean isRunning() {
        return this.sensorType == 2;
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
     * Resets the magneto sensor
     */
    @Override
    public void reset()
    {
        // Restarts by stopping and starting only while running at full power.
        if (this.sensorType == 2 && powerState == 0)
        {
            changeState(1, 0);
            changeState(0, 0);
        }
    }

    /**
     * Run the Mems Magneto scan
     */
    @Override
    public void run()
    {
        Looper.prepare();
        looper = Looper.myLooper();
        powerState = 1;

        Looper.loop();
    }

    /**
     * Starts the Magneto sensor (native interface)
     */
    @Override
    public void start()
    {
        Log.alwaysWarn(MagnetoSensor.class.getName(), "Starting Mems Magneto sensors from native .....");
        changeState(0, 0);
    }

    /**
     * Stops the Magneto sensor (native interface)
     */
    @Override
    public void stop()
    {
        Log.alwaysWarn(MagnetoSensor.class.getName(), "Stoping Mems Magneto sensors from native .....");
        changeState(1, 0);
    }

    @Override
    public void setConfigParam(SensorConfigParam params) {
    }

    @Override
    public void setPowerMode(TSENSORPOWERMODE mode) {
        // not implemented yet
    }
}
