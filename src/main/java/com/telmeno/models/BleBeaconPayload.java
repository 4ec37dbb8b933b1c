/*
 * Collects BLE scan records and packs them into a binary payload. The payload starts with a 4-byte
 * header holding the total byte count and the record count. Each record follows as an 8-byte
 * timestamp, an item count and tagged items, each a type byte, a 2-byte length and the value.
 * getSerializedSize predicts the byte count by walking the same optional fields that serialize
 * writes, and serialize compares the two afterwards.
 */
package com.telmeno.models;

import android.os.ParcelUuid;
import android.util.SparseArray;

import com.telmeno.ble.ByteUtils;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.UuidHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class BleBeaconPayload extends BasePayload {
    /**
     * Records in insertion order; serialize writes them in this same order.
     */
    private Vector<BleScanRecord> records;
    /**
     * Incremented per added record and reset by clear; serialize overwrites it with the serialized
     * byte count.
     */
    private int size;
    /**
     * Timestamp of the most recently added record, not necessarily the largest one; 0 after clear.
     */
    private long lastTimestamp;

    public BleBeaconPayload() {
        clear();
    }

    /**
     * Maps a UUID byte length to the item type used for service data: 4 gives 14, 16 gives 15, and
     * any other length, such as 2, gives 6.
     */
    public static int getUuidDataType(int uuidlength) {
        switch (uuidlength) {
            case 4:
                return 14;
            case 16:
                return 15;
        }
        return 6;
    }

    /**
     * Must stay in step with serialize: each item written there needs its 1 type byte, 2 length
     * bytes and value counted here. Example: one record with only an RSSI and device name "abc"
     * gives 4 + 8 + 1 + 5 + 6 = 24 bytes.
     */
    public int getSerializedSize() {
        int size = 4; // payload header
        for (BleScanRecord record : this.records) {
            size += 8; // timestamp
            size++; //number of items
            size += 1 + 2 + 2; // device RSSI

            // Null and empty names are both skipped; length() equals the byte count because
            // writeBytes emits one byte per char.
            if (record.deviceName != null && !record.deviceName.equalsIgnoreCase("")) {
                size += 1 + 2 + record.deviceName.length(); // Complete name
            }
            if (record.localName != null && !record.localName.equalsIgnoreCase("")) {
                size += 1 + 2 + record.localName.length(); // Local name
            }
            if (record.serviceUuids != null) {
                for (ParcelUuid uuid : record.serviceUuids) {
                    // The UUID byte length comes from UuidHelper; a zero length adds nothing here.
                    UuidHelper private_UUID_16 = new UuidHelper(uuid);
                    int uuid_lenght = private_UUID_16.getLength();
                    if (uuid_lenght > 0) {
                        size += 1 + 2 + uuid_lenght;
                    }
                }
            }
            if (record.txPower != 0) {
                size += 1 + 2 + 1; // Tx Power
            }

            if (record.manufacturerData != null) {
                for (int i = 0; i < record.manufacturerData.size(); i++) {
                    // Each manufacturer value is the 2-byte company code followed by its data
                    // bytes.
                    size += 1 + 2 + (2 + record.manufacturerData.valueAt(i).length);
                }
            }
            if (record.serviceData != null && record.serviceData.keySet() != null) {
                for (ParcelUuid uuid : record.serviceData.keySet()) {
                    UuidHelper private_UUID_16 = new UuidHelper(uuid);
                    int uuid_lenght = private_UUID_16.getLength();

                    // A service data value is the UUID bytes followed by the data bytes.
                    size += 1 + 2 + (uuid_lenght + record.serviceData.get(uuid).length);
                }
            }
        }
        return size;
    }

    public long getLastTimestamp() {
        return this.lastTimestamp;
    }

    public void clear() {
        this.size = 0;
        this.lastTimestamp = 0L;
        this.records = new Vector<>();
    }

    public void addRecord(BleScanRecord record) {
        this.records.add(record);
        this.size++;
        this.lastTimestamp = record.timestamp;
    }

    /**
     * Returns the payload bytes, or null when the stream throws IOException.
     */
    public byte[] serialize() {
        int totalSize = this.getSerializedSize();
        ByteArrayOutputStream bout = new ByteArrayOutputStream(totalSize);
        DataOutputStream dout = new DataOutputStream(bout);
        try {
            // writeShort keeps only the low 16 bits, so the header holds the total only up to
            // 65535.
            dout.writeShort(totalSize);
            dout.writeShort(this.getRecordCount());

            for (BleScanRecord record : this.records) {
                dout.writeLong(record.timestamp);
                int numberOfItems = 1; // at least one item is the RSSI
                if (record.deviceName != null && !record.deviceName.equalsIgnoreCase("")) {
                    numberOfItems++;
                }
                if (record.localName != null && !record.localName.equalsIgnoreCase("")) {
                    numberOfItems++;
                }
                if (record.serviceUuids != null) {
                    numberOfItems += record.serviceUuids.size();
                }
                if (record.txPower != 0) {
                    numberOfItems++;
                }
                if (record.serviceData != null) {
                    numberOfItems += record.serviceData.size();
                }
                if (record.manufacturerData != null) {
                    numberOfItems += record.manufacturerData.size();
                }
                // The count is written ahead of the items, so it has to match the number of tags
                // that follow.
                dout.writeByte(numberOfItems); // number of tags after this array

                dout.writeByte(1);
                dout.writeShort(2);
                // RSSI is sent as a positive magnitude: -67 dBm becomes 67.
                dout.writeShort(Math.abs(record.rssi));

                if (record.deviceName != null && !record.deviceName.equalsIgnoreCase("")) {
                    dout.writeByte(9);
                    dout.writeShort(record.deviceName.length());
                    dout.writeBytes(record.deviceName);
                }
                if (record.localName != null && !record.localName.equalsIgnoreCase("")) {
                    dout.writeByte(2);
                    dout.writeShort(record.localName.length());
                    dout.writeBytes(record.localName);
                }
                for (ParcelUuid uuid : record.serviceUuids) {
                    UuidHelper private_UUID_16 = new UuidHelper(uuid);
                    int uuid_lenght = private_UUID_16.getLength();
                    dout.writeByte(3);
                    dout.writeShort(uuid_lenght);
                    dout.write(private_UUID_16.getBytes());
                }

                if (record.txPower != 0) {
                    dout.writeByte(4);
                    dout.writeShort(1);
                    // Tx power is cast to one signed byte, so negative levels keep their sign in
                    // two's complement.
                    dout.writeByte((byte)record.txPower);
                }

                for (int i = 0; i < record.manufacturerData.size(); i++) {
                    int organizationId = record.manufacturerData.keyAt(i);
                    byte[] manufacturerData = ByteUtils.shortToBytes((short) organizationId);
                    byte[] data = record.manufacturerData.valueAt(i);
                    // The two company-code bytes from shortToBytes are reversed in place, so the
                    // wire order is the opposite of what shortToBytes returns.
                    ByteUtils.reverse(manufacturerData);
                    dout.writeByte(5);
                    dout.writeShort(manufacturerData.length + data.length);
                    dout.write(manufacturerData);
                    dout.write(data);
                }

                if (record.serviceData != null && record.serviceData.keySet() != null) {
                    for (ParcelUuid uuid : record.serviceData.keySet()) {
                        UuidHelper private_UUID_16 = new UuidHelper(uuid);
                        int uuid_lenght = private_UUID_16.getLength();
                        int data_lenght = record.serviceData.get(uuid).length;

                        // The type byte follows the UUID size through getUuidDataType; for
                        // example, a 16-byte UUID gives 15.
                        dout.writeByte(getUuidDataType(uuid_lenght));
                        dout.writeShort(uuid_lenght + data_lenght);
                        dout.write(private_UUID_16.getBytes());
                        dout.write(record.serviceData.get(uuid));
                    }
                }
            }

            // A mismatch is only logged; the bytes are still returned.
            if (dout.size() != totalSize) {
                // Checks that we send exactly the number of bytes that we promised
                Log.alwaysWarn(this.getClass().getName(), " We only send " + dout.size() + "/" + totalSize + " bytes, something's wrong!");
            }
            dout.flush();
            dout.close();
        } catch (IOException e) {
            return null;
        }
        this.size = totalSize;
        return bout.toByteArray();
    }

    public int getRecordCount() {
        return this.records == null ? 0 : this.records.size();
    }
}
