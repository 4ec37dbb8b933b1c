package com.telmeno.naosdk.api.external;


/**
 * Told when a sensor or setting the SDK needs has to be turned on by the user.
 */
public interface NAOSensorsListener {

    /**
     * One call per sensor or setting; the app decides how to ask the user.
     */
    void requiresLocationOn();

    void requiresBLEOn();

    void requiresWifiOn();

    void requiresCompassCalibration();
}
