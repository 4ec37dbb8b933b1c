package com.telmeno.naosdk.api.external;

/** Error codes reported to the listeners. */
public enum NAOERRORCODE {
    /**
     * Only two codes exist, so the message carries the details.
     */
    GENERIC_ERROR, INTERNAL_ERROR,
}
