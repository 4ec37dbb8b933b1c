package com.telmeno.models;

import android.content.ContextWrapper;
import android.os.Looper;

import com.telmeno.naosdk.api.ISensorObserver;
import com.telmeno.naosdk.api.ISensorProxy;
import com.telmeno.naosdk.api.SensorConfigParam;
import com.telmeno.naosdk.api.TSENSORPOWERMODE;

/**
 * Power state 0 means sensing and 1 means stopped, following changeState.
 */
public abstract class AbstractSensorWorker extends ISensorProxy implements Runnable {
    protected int sensorType;
    protected int powerState = 1;
    protected int pendingState = -1;
    protected Looper looper;
    protected Thread workerThread;
    protected ISensorObserver observer;
    protected boolean started = false;
    protected ContextWrapper context = null;

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    /**
     * Starts (desired state 0) or stops (desired state 1) sensing when the current power
     * state differs.
     *
     * @param desiredState
     * @param currentState
     */
    public void changeState(int desiredState, int currentState) {
        // A current state of 1 marks the worker as started even when no transition follows.
        if (currentState == 1) {
            this.started = true;
        }
        // A transition runs only when the stored powerState differs from the desired one; the
        // worker's current state is kept in pendingState for the subclass to use.
        if (powerState != 0 && desiredState == 0) {
            pendingState = currentState;
            startSensing();
        } else if (powerState != 1 && desiredState == 1) {
            pendingState = currentState;
            stopSensing();
        }
    }

    /**
     * Set the sensor logger instance used by internal Data objects
     *
     * @param observer ISensorObserver instance to use
     */
    public void setObserver(ISensorObserver observer) {
        this.observer = observer;
    }

    /**
     * Override to start sensor event logging activities
     */
    public abstract boolean startSensing();

    @Override
    public void setConfigParam(SensorConfigParam configParam) {

    }

    @Override
    public void setPowerMode(TSENSORPOWERMODE mode) {
        //nothing
    }

    /**
     * Stops the worker's Looper if one was created; it is null before the worker thread prepares
     * one.
     */
    public void quitLooper() {
        if (looper != null) {
            looper.quit();
        }
    }

    public abstract void stopSensing();
}
