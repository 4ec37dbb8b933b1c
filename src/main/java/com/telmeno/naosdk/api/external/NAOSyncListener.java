package com.telmeno.naosdk.api.external;


/**
 * Receives the result of a data synchronisation.
 */
public interface NAOSyncListener {

    /**
     * Success carries no data; failure carries a code and message.
     */
    void onSynchronizationSuccess();

    void onSynchronizationFailure(NAOERRORCODE errorCode, String message);
}
