package com.telmeno.helpers;

import android.os.ParcelUuid;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * A Bluetooth UUID in its shortest form (16, 32 or 128 bits) relative to the Bluetooth base UUID.
 * Bytes are big-endian.
 */
public class UuidHelper {

    private static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    private final UUID uuid;

    public UuidHelper(ParcelUuid parcelUuid) {
        this.uuid = parcelUuid.getUuid();
    }

    /**
     * 2 or 4 when the UUID is the base UUID with a 16- or 32-bit value, else 16.
     */
    public int getLength() {
        if (uuid.getLeastSignificantBits() != BASE_UUID.getLeastSignificantBits()
                || (uuid.getMostSignificantBits() & 0xFFFFFFFFL) != BASE_UUID.getMostSignificantBits()) {
            return 16;
        }
        long value = uuid.getMostSignificantBits() >>> 32;
        return value <= 0xFFFFL ? 2 : 4;
    }

    /**
     * The UUID's bytes in the form given by {@link #getLength()}.
     */
    public byte[] getBytes() {
        int length = getLength();
        if (length == 16) {
            return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits())
                    .putLong(uuid.getLeastSignificantBits()).array();
        }
        long value = uuid.getMostSignificantBits() >>> 32;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[length - 1 - i] = (byte) (value >>> (8 * i));
        }
        return bytes;
    }

    /**
     * Parses a 2-, 4- or 16-byte big-endian UUID; the short forms are expanded with the base UUID.
     */
    public static ParcelUuid parseUuidFrom(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("uuidBytes cannot be null");
        }
        int length = bytes.length;
        if (length != 2 && length != 4 && length != 16) {
            throw new IllegalArgumentException("uuidBytes length invalid - " + length);
        }
        if (length == 16) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return new ParcelUuid(new UUID(buffer.getLong(0), buffer.getLong(8)));
        }
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        long msb = BASE_UUID.getMostSignificantBits() + (value << 32);
        return new ParcelUuid(new UUID(msb, BASE_UUID.getLeastSignificantBits()));
    }
}
