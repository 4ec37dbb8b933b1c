/*
 * Reads and writes single keys of any named private preferences file. Each call looks the file up
 * again from the given context, so callers pass the file name and the key every time.
 */
package com.pritalia.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors of a named private preferences file. Writes use apply(), so they are
 * asynchronous.
 */
public class BaseSharedPreferencesHelper {

    private static SharedPreferences getPreferences(Context context, String prefFile) {
        return context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
    }

    /**
     * Returns defaultValue (which may be null) when the key is absent.
     */
    public static Boolean getBoolean(Context context, String prefFile, String key, Boolean defaultValue) {
        SharedPreferences preferences = getPreferences(context, prefFile);
        // SharedPreferences.getBoolean cannot return null, so the key's presence is tested first;
        // the false default below is never used, because the key exists by then. A key stored with
        // another type makes getBoolean throw ClassCastException.
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        return preferences.getBoolean(key, false);
    }

    /**
     * A null value removes the key.
     */
    public static void putBoolean(Context context, String prefFile, String key, Boolean value) {
        // Removing the key rather than storing a value keeps three states: after putBoolean(null),
        // getBoolean returns the caller's default again.
        if (value == null) {
            remove(context, prefFile, key);
        } else {
            getPreferences(context, prefFile).edit().putBoolean(key, value).apply();
        }
    }

    public static int getInt(Context context, String prefFile, String key, int defaultValue) {
        return getPreferences(context, prefFile).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String prefFile, String key, int value) {
        getPreferences(context, prefFile).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String prefFile, String key, String defaultValue) {
        return getPreferences(context, prefFile).getString(key, defaultValue);
    }

    /**
     * The editor treats a null value as a removal, so getString then returns defaultValue.
     */
    public static void putString(Context context, String prefFile, String key, String value) {
        getPreferences(context, prefFile).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String prefFile, String key) {
        getPreferences(context, prefFile).edit().remove(key).apply();
    }
}
