/*
 * Stand-in for the licence manager of the native map renderer (libVisioMove), which can't be had
 * here. It validates nothing and grants nothing; it only answers the renderer version that the
 * map-bundle check compares bundles against.
 */
package com.renlevex.libVisioMove;

public class VgILicenseManager {

    /** Fixed version of the renderer this stand-in takes the place of. */
    private static final String VERSION = "1.0.0";

    public static String staticGetVersion() {
        return VERSION;
    }
}
