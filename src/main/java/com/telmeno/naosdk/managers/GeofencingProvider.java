/*
 * Adapts the generic service provider to geofencing. Its overrides create the inner client,
 * register it with the service manager on start and unregister it on stop, and forward power-mode
 * changes for it. The client logs engine errors at once and hands every callback to
 * postToMainThread, so the listener and notifyError run on the main thread.
 */
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOGeofencingClient;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.external.*;

/**
 * Geofencing service: fires the alerts of the geofences the user enters or leaves.
 * The engine's callbacks are reposted to the listener on the main thread.
 */
public class GeofencingProvider extends INAOServiceProvider<NAOGeofencingListener, INAOGeofencingClient> {

    public GeofencingProvider(Context context, Class<?> service, @NonNull String apiKey,
              NAOGeofencingListener clientListener, NAOSensorsListener sensorsListener) {
        super(context, service, apiKey, clientListener, sensorsListener);
    }

    @Override
    protected INAOGeofencingClient createInternalClient() {
        // Client is an inner class, so each instance belongs to this provider and can reach its
        // listener, postToMainThread and notifyError.
        return this.new Client();
    }

    private class Client extends INAOGeofencingClient {

        @Override
        public void onFireNaoAlert(final NaoAlert alert) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is checked when the runnable runs, not when it is posted, so
                    // the alert is dropped if no listener is set at that moment.
                    if (myExternalListener != null) {
                        myExternalListener.onFireNaoAlert(alert);
                    }
                }
            });
        }

        @Override
        public void onError(final NAOERRORCODE errorCode, final String errorMessage) {
            // Logging happens on the engine's calling thread, before the repost, so the entry is
            // written even if the main thread is slow to run the runnable.
            Log.writeToLog(GeofencingProvider.class.getName(), "onError code=" + errorCode + " msg=" + errorMessage);
            notifyErrorOnMainThread(errorCode, errorMessage);
        }
    }

    /**
     * The error reaches notifyError only through the main thread's queue, in the same order as
     * alerts posted before it.
     */
    private void notifyErrorOnMainThread(final NAOERRORCODE errorCode, final String errorMessage) {
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                notifyError(errorCode, errorMessage);
            }
        });
    }

    /**
     * External locations are not used by this service.
     */
    @Override
    protected void applyExternalLocation(Location location) {
    }

    @Override
    protected void applyPowerMode(@NonNull TPOWERMODE powerMode) {
        // internalClient tells the service manager which registered client the new power mode
        // applies to.
        getServiceManager().setGeofencingClientPowerMode(powerMode, internalClient);
    }

    @Override
    protected boolean startInternal() {
        // The registration result becomes the start result; stopInternal must unregister the same
        // internalClient instance.
        return getServiceManager().registerGeofencingClient(internalClient, myApiKey, myISensorRequestListener);
    }

    @Override
    protected void stopInternal() {
        getServiceManager().unregisterGeofencingClient(internalClient);
    }
}
