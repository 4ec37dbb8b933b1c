package com.telmeno.naosdk.api.external;

/** Result of registering or unregistering the on-site wake-up. */
public enum TNAOWAKEUP_REGISTER_STATUS {
    /**
     * REGISTER_ERROR is also sent when enableOnSiteWakeUp rejects its arguments.
     */
    REGISTERED, REGISTERED_SITES_EVENTS, REGISTERED_GEOFENCES_EVENTS, REGISTER_ERROR, UNREGISTERED, UNREGISTER_ERROR,
}
