/*
 * Declares the callbacks that report, by device address, the outcome of each GattInterface
 * request: connection changes, errors with a status code, read values, finished writes and the set
 * of discovered service UUIDs.
 */
package com.telmeno.naosdk.gatt;

import java.util.HashSet;

/*
 * Receives the results of the GATT operations (implemented by the engine).
 */
public abstract class INAOGattListener {

    public abstract void onConnected(String address);

    public abstract void onDisconnected(String address);

    public abstract void onGattError(String address, int status);

    public abstract void onReadAttribute(String address, String characteristicUuid, byte[] value);

    public abstract void onWriteAttribute(String address, String characteristicUuid);

    public abstract void onServicesDiscovered(String address, HashSet<String> serviceUuids);
}
