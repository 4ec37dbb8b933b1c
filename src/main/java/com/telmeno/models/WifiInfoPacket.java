package com.telmeno.models;

import android.net.wifi.WifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class WifiInfoPacket extends BasePayload {
    private long timestampMs;
    private byte connected;
    private String ssid;
    private String bssid;
    private int rssi;

    /**
     * Constructor sets everything as default values
     */
    public WifiInfoPacket() {
        reset();
    }

    /**
     * Resets all fields to defaults
     */
    public void reset() {
        timestampMs = 0;
        connected = 0;
        ssid = "UNKNOWN";
        bssid = "000000000000";
        rssi = 0;
    }

    /**
     * Updates wifi packet with new data
     *
     * @param ap New information
     *
     * @return True if update occurred, false if not
     */
    public boolean update(WifiInfo ap) {
        // A missing BSSID counts as no connection and leaves the previous data unchanged.
        if (ap != null && ap.getBSSID() != null) // error check for a valid wifi info
        {
            timestampMs = System.currentTimeMillis();
            connected = 1;
            ssid = ap.getSSID();
            // Colons are removed, so a standard BSSID becomes 12 hex characters.
            bssid = ap.getBSSID().replace(":", "");
            rssi = ap.getRssi();

            return true;
        }

        return false;
    }

    /**
     * Get byte representation of data packet
     *
     * @return Data packet as byte array
     */
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(61);
        DataOutputStream cfg_data = new DataOutputStream(bytes);

        try {
            cfg_data.writeLong(timestampMs); //8 bytes

            // The connected flag is written both as a 4-byte int here and as one byte further
            // down.
            cfg_data.writeInt(connected == 0 ? 0 : 1);
            // Any BSSID that is not exactly 12 characters is replaced by twelve zeros to keep that
            // field's width fixed.
            cfg_data.writeBytes((bssid.length() == 12) ? bssid : "000000000000"); // 12 bytes

            // The SSID is cut to 32 characters and the stored field stays truncated afterwards.
            if (ssid.length() > 32) {
                ssid = ssid.substring(0, 32);
            }

            cfg_data.writeShort((short) ssid.length());
            cfg_data.writeBytes(ssid); //variable length, at most 32 bytes
            cfg_data.writeByte(connected);
            // RSSI is sent as its magnitude, so -67 becomes 67.
            cfg_data.writeShort((short) Math.abs(rssi)); //2 bytes for rssi
            cfg_data.flush();
            cfg_data.close();
        } catch (IOException e) {
            return null;
        }

        return bytes.toByteArray();
    }

    @Override
    public String toString() {
        return "{SSID : " + ssid + " }{BSSID : " + bssid + " }{RSSI : " + rssi + " }";
    }
}
