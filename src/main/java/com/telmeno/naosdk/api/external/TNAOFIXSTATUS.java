package com.telmeno.naosdk.api.external;

/** Status of the location fix. */
public enum TNAOFIXSTATUS {
    /**
     * Reported through onLocationStatusChanged, separately from the fixes.
     */
    NAO_FIX_AVAILABLE, NAO_TEMPORARY_UNAVAILABLE, NAO_OUT_OF_SERVICE, NAO_FIX_UNAVAILABLE,
}
