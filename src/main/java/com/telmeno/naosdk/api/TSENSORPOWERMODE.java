package com.telmeno.naosdk.api;

/** Power mode the engine requests from a sensor. */
public enum TSENSORPOWERMODE {
    /**
     * Engine side; the app's handles use TPOWERMODE, which has the same names.
     */
    HIGH, LOW,
}
