package com.renlevex.visiomoveessential;

/** Build constants of the map SDK, a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
