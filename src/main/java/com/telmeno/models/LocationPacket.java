/*
 * Holds the latest location fix with its time and serializes it into a fixed big-endian layout:
 * timestamp, provider name, scaled coordinates and accuracies, then bearing. Call update before
 * toLocationBytes so the packet carries data.
 */
package com.telmeno.models;

import android.location.Location;
import android.location.LocationManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LocationPacket extends BasePayload {
    public static String MOVING_SITE_TYPE = "MOVINGSITE";
    private Location location;
    private long timestamp;

    /**
     * Constructor
     */
    public LocationPacket() {
        location = new Location(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Change the most recent location update packet saved
     *
     * @param location Location to store
     */
    public void update(long time, Location location) {
        // Clearing first means a null argument leaves a reset location and a timestamp of 0
        // instead of the previous fix.
        this.location.reset();
        timestamp = 0;

        if (location != null) {
            this.location.set(location);
            this.timestamp = time;
        }
    }

    /**
     * Convert the most recent location update packet to bytes
     *
     * @return Byte representation of location packet
     */
    public byte[] toLocationBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(24);
        DataOutputStream cfg_data = new DataOutputStream(bytes);

        try {
            cfg_data.writeLong(timestamp);

            int tmp_bearing = 0;
            if (location != null) {
                // A location without a provider name yields no packet at all.
                if (location.getProvider() == null) {
                    return null;
                }

                // Provider length as a short, then one byte per character, so "network" adds 2 + 7
                // bytes.
                cfg_data.writeShort((short) location.getProvider().length());
                cfg_data.writeBytes(location.getProvider());

                // Degrees are scaled to millionths and rounded, e.g. latitude 48.8566 becomes
                // 48856600.
                cfg_data.writeInt((int) Math.round(location.getLatitude() * 1e6));
                cfg_data.writeInt((int) Math.round(location.getLongitude() * 1e6));
                cfg_data.writeInt((int) Math.round(location.getAltitude() * 1000)); //millimeters
                // An accuracy of 5.5 m is written as 22; speed and bearing keep two decimals and
                // use 65535 when the fix lacks them.
                cfg_data.writeShort((int) (location.getAccuracy() * 4)); //quarter-meter resolution
                cfg_data.writeShort((int) (0 * 4)); // altitude accuracy quarter-meter resolution
                cfg_data.writeShort((int) (location.hasSpeed() ? (location.getSpeed() * 100) : 65535));//cm/s
                tmp_bearing = (int) (location.hasBearing() ? (location.getBearing() * 100) : 65535);
            } else {
                //write null location
                cfg_data.writeShort(0);
                cfg_data.writeInt(0);
                cfg_data.writeInt(0);
                cfg_data.writeInt(0);
                cfg_data.writeShort(0);
            }

            cfg_data.writeShort(tmp_bearing);

            cfg_data.flush();
            cfg_data.close();

            // For a 7-character provider the result is 37 bytes: 8 + 2 + 7 + 12 + 6 + 2.
            return bytes.toByteArray();
        } catch (IOException e) {
        }

        return null;
    }
}
