/*
 * Each of the four sensor requests wraps the matching listener call in a Runnable and passes it to
 * post, which queues it on the handler. The engine's call returns without waiting for the app to
 * react, and the listener then runs on the handler's thread.
 */
package com.telmeno.naosdk.managers;

import android.content.ContextWrapper;
import android.os.Handler;

import com.telmeno.naosdk.api.ISensorRequestListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;

/**
 * Relays the engine's sensor requests to the app's {@link NAOSensorsListener} on the given
 * handler's thread; without a listener the requests are dropped.
 */
public class HandlerSensorsAdapter extends ISensorRequestListener {

    private final Handler handler;
    private final NAOSensorsListener listener;

    public HandlerSensorsAdapter(Handler handler, NAOSensorsListener listener, ContextWrapper context) {
        this.handler = handler;
        this.listener = listener;
    }

    /**
     * Both fields are final, so this single check also guards the listener calls inside every
     * runnable; if the handler is null, the request is dropped just as it is when no listener is
     * set.
     */
    private void post(Runnable action) {
        if (listener != null && handler != null) {
            handler.post(action);
        }
    }

    @Override
    public void requiresLocationOn() {
        post(new Runnable() {
            @Override
            public void run() {
                // The listener is not null here, because post queues this runnable only after
                // checking it.
                listener.requiresLocationOn();
            }
        });
    }

    @Override
    public void requiresBLEOn() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.requiresBLEOn();
            }
        });
    }

    @Override
    public void requiresWifiOn() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.requiresWifiOn();
            }
        });
    }

    @Override
    public void requiresCompassCalibration() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.requiresCompassCalibration();
            }
        });
    }
}
