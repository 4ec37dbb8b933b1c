/*
 * Stand-in for the SDK's replay harness for service clients, which can't be had here. Only the
 * type is given; nothing in the build starts it.
 */
package com.telmeno.client.adapter;

public abstract class AdapterBase {

    public abstract void start();

    public abstract void stop();
}
