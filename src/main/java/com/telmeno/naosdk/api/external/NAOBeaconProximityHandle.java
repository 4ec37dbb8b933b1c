package com.telmeno.naosdk.api.external;

import android.content.Context;

import com.telmeno.naosdk.managers.ProximityProvider;

/**
 * The app's handle on the beacon proximity service.
 */
public class NAOBeaconProximityHandle {

    /**
     * One provider per handle; every call below is delegated to it.
     */
    private final ProximityProvider provider;

    /**
     * @param serviceClass the app's NAO service (a NaoServiceManager subclass)
     * @param listener nullable
     * @param sensorsListener nullable
     */
    public NAOBeaconProximityHandle(Context context, Class<?> serviceClass, String apiKey, NAOBeaconProximityListener listener,
              NAOSensorsListener sensorsListener) {
        provider = new ProximityProvider(context, serviceClass, apiKey, listener, sensorsListener);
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
