package com.telmeno.naosdk.api.external;


/**
 * Receives the result of registering the on-site wake-up.
 */
public interface NAOWakeUpRegistrationListener {

    /**
     * Also called with REGISTER_ERROR when enableOnSiteWakeUp rejects its arguments.
     */
    void onStatusChanged(TNAOWAKEUP_REGISTER_STATUS status, String message);
}
