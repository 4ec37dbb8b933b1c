package com.telmeno.naosdk.api;

/** Sensor kinds the engine asks the sensor factory for. */
public enum TSENSORTYPE {
    /**
     * Each value is one sensor kind the factory can be asked to create.
     */
    WIFI, BLE, MEMS, LOCOS, MEMS_MAGNETO, CELLID, CELLINFO,
}
