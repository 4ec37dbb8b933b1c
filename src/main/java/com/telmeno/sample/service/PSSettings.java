package com.telmeno.sample.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the smart-park service: the Telmeno API key.
 */
public final class PSSettings {

    private static final String PREFS_NAME = "ps_settings";
    private static final String KEY_TELMENO_KEY = "telmeno_key";

    private PSSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored key, or "" when none is set.
     */
    public static String getTelmenoKey(Context context) {
        return prefs(context).getString(KEY_TELMENO_KEY, "");
    }

    public static void setTelmenoKey(Context context, String key) {
        // apply writes in the background, while a get right after already returns the new key.
        prefs(context).edit().putString(KEY_TELMENO_KEY, key).apply();
    }
}
