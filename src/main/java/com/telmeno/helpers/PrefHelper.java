package com.telmeno.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's preferences, kept in one SharedPreferences file. Scoped values are stored per
 * application key.
 */
public final class PrefHelper {

    private static final String PREFS_NAME = "nao_sdk_prefs";

    private PrefHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    /**
     * Value of key for the application key scopeKey (unscoped when scopeKey is null).
     */
    public static boolean get(Context context, String key, String scopeKey, boolean defaultValue) {
        return get(context, scopedKey(key, scopeKey), defaultValue);
    }

    /**
     * A null value removes the key.
     */
    public static void put(Context context, String key, String value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static String scopedKey(String key, String scopeKey) {
        return scopeKey == null ? key : scopeKey + "_" + key;
    }
}
