/*
 * Adapts the generic service provider to beacon proximity. Its overrides create the inner client,
 * register it with the service manager on start, unregister it on stop, and forward power-mode
 * changes for it. The client logs engine errors at once and hands each range report, state change
 * and error to postToMainThread, so the listener and notifyError run on the main thread in the
 * order the engine called them.
 */
package com.telmeno.naosdk.managers;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOProximityClient;
import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.external.*;

/**
 * Beacon proximity service: reports the range and proximity changes of nearby beacons.
 * The engine's callbacks are reposted to the listener on the main thread.
 */
public class ProximityProvider extends INAOServiceProvider<NAOBeaconProximityListener, INAOProximityClient> {

    public ProximityProvider(Context context, Class<?> service, @NonNull String apiKey,
              NAOBeaconProximityListener clientListener, NAOSensorsListener sensorsListener) {
        super(context, service, apiKey, clientListener, sensorsListener);
    }

    @Override
    protected INAOProximityClient createInternalClient() {
        // Client is an inner class, so each instance is tied to this provider and uses its
        // listener and posting helpers.
        return this.new Client();
    }

    private class Client extends INAOProximityClient {

        @Override
        public void onBeaconRange(final int beaconRange, final String beaconId) {
            // beaconRange and beaconId are final captures, so the runnable delivers the values
            // from the time of the call even though it runs later.
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is checked at run time, so a report queued while no listener is
                    // set is silently dropped.
                    if (myExternalListener != null) {
                        myExternalListener.onBeaconRange(beaconRange, beaconId);
                    }
                }
            });
        }

        @Override
        public void onProximityChange(final TBEACONSTATE state, final String beaconId) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (myExternalListener != null) {
                        // The state is passed through unchanged; no earlier state is kept here, so
                        // the listener receives every change the engine reports.
                        myExternalListener.onProximityChange(state, beaconId);
                    }
                }
            });
        }

        @Override
        public void onError(final NAOERRORCODE errorCode, final String errorMessage) {
            // The log is written on the engine's thread before the repost, so it appears even when
            // the main thread is busy.
            Log.writeToLog(ProximityProvider.class.getName(), "onError code=" + errorCode + " msg=" + errorMessage);
            notifyErrorOnMainThread(errorCode, errorMessage);
        }
    }

    /**
     * Routing the error through the main queue keeps it ordered after range and proximity reports
     * already posted.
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
        // internalClient identifies which registered proximity client the power mode applies to.
        getServiceManager().setBeaconProximityClientPowerMode(powerMode, internalClient);
    }

    @Override
    protected boolean startInternal() {
        // The registration result becomes the start result; the same internalClient must be passed
        // to unregisterProximityClient in stopInternal.
        return getServiceManager().registerProximityClient(internalClient, myApiKey, myISensorRequestListener);
    }

    @Override
    protected void stopInternal() {
        getServiceManager().unregisterProximityClient(internalClient);
    }
}
