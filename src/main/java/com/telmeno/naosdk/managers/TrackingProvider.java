/*
 * Tracking provider whose inner TrackingClient handles one engine callback, onError, by logging it
 * and then posting it to the external listener on the main thread. Start, stop and power mode are
 * passed to the service manager's tracking methods with internalClient, the API key and the sensor
 * request listener, and locations supplied from outside are ignored.
 */
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.INAOTrackingClient;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOTrackingListener;
import com.telmeno.naosdk.api.external.TPOWERMODE;

public class TrackingProvider extends INAOServiceProvider<NAOTrackingListener, INAOTrackingClient> {

    public TrackingProvider(Context context, Class<?> service, @NonNull String apiKey,
                            @NonNull NAOTrackingListener clientlistener, @NonNull NAOSensorsListener sensorsListener) {
        super(context, service, apiKey, clientlistener, sensorsListener);
    }

    @Override
    protected INAOTrackingClient createInternalClient(){
        // Bound to this provider, so the client reaches myExternalListener and postToMainThread.
        return this.new TrackingClient();
    }

    /**
     * Tracking client for the tracking provider
     */
    private class TrackingClient extends INAOTrackingClient {

        @Override
        public void onError(final NAOERRORCODE errorCode, final String errorMessage) {
            // The log line is written at once, before the main-thread delivery.
            Log.writeToLog(TrackingClient.class.getName(), "onError code=" + errorCode + " msg=" + errorMessage);
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    myExternalListener.onError(errorCode, errorMessage);
                }
            });
        }
    }

    @Override
    protected void applyExternalLocation(Location location){
    }

    @Override
    protected void applyPowerMode(@NonNull TPOWERMODE powerMode){
        getServiceManager().setTrackingClientPowerMode(powerMode, internalClient);
    }

    @Override
    protected boolean startInternal() {
        return getServiceManager().registerTrackingClient(internalClient, myApiKey, myISensorRequestListener);
    }

    @Override
    protected void stopInternal() {
        getServiceManager().unregisterTrackingClient(internalClient);
    }
}
