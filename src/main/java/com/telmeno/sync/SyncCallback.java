/*
 * Logs each synchronisation outcome on the engine's calling thread, then, if a listener was given,
 * posts the matching listener call to the main looper. The listener is final, so the null check
 * made before posting still holds when the runnable runs.
 */
package com.telmeno.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOSyncListener;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSyncListener;

/**
 * Relays the engine's synchronisation result to the app's {@link NAOSyncListener} (which may be
 * null) on the main thread.
 */
public class SyncCallback extends INAOSyncListener {

    private final String apiKey;
    private final NAOSyncListener listener;
    private final Handler mainHandler;

    public SyncCallback(Context context, String apiKey, NAOSyncListener listener) {
        this.apiKey = apiKey;
        this.listener = listener;
        // The handler is bound to the main looper regardless of which thread builds this callback.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onSyncSuccess() {
        Log.restricted(SyncCallback.class.getSimpleName(), "synchronization success");
        // Without a listener the success is only logged and nothing is posted.
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSynchronizationSuccess();
                }
            });
        }
    }

    @Override
    public void onSyncFailure(final NAOERRORCODE errorCode, final String message) {
        // errorCode must not be null, because name() is called on it before any listener check.
        Log.alwaysWarn(SyncCallback.class.getSimpleName(), "synchronization failure: " + errorCode.name() + " " + message);
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // errorCode and message are final captures, so the listener gets the values
                    // from the failure call even though it runs later.
                    listener.onSynchronizationFailure(errorCode, message);
                }
            });
        }
    }
}
