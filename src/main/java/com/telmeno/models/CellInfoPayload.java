/*
 * Gathers snapshots of visible cells and packs them into a binary payload with the same framing as
 * the BLE payload. It starts with a 4-byte header holding the total size and cell count. Each cell
 * follows as a timestamp, a registration byte, an item count and tagged items, each a type byte, a
 * 2-byte length and a value. getSerializedSize and serialize walk the same fields and must agree;
 * serialize logs when they differ.
 */
package com.telmeno.models;

import android.os.Build;
import android.telephony.CellInfo;

import androidx.annotation.RequiresApi;

import com.telmeno.helpers.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CellInfoPayload extends BasePayload {

    /**
     * Snapshots in the order they were added; clear empties this list but never replaces it.
     */
    private List<CellInfoSnapshot> cells;

    public CellInfoPayload() {
        cells = new ArrayList<>();
        // The list is created first so that clear has a list to empty.
        clear();
    }

    /**
     * Each cell costs a fixed 36 bytes plus the optional type and operator items. Example: one
     * cell typed "LTE" with operator "20801" gives 4 + 36 + 6 + 8 = 54.
     */
    public int getSerializedSize() {
        int size = 4; // payload header
        for (CellInfoSnapshot record : this.cells) {
            size += 8; // timestamp
            size += 1; // Status
            size++; //number of items
            size += 1 + 2 + 2; // signal DBM
            size += 1 + 2 + 4; // cell Id
            size += 1 + 2 + 4; // PSC
            size += 1 + 2 + 4; // Channel
            if (record.type != null && !record.type.equalsIgnoreCase("")) {
                size += 1 + 2 + record.type.length(); // Cell Info Type (LTE / WCDMA)...
            }
            if (record.operator != null && !record.operator.equalsIgnoreCase("")) {
                size += 1 + 2 + record.operator.length(); // Operator
            }
        }
        return size;
    }

    public void clear() {
        if (this.cells != null) {
            this.cells.clear();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean addCellInfos(List<CellInfo> cellInfos) {
        for (CellInfo cell : cellInfos) {
            this.cells.add(new CellInfoSnapshot(cell));
        }
        return this.cells.size() > 0;
    }

    public byte[] serialize() {
        int totalSize = this.getSerializedSize();
        ByteArrayOutputStream bout = new ByteArrayOutputStream(totalSize);
        DataOutputStream dout = new DataOutputStream(bout);
        try {
            dout.writeShort(totalSize);
            dout.writeShort(this.getCellCount());

            for (CellInfoSnapshot record : this.cells) {
                dout.writeLong(record.timestamp);

                dout.writeByte(record.registered ? 1 : 0); //Network status

                // These four items are always written, so only type and operator raise the count.
                int numberOfItems = 4; // at least four items : DBM , CID , PSC , Channel
                if (record.operator != null && !record.operator.equalsIgnoreCase("")) {
                    numberOfItems++;
                }
                if (record.type != null && !record.type.equalsIgnoreCase("")) {
                    numberOfItems++;
                }

                dout.writeByte(numberOfItems);

                dout.writeByte(1);
                dout.writeShort(2);
                // Signal is sent as a positive magnitude: -95 dBm becomes 95.
                dout.writeShort(Math.abs(record.signalDbm));

                dout.writeByte(3);
                dout.writeShort(4);
                dout.writeInt(record.cellId);

                dout.writeByte(4);
                dout.writeShort(4);
                dout.writeInt(record.psc);

                dout.writeByte(5);
                dout.writeShort(4);
                dout.writeInt(record.channel);

                // Type is written before operator, the reverse of the order they are counted in;
                // only their total matters for the count byte.
                if (record.type != null && !record.type.equalsIgnoreCase("")) {
                    dout.writeByte(2);
                    dout.writeShort(record.type.length());
                    dout.writeBytes(record.type);
                }
                if (record.operator != null && !record.operator.equalsIgnoreCase("")) {
                    dout.writeByte(6);
                    dout.writeShort(record.operator.length());
                    dout.writeBytes(record.operator);
                }
            }
            // A mismatch is only logged; the bytes are still returned.
            if (dout.size() != totalSize) {
                // Checks that we send exactly the number of bytes that we promised
                Log.alwaysWarn(this.getClass().getName(), " We only send " + dout.size() + "/" + totalSize + " bytes, something's wrong!");
            }
        } catch (IOException e) {
            return null;
        }
        return bout.toByteArray();
    }

    public int getCellCount() {
        return this.cells == null ? 0 : this.cells.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public String toString(){
        int size = cells.size();
        Log.alwaysWarn(CellInfoPayload.class.getSimpleName(), "CellInfoList number : " + size);

        for(CellInfoSnapshot cellInfo : cells){

            Log.alwaysWarn(CellInfoPayload.class.getSimpleName(), "CellInfo : [" + cellInfo.type
                    + "] :  id:" + cellInfo.cellId
                    +  " psc:" + cellInfo.psc
                    + " [" + cellInfo.signalDbm+ "dbm]"
                    + "...Reigstred : " + cellInfo.registered
                 );

        }

        return "";
    }
}
