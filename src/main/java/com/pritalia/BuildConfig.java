package com.pritalia;

/** Build constants of the app, a release build. */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
