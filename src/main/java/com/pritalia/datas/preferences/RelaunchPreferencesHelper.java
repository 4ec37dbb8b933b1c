package com.pritalia.datas.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritalia.injection.ApplicationContext;

import javax.inject.Inject;

/**
 * State of the prompts that are shown again later (sign-in, notification welcome and permission,
 * bank errors, itinerary), persisted in the app's preferences file; writes use apply().
 */
public class RelaunchPreferencesHelper {

    /**
     * UserPreferencesHelper and BarcodeHelper use this same file, so every key here must stay
     * distinct from theirs; the relaunch_ prefix keeps them apart.
     */
    private static final String PREF_FILE_NAME = "com.pritalia.zoetermeer";
    private static final String FIRST_SIGN_IN_OR_UP = "relaunch_first_sign_in_or_up";
    private static final String NOTIFICATION_WELCOME = "relaunch_notification_welcome";
    private static final String NOTIFICATION_PERMISSION_COUNT = "relaunch_notification_permission_count";
    private static final String BANK_ERRORS = "relaunch_bank_errors";
    private static final String ITINERARY_STARTED = "relaunch_itinerary_started";

    /**
     * How many times the notification permission prompt is shown before it stops, until reset.
     */
    private static final int NOTIFICATION_PERMISSION_MAX = 3;

    private final SharedPreferences mPref;

    @Inject
    public RelaunchPreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True until the first sign-in or sign-up has been recorded.
     */
    public boolean showFirstSignInOrUp() {
        // Defaults to true, so a fresh install shows the prompt.
        return mPref.getBoolean(FIRST_SIGN_IN_OR_UP, true);
    }

    public void setFirstSignInOrUp() {
        mPref.edit().putBoolean(FIRST_SIGN_IN_OR_UP, false).apply();
    }

    public boolean showNotificationWelcome() {
        return mPref.getBoolean(NOTIFICATION_WELCOME, true);
    }

    public void setNotificationWelcome(boolean show) {
        mPref.edit().putBoolean(NOTIFICATION_WELCOME, show).apply();
    }

    /**
     * True while the permission prompt has been shown fewer than NOTIFICATION_PERMISSION_MAX
     * times (see incrementNotificationPermission).
     */
    public boolean showNotificationPermission() {
        // An absent count reads as 0. With a maximum of 3, counts 0, 1 and 2 show the prompt and 3
        // stops it.
        return mPref.getInt(NOTIFICATION_PERMISSION_COUNT, 0) < NOTIFICATION_PERMISSION_MAX;
    }

    public void incrementNotificationPermission() {
        // apply() updates the in-memory value at once, so the next read already sees the new
        // count.
        mPref.edit().putInt(NOTIFICATION_PERMISSION_COUNT, mPref.getInt(NOTIFICATION_PERMISSION_COUNT, 0) + 1).apply();
    }

    public void resetNotificationPermission() {
        // Back to 0: the prompt can be shown three more times.
        mPref.edit().putInt(NOTIFICATION_PERMISSION_COUNT, 0).apply();
    }

    /**
     * The stored bank errors, a JSON array of LPE customer messages; "[]" when none is stored.
     */
    public String getBankErrors() {
        // The "[]" default lets callers parse the result without a null check.
        return mPref.getString(BANK_ERRORS, "[]");
    }

    public void setBankErrors(String json) {
        mPref.edit().putString(BANK_ERRORS, json).apply();
    }

    public int getItineraryStarted() {
        return mPref.getInt(ITINERARY_STARTED, 0);
    }

    public void setItineraryStarted(int itineraryStarted) {
        mPref.edit().putInt(ITINERARY_STARTED, itineraryStarted).apply();
    }
}
