package com.telmeno.naosdk.api;

/*
 * Completion callback of an engine operation (log upload, replay); only the engine calls it.
 */
public abstract class ICallback {
}
