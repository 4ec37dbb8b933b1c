package com.telmeno.naosdk.gatt;

/*
 * GATT operations the engine asks of the platform to configure beacons; results come back
 * through an INAOGattListener.
 */
public abstract class GattInterface {

    public abstract void clearGatt();

    /**
     * A true result does not mean connected; the outcome arrives through
     * INAOGattListener.onConnected, onDisconnected or onGattError.
     */
    public abstract boolean connect(String address, boolean autoConnect);

    public abstract void disconnect(String address);

    public abstract boolean discoverServices(String address);

    /**
     * The value read is not returned here; it comes back through INAOGattListener.onReadAttribute.
     */
    public abstract boolean read(String address, String serviceUuid, String characteristicUuid);

    public abstract boolean write(String address, String serviceUuid, String characteristicUuid, byte[] data);
}
