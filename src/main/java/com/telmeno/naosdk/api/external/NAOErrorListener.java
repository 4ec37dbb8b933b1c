package com.telmeno.naosdk.api.external;


/**
 * Told when an SDK service fails.
 */
public interface NAOErrorListener {

    /**
     * Shared by the service listeners, which all extend this interface.
     */
    void onError(NAOERRORCODE errorCode, String message);
}
