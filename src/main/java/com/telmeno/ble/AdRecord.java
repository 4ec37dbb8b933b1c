package com.telmeno.ble;

/**
 * One advertising-data structure of a BLE scan record: its type and the bytes after the type.
 */
public class AdRecord {

    private final int type;
    private final byte[] data;

    public AdRecord(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return data.length;
    }

    /**
     * Length of the UUIDs carried by a record of type adType: 2 for 16-bit, 4 for 32-bit and 16
     * for 128-bit UUID lists and service data; 0 for other types.
     */
    public static int getUuidLength(int adType) {
        switch (adType) {
            case 0x02:
            case 0x03:
            case 0x16:
                return 2;
            case 0x04:
            case 0x05:
            case 0x20:
                return 4;
            case 0x06:
            case 0x07:
            case 0x21:
                return 16;
            default:
                return 0;
        }
    }
}
