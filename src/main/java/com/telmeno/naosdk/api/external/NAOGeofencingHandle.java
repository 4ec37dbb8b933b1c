package com.telmeno.naosdk.api.external;

import android.content.Context;

import com.telmeno.naosdk.managers.GeofencingProvider;

/**
 * The app's handle on the geofencing (alerts) service.
 */
public class NAOGeofencingHandle {

    /**
     * One provider per handle; every call below is delegated to it.
     */
    private final GeofencingProvider provider;

    /**
     * @param serviceClass the app's NAO service (a NaoServiceManager subclass)
     * @param listener nullable
     * @param sensorsListener nullable
     */
    public NAOGeofencingHandle(Context context, Class<?> serviceClass, String apiKey, NAOGeofencingListener listener,
              NAOSensorsListener sensorsListener) {
        provider = new GeofencingProvider(context, serviceClass, apiKey, listener, sensorsListener);
    }

    /**
     * Returns what the provider reports for the start request.
     */
    public boolean start() {
        return provider.start();
    }

    public void stop() {
        provider.stop();
    }

    public void setPowerMode(TPOWERMODE powerMode) {
        provider.setPowerMode(powerMode);
    }

    public void synchronizeData(NAOSyncListener listener) {
        provider.synchronizeData(listener);
    }
}
