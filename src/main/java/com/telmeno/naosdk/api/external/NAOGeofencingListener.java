package com.telmeno.naosdk.api.external;


/**
 * Receives the geofencing alerts.
 */
public interface NAOGeofencingListener extends NAOErrorListener {

    /**
     * One call per fired alert; failures come through onError.
     */
    void onFireNaoAlert(NaoAlert alert);
}
