package com.telmeno.naosdk.api.external;

/** Power mode of a service client. */
public enum TPOWERMODE {
    /**
     * Applied to a running client through its handle's setPowerMode.
     */
    HIGH, LOW,
}
