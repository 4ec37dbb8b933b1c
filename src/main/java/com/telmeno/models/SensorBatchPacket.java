/*
 * Collects sensor samples and packs them into one binary batch: a flag byte, a sample count, then
 * an 80-byte record per sample holding scaled motion, orientation and fix data. Five boolean
 * setters feed the flag byte, and the buffer size is computed up front and checked after writing.
 */
package com.telmeno.models;

import com.telmeno.helpers.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class SensorBatchPacket extends BasePayload {
    /**
     * Each flag stored as false becomes a set bit in the header, so all five bits are set by
     * default.
     */
    private boolean bitZero = false, bitTwo = false, bitOne = false, bitFour = false, bitThree = false;
    private Vector<SensorSample> samples;

    public SensorBatchPacket() {
        samples = new Vector<>();
    }

    /**
     * @return Number of {@link SensorSample}s added
     */
    public int sampleCount() {
        return samples == null ? 0 : samples.size();
    }

    /**
     * Adds a sample to the queue.
     *
     * @param sample Sample to be added
     */
    public void addSample(SensorSample sample) {
        samples.add(sample);
    }

    public void setBitTwo(boolean val) {
        bitTwo = val;
    }

    /**
     * Converts the packet into binary format so it can be sent over network
     *
     * @return Byte representation of packet
     */
    public byte[] toBatchBytes() {
        // 3 header bytes (flag byte and short count) plus 80 per sample: an 8-byte timestamp,
        // fifteen 4-byte ints and six 2-byte shorts.
        int numBytes = ((samples == null ? 0 : (samples.size() * 80)) +
                3);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(numBytes);
        DataOutputStream data = new DataOutputStream(bytes);

        byte bitmask = 0;

        // Bits are inverted: with all flags false the mask is 0x1F, and setBitTwo(true) clears bit
        // 2, giving 0x1B.
        bitmask += (bitZero ? 0 : 1);
        bitmask += ((bitOne ? 0 : 1) << 1);
        bitmask += ((bitTwo ? 0 : 1) << 2);
        bitmask += ((bitThree ? 0 : 1) << 3);
        bitmask += ((bitFour ? 0 : 1) << 4);

        try {
            data.writeByte(bitmask);
            // writeShort keeps only the low 16 bits of the count.
            data.writeShort(sampleCount());

            for (SensorSample sample : samples) {
                data.writeLong(sample.timestamp);
                // Vector components are multiplied by 1e7 and truncated, so 1.5 becomes 15000000;
                // magnitudes above about 214.7 saturate at the int limits.
                data.writeInt((int) (sample.position[0] * 1e7));
                data.writeInt((int) (sample.position[1] * 1e7));
                data.writeInt((int) (sample.position[2] * 1e7));

                data.writeInt((int) (sample.velocity[0] * 1e7));
                data.writeInt((int) (sample.velocity[1] * 1e7));
                data.writeInt((int) (sample.velocity[2] * 1e7));

                data.writeInt((int) (sample.acceleration[0] * 1e7));
                data.writeInt((int) (sample.acceleration[1] * 1e7));
                data.writeInt((int) (sample.acceleration[2] * 1e7));

                data.writeInt((int) (sample.gyroscope[0] * 1e7));
                data.writeInt((int) (sample.gyroscope[1] * 1e7));
                data.writeInt((int) (sample.gyroscope[2] * 1e7));

                data.writeInt((int) (sample.magnetometer[0] * 1e7));
                data.writeInt((int) (sample.magnetometer[1] * 1e7));
                data.writeInt((int) (sample.magnetometer[2] * 1e7));

                // These six fields keep two decimals, so 12.34 becomes 1234.
                data.writeShort((short) (sample.orientation[0] * 1e2));
                data.writeShort((short) (sample.orientation[1] * 1e2));
                data.writeShort((short) (sample.orientation[2] * 1e2));

                data.writeShort((short) (sample.speed * 1e2));
                data.writeShort((short) (sample.heading * 1e2));
                data.writeShort((short) (sample.accuracy * 1e2));
            }

            //Check if the number of bytes sent matches the precalculated value
            if (data.size() != numBytes) {
                // data.size() counts every byte written so far; a mismatch with numBytes is only
                // logged, and the bytes are still returned.
                Log.alwaysWarn(this.getClass().getName(),
                        " We only send " + data.size() + "/" + numBytes + " bytes, something's wrong!");
            }

            data.flush();
            data.close();
        } catch (IOException e) {
            // An IOException yields null instead of a partial batch.
            return null;
        }

        //Store output stream as byte array and return
        return bytes.toByteArray();
    }

    public void setBitOne(boolean val) {
        bitOne = val;
    }

    public void setBitFour(boolean val) {
        bitFour = val;
    }

    public void setBitZero(boolean val) {
        bitZero = val;
    }

    public void setBitThree(boolean val) {
        bitThree = val;
    }
}
