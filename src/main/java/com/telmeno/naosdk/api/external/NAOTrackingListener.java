package com.telmeno.naosdk.api.external;


/**
 * Listener of the server-side tracking; only errors reach the app.
 */
public interface NAOTrackingListener extends NAOErrorListener {
}
