/*
 * Copies the fields of an Android CellInfo into plain values at capture time, for WCDMA, LTE and
 * GSM cells. Which fields get filled depends on the OS level. Identity and signal are read from
 * API 18, channel from API 24 except for GSM, and operator from API 28. Anything not read keeps
 * its default of 0 or "".
 */
package com.telmeno.models;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;

import androidx.annotation.RequiresApi;

public class CellInfoSnapshot {

    public static String TYPE_LTE = "LTE";
    public static String TYPE_WCDMA = "WCDMA";
    public static String TYPE_GSM = "GSM";

    /**
     * Capture time from System.currentTimeMillis, not a time reported by the cell.
     */
    public long timestamp = 0L;

    public String operator = "";

    public int signalDbm = 0;

    public String type = "";

    public boolean registered = false;

    public int channel = 0; // earfcn or uarfcn
    public int cellId = 0;
    /**
     * Holds the WCDMA or GSM PSC, or the LTE PCI.
     */
    public int psc = 0;

    public CellInfoSnapshot() {
        operator = "";
        type = "";
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public CellInfoSnapshot(CellInfo cellInfo) {
        this.timestamp = System.currentTimeMillis();
        this.registered = cellInfo.isRegistered();
        if (cellInfo instanceof CellInfoWcdma) {
            this.type = TYPE_WCDMA;
            CellInfoWcdma wcdmaInfo = (CellInfoWcdma) cellInfo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                CellIdentityWcdma wcdmaIdentity = wcdmaInfo.getCellIdentity();
                this.cellId = wcdmaIdentity.getCid();
                this.psc = wcdmaIdentity.getPsc();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.channel = wcdmaIdentity.getUarfcn();
                }
                this.signalDbm = wcdmaInfo.getCellSignalStrength().getDbm();
            }
            // Below API 28 the constructor returns here, leaving operator as "".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return;
            }
            CellIdentityWcdma identityWcdma = wcdmaInfo.getCellIdentity();
            this.operator = identityWcdma.getMobileNetworkOperator();
        } else if (cellInfo instanceof CellInfoLte) {
            this.type = TYPE_LTE;
            CellInfoLte wcdmaInfo = (CellInfoLte) cellInfo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                CellIdentityLte identityLte = wcdmaInfo.getCellIdentity();
                this.cellId = identityLte.getCi();
                // The PCI goes into psc so that all cell types share one field.
                this.psc = identityLte.getPci();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.channel = identityLte.getEarfcn();
                }
                this.signalDbm = wcdmaInfo.getCellSignalStrength().getDbm();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return;
            }
            CellIdentityLte identityLte = wcdmaInfo.getCellIdentity();
            this.operator = identityLte.getMobileNetworkOperator();
        } else if (cellInfo instanceof CellInfoGsm) {
            this.type = TYPE_GSM;
            CellInfoGsm gsmInfo = (CellInfoGsm) cellInfo;
            // GSM sets no channel, so it stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                CellIdentityGsm identityGsm = gsmInfo.getCellIdentity();
                this.cellId = identityGsm.getCid();
                this.psc = identityGsm.getPsc();
                this.signalDbm = gsmInfo.getCellSignalStrength().getDbm();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return;
            }
            CellIdentityGsm identityGsm = gsmInfo.getCellIdentity();
            this.operator = identityGsm.getMobileNetworkOperator();
        }
    }


}
