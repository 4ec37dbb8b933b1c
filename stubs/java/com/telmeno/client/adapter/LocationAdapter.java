/*
 * Stand-in for the SDK's replay adapter that feeds recorded fixes to a location client, which
 * can't be had here (nor can its recordings). It replays nothing: started, it tells the client
 * that the service is out of service.
 */
package com.telmeno.client.adapter;

import android.content.ContextWrapper;

import com.telmeno.naosdk.api.INAOLocationClient;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

public class LocationAdapter extends AdapterBase {

    private final INAOLocationClient client;

    public LocationAdapter(INAOLocationClient client, ContextWrapper context) {
        this.client = client;
    }

    @Override
    public void start() {
        client.onStatusChanged(TNAOFIXSTATUS.NAO_OUT_OF_SERVICE);
    }

    @Override
    public void stop() {
    }
}
