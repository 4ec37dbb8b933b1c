package com.telmeno.models;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class WifiScanBatch extends BasePayload implements Parcelable {

    public static final Parcelable.Creator<WifiScanBatch> CREATOR
            = new Parcelable.Creator<WifiScanBatch>() {
        @Override
        public WifiScanBatch createFromParcel(Parcel in) {
            return new WifiScanBatch(in);
        }

        @Override
        public WifiScanBatch[] newArray(int size) {
            return new WifiScanBatch[size];
        }
    };
    /**
     * Returned by describeContents; the batch holds no file descriptors.
     */
    static final int CONTENTS_ID = 0;
    /**
     * TreeSet ordered by BSSID keeps one entry per BSSID; later duplicates in a scan are dropped.
     */
    private TreeSet<WifiScanEntry> entries;
    private long timestampMs;
    private long elapsedMs;

    /**
     * Constructor resets all fields to defaults
     */
    public WifiScanBatch() {
        entries = new TreeSet<>();
        reset();
    }

    /**
     * Create a new instance, reading data from the provided {@link Parcel}.
     *
     * @param in Parcel containing entire instance
     */
    public WifiScanBatch(Parcel in) {
        this();
        readFromParcel(in);
    }

    /**
     * Convert a WiFi frequency in megahertz to a channel number.
     *
     * @param frequency WiFi frequency in megahertz.
     *
     * @return WiFi channel number.
     */
    public static int frequencyToChannel(int frequency) {
        int channel;
        // 2.4 GHz channels are 5 MHz apart from 2407, so 2437 gives 6; 5 GHz bands use 20 MHz
        // steps of 4 channels, so 5240 gives 48. Frequencies between bands snap to the band start,
        // and anything above 5825 gives 0.
        if (frequency <= 2412) {
            channel = 1;
        } else if (frequency <= 2474) {
            channel = Math.round((frequency - 2407) * 0.2f);
        } else if (frequency <= 2484) {
            channel = 14;
        } else if (frequency <= 5180) {
            channel = 36;
        } else if (frequency <= 5320) {
            channel = 36 + ((frequency - 5180) / 20) * 4;
        } else if (frequency <= 5500) {
            channel = 100;
        } else if (frequency <= 5720) {
            channel = 100 + ((frequency - 5500) / 20) * 4;
        } else if (frequency <= 5745) {
            channel = 149;
        } else if (frequency <= 5825) {
            channel = 149 + ((frequency - 5745) / 20) * 4;
        } else {
            channel = 0;
        }
        return channel;
    }

    /**
     * Get the security type of the {@link ScanResult}.
     *
     * @param scanResult Result of WiFi scan
     *
     * @return "WPA2", "WPA", "WEP" or "Open" depending on
     * {@link android.net.wifi.ScanResult#capabilities}, or null if it is not set.
     */
    public static String getSecurityType(ScanResult scanResult) {
        String capabilities = scanResult.capabilities;
        if (capabilities == null) {
            return null;
        }
        String[] securityTypes = {"WEP", "WPA", "WPA2"};
        // Checked from WPA2 down, so a capability string containing WPA2 is not reported as WPA.
        for (int i = securityTypes.length - 1; i >= 0; i--) {
            if (capabilities.contains(securityTypes[i])) {
                return securityTypes[i];
            }
        }
        return "Open";
    }

    @Override
    public int describeContents() {
        return CONTENTS_ID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match readFromParcel.
        dest.writeLong(timestampMs);
        dest.writeLong(elapsedMs);
        dest.writeInt(entryCount());
        for (WifiScanEntry entry : entries) {
            dest.writeString(entry.ssid);
            dest.writeString(entry.bssid);
            dest.writeInt(entry.rssi);
            dest.writeInt(entry.channel);
            dest.writeInt(entry.security);
        }
    }

    /**
     * Entries are re-added to the set, so duplicate BSSIDs in the parcel collapse to one.
     */
    private void readFromParcel(Parcel in) {
        entries.clear();
        timestampMs = in.readLong();
        elapsedMs = in.readLong();
        int entryCount = in.readInt();
        for (int i = 0; i < entryCount; i++) {
            WifiScanEntry entry = new WifiScanEntry();
            entry.ssid = in.readString();
            entry.bssid = in.readString();
            entry.rssi = in.readInt();
            entry.channel = in.readInt();
            entry.security = in.readInt();
            entries.add(entry);
        }
    }

    /**
     * Resets all fields to default values
     */
    private void reset() {
        timestampMs = 0;
        elapsedMs = 0;
        entries.clear();
    }

    /**
     * How many wireless networks discovered during scan.
     *
     * @return Number of {@link WifiScanEntry} added to scan result
     */
    public int entryCount() {
        return entries.size();
    }

    /**
     * Get an iterator over all the added {@link WifiScanEntry}.
     *
     * @return Iterator over all entries
     */
    public Iterator<WifiScanEntry> entryIterator() {
        return entries.iterator();
    }

    /**
     * Clear this object.
     */
    public void clear() {
        timestampMs = 0;
        elapsedMs = 0;
        entries.clear();
    }

    /**
     * Adds a a list of WiFi scan results.
     *
     * @param sr_in Scan results to add
     */
    public void addScanResults(List<ScanResult> sr_in, long scanTime, long elapsedMs) {
        if (sr_in != null) {
            for (int i = 0; i < sr_in.size(); i++) {
                entries.add(new WifiScanEntry(sr_in.get(i)));
            }

            // Timestamps update only when a list is given; a null list keeps previous values.
            timestampMs = scanTime;
            this.elapsedMs = elapsedMs;
        }
    }

    /**
     * Get byte representation of data packet to transmit.
     *
     * @return Data packet as byte array
     */
    public byte[] toBytes() {
        // Expected size is 12 header bytes plus 51 per entry, the maximum per entry: 12 BSSID + 2
        // length + up to 32 SSID + 1 channel + 2 RSSI + 1 security.
        int numBytes = ((entries != null) ? (entries.size() * 51) : 0) + 12;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(numBytes);
        DataOutputStream cfg_data = new DataOutputStream(bytes);

        try {
            // The header carries elapsed time, not the scan timestamp.
            cfg_data.writeLong(elapsedMs); //8 bytes

            if (entries != null)
            {
                cfg_data.writeInt(entries.size()); // 4 bytes
                Iterator<WifiScanEntry> iter = this.entryIterator();
                while (iter.hasNext()) {
                    WifiScanEntry result = iter.next();
                    if (result instanceof WifiScanEntry) {
                        // The BSSID is assumed to be 12 characters; setFromScanResult guarantees
                        // this for entries from scans.
                        cfg_data.writeBytes((result).bssid); // 12 bytes

                        if (result.ssid.length() > 32) {
                            result.ssid = result.ssid.substring(0, 32);
                        }

                        cfg_data.writeShort((short) result.ssid.length());
                        cfg_data.writeBytes(result.ssid); //variable length, at most 32 bytes
                        // Channel and security are written as single bytes; channels above 255
                        // keep only their low 8 bits.
                        cfg_data.writeByte(result.channel);
                        cfg_data.writeShort((short) Math.abs(result.rssi)); //2 bytes for rssi
                        cfg_data.writeByte(result.security);
                    }
                }
            } else {
                cfg_data.writeInt(0); // 4 bytes
            }

            cfg_data.flush();
            cfg_data.close();
        } catch (IOException e) {
            return null;
        }

        return bytes.toByteArray();
    }

    /**
     * Container for holding known data about a WiFi entry.
     */
    public class WifiScanEntry implements Comparable<WifiScanEntry> {
        public String ssid;
        public String bssid;
        public int rssi;
        public int channel;
        public int security;

        /**
         * Constructor
         */
        public WifiScanEntry() {
            reset();
        }

        /**
         * Constructor w/ scan result passed in
         *
         * @param sr_in Input ScanResult
         */
        public WifiScanEntry(ScanResult sr_in) {
            reset();

            this.setFromScanResult(sr_in);
        }

        /**
         * Reset values to default values
         */
        private void reset() {
            channel = 0;
            ssid = "";
            bssid = "";
            rssi = 0;
            // 2 means unknown security, 1 secured and 0 open.
            security = 2;
        }

        /**
         * Compares two elements as keys
         *
         * @param o WifiScanEntry to compare to
         *
         * @return A negative integer, zero, or a positive integer if this object is less than,
         * equal to, or greater than the specified object.
         */
        @Override
        public int compareTo(WifiScanEntry o) {
            // Ordering and TreeSet uniqueness use only the BSSID.
            return this.bssid.compareTo(o.bssid);
        }

        /**
         * Set new information based on passed in {@link ScanResult}.
         *
         * @param rs Scan result to get data from
         */
        public void setFromScanResult(ScanResult rs) {
            if (rs != null) {
                channel = frequencyToChannel(rs.frequency);
                ssid = rs.SSID;
                // Colons are removed and the first 12 characters kept; a null or shorter BSSID
                // throws.
                bssid = rs.BSSID.replaceAll(":", "").substring(0, 12);
                rssi = rs.level;
                security = (getSecurityType(rs) == null ? 2 : (!getSecurityType(rs).contains("Open") ? 1 : 0));
            }
        }

        @Override
        public boolean equals(Object o) {
            // Compares the BSSID string to the other object itself, so an entry never equals
            // another entry.
            return (bssid.equals(o));
        }

        @Override
        public int hashCode() {
            return bssid.hashCode();
        }
    }
}
