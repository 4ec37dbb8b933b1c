package com.telmeno.ble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Splits a BLE scan record into its [length][type][data] structures.
 */
public final class AdRecordParser {

    private AdRecordParser() {
    }

    /**
     * Reads structures until a zero length or the end of the record; a truncated last structure
     * is dropped.
     */
    public static AdRecordList parse(byte[] scanRecord) {
        AdRecordList records = new AdRecordList();
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0 || index + 1 + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            records.add(new AdRecord(type, Arrays.copyOfRange(scanRecord, index + 2, index + 1 + length)));
            index += 1 + length;
        }
        return records;
    }

    public static AdRecord getFirstRecord(AdRecordList records, int type) {
        for (AdRecord record : records) {
            if (record.getType() == type) {
                return record;
            }
        }
        return null;
    }

    public static Collection<AdRecord> getRecords(AdRecordList records, int type) {
        Collection<AdRecord> found = new ArrayList<>();
        for (AdRecord record : records) {
            if (record.getType() == type) {
                found.add(record);
            }
        }
        return found;
    }
}
