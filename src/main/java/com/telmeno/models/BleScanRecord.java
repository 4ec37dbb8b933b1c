/*
 * Holds one BLE advertisement. The caller supplies timestamp, device name, raw bytes and RSSI;
 * local name, Tx power, manufacturer data, service UUIDs and service data are decoded from the raw
 * bytes. The four-argument constructor parses the bytes into AD records with AdRecordParser and
 * picks records by type. The no-argument constructor leaves these collections empty for the caller
 * to fill.
 */
package com.telmeno.models;

import android.os.ParcelUuid;
import android.util.Log;
import android.util.SparseArray;

import com.telmeno.ble.AdRecord;
import com.telmeno.ble.AdRecordList;
import com.telmeno.ble.AdRecordParser;
import com.telmeno.ble.ByteUtils;
import com.telmeno.helpers.UuidHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleScanRecord {

    public long timestamp = 0;

    public String deviceName = "";

    /**
     * Undecoded advertisement bytes; only the four-argument constructor sets and parses them.
     */
    public byte[] rawBytes = null;

    public int rssi = 0;

    public String localName;

    /**
     * Keyed by the 16-bit company code; the values exclude those two code bytes.
     */
    public SparseArray<byte[]> manufacturerData;
    public Map<ParcelUuid, byte[]> serviceData;
    public List<ParcelUuid> serviceUuids;

    public int txPower = 0;

    /**
     * Leaves every decoded field empty; no parsing happens.
     */
    public BleScanRecord(){
        localName = "";
        manufacturerData = new SparseArray<>();
        serviceData = new HashMap<>();
        serviceUuids = new ArrayList<>();
    }

    public BleScanRecord(long ts, String dn, byte[] rb, int rssi){
        this.timestamp = ts;
        this.deviceName = dn;
        this.rawBytes = rb;
        this.rssi = rssi;
        // Collections are created before parsing because parseScanRecord adds into them.
        manufacturerData = new SparseArray<>();
        serviceData = new HashMap<>();
        serviceUuids = new ArrayList<>();
        parseScanRecord(rawBytes);
    }

    // AD types: 9/8 local name, 10 tx power, 255 manufacturer data,
    // 2..7 service UUIDs, 22/32/33 service data
    private void parseScanRecord(byte[] scanRecord) {
        try {
            AdRecordList records = AdRecordParser.parse(scanRecord);

            // Type 9 is preferred; type 8 is read only when no type 9 record exists.
            AdRecord adLocalName = AdRecordParser.getFirstRecord(records, 9);
            if (adLocalName != null) {
                // Decoded with the platform default charset.
                localName = new String(adLocalName.getData());
            }else{
                AdRecord adLocalNameRev = AdRecordParser.getFirstRecord(records, 8);
                if (adLocalNameRev != null) {
                    localName = new String(adLocalNameRev.getData());
                }
            }

            AdRecord adTxPower = AdRecordParser.getFirstRecord(records, 10);
            if (adTxPower != null) {
                // Only the first data byte is read, as a signed value, so 0xF4 gives -12.
                txPower = adTxPower.getData()[0];
            }


            ArrayList<AdRecord> adManufacturers = new AdRecordList();
            adManufacturers.addAll(AdRecordParser.getRecords(records, 255));
            for (AdRecord adManufacturer : adManufacturers) {
                byte[] manufacturerDataComplete = adManufacturer.getData().clone();
                if (manufacturerDataComplete.length > 1) {
                    // The company code is little-endian: bytes 0x4C, 0x00 give 0x004C = 76.
                    // Records shorter than 2 bytes are skipped, and a repeated code keeps the
                    // later data.
                    int manufacturerCode = (manufacturerDataComplete[0] & 0xFF) + ((manufacturerDataComplete[1] & 0xFF) << 8);
                    byte[] adManufacturerD = Arrays.copyOfRange(manufacturerDataComplete, 2, manufacturerDataComplete.length);
                    manufacturerData.append(manufacturerCode, adManufacturerD);
                }
            }

            ArrayList<AdRecord> adServices = new AdRecordList();
            adServices.addAll(AdRecordParser.getRecords(records, 3));
            adServices.addAll(AdRecordParser.getRecords(records, 2));
            adServices.addAll(AdRecordParser.getRecords(records, 5));
            adServices.addAll(AdRecordParser.getRecords(records, 4));
            adServices.addAll(AdRecordParser.getRecords(records, 7));
            adServices.addAll(AdRecordParser.getRecords(records, 6));
            for (AdRecord adService : adServices) {
                byte [] ad = adService.getData();
                // Takes the leading UUID bytes for this record type and reverses them before
                // parsing into a UUID.
                byte [] adRev = Arrays.copyOfRange(ad,0,AdRecord.getUuidLength(adService.getType()));
                ByteUtils.reverse(adRev);
                serviceUuids.add(UuidHelper.parseUuidFrom(adRev));
            }

            ArrayList<AdRecord> adServicesData = new AdRecordList();
            adServicesData.addAll(AdRecordParser.getRecords(records, 22));
            adServicesData.addAll(AdRecordParser.getRecords(records, 32));
            adServicesData.addAll(AdRecordParser.getRecords(records, 33));


            for (AdRecord adService : adServicesData) {
                // Only records with data beyond the UUID are kept; the remaining bytes become the
                // value, and a repeated UUID overwrites the earlier entry.
                if(adService.getLength() > AdRecord.getUuidLength(adService.getType()) ){
                    byte [] ad = adService.getData();
                    byte [] adRev = Arrays.copyOfRange(ad,0,AdRecord.getUuidLength(adService.getType()));
                    ByteUtils.reverse(adRev);
                    ParcelUuid parcelUuid = UuidHelper.parseUuidFrom(adRev);
                    byte [] adData = Arrays.copyOfRange(adService.getData(),AdRecord.getUuidLength(adService.getType()),adService.getData().length);
                    serviceData.put(parcelUuid,adData);
                }
            }

        } catch (Exception e) {
            // Any failure is logged and stops decoding; fields filled before the failure are kept.
            Log.w("parseBleDataFromArray:", e.toString());
        }
    }
}
