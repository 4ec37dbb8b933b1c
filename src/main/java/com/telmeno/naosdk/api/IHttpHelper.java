package com.telmeno.naosdk.api;


/*
 * Platform bridge given to the engine when it is created.
 */
public abstract class IHttpHelper {
}
