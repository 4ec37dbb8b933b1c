package com.telmeno.ble;

/**
 * Byte array helpers.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** Big-endian bytes of value. */
    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** Reverses bytes in place. */
    public static void reverse(byte[] bytes) {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte tmp = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = tmp;
        }
    }
}
