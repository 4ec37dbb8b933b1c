package com.pritalia.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pritalia.helper.Logger;

import java.util.Locale;

/**
 * Sends the app's analytics hits to Firebase Analytics.
 * <p>
 * Screens are logged as a "screenview" event; the other hits follow the category / action / label
 * scheme of GAConst and are logged as an event named after the category (e.g. "Call intention"
 * gives "call_intention") with the parameters eventCategory, eventAction and eventLabel. Every hit
 * also carries the current screen name.
 */
public class Analytics {

    private static final Logger LOGGER = Logger.getLogger(Analytics.class);

    private static final String EVENT_SCREEN_VIEW = "screenview";
    private static final String EVENT_CONVERSION = "conversion";
    private static final String PARAM_SCREEN_NAME = "screenName";
    private static final String PARAM_CONTENT_GROUP = "contentGrouping1";
    private static final String PARAM_CATEGORY = "eventCategory";
    private static final String PARAM_ACTION = "eventAction";
    private static final String PARAM_LABEL = "eventLabel";

    /**
     * Renaming the file or the key restarts the stored offer count at 0.
     */
    private static final String PREF_FILE_NAME = "com.pritalia.zoetermeer";
    private static final String OFFER_ENGAGED_USAGE_COUNT = "analytics_offer_engaged_usage_count";

    /**
     * Firebase event and parameter names: at most 40 characters, letters, digits and underscores.
     */
    private static final int MAX_NAME_LENGTH = 40;

    private static Analytics sInstance;

    private Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String mScreenName;

    private Analytics() {
    }

    /**
     * The single instance. The context may be null; hits sent before any context was given are
     * only written to the log.
     */
    public static synchronized Analytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Analytics();
        }
        // Only the first non-null context is kept, and later ones are ignored. The application
        // context is preferred, so the singleton holds no Activity.
        if (sInstance.mContext == null && context != null) {
            sInstance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            sInstance.mFirebaseAnalytics = FirebaseAnalytics.getInstance(sInstance.mContext);
        }
        return sInstance;
    }

    // ***** Screens *****//

    public void screenView(String screen, String group) {
        screenView(screen, group, null, false);
    }

    public void screenView(String screen, String group, Bundle params) {
        screenView(screen, group, params, false);
    }

    /**
     * Logs the screen (screenName, contentGrouping1 = group, plus params) and makes it the current
     * screen. A conversion screen (e.g. the premium sign-up confirmation) is also logged as a
     * "conversion" event with the same parameters.
     */
    public void screenView(String screen, String group, Bundle params, boolean conversion) {
        // Set before logging, so the screen view itself carries the new screen name.
        mScreenName = screen;
        // Copies params, so adding contentGrouping1 and screenName leaves the caller's Bundle
        // untouched.
        Bundle bundle = params != null ? new Bundle(params) : new Bundle();
        bundle.putString(PARAM_CONTENT_GROUP, group);
        log(EVENT_SCREEN_VIEW, bundle);
        if (conversion) {
            // Uses the same bundle, which already holds screenName, so both events carry identical
            // parameters.
            log(EVENT_CONVERSION, bundle);
        }
    }

    /**
     * Sets the screen that the following hits are attached to, without logging a screen view.
     */
    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    // ***** Bookmarks and retailers *****//

    public void bookmarkUsage(String type, String name) {
        event(GAConst.TAG_EVENT_CATEGORY_BOOKMARK, type, name);
    }

    /**
     * The offer's sticker is sent as an extra "sticker" parameter.
     */
    public void bookmarkUsage(String type, String name, String sticker) {
        Bundle extras = new Bundle();
        extras.putString("sticker", sticker);
        event(GAConst.TAG_EVENT_CATEGORY_BOOKMARK, type, name, extras);
    }

    public void callUsage(String type, String name) {
        event(GAConst.TAG_EVENT_CATEGORY_CALL, type, name);
    }

    /**
     * The user asked for the way to a place ("store", "restaurant", "cinema", "search").
     */
    public void mapGeoLocation(String type, String name) {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        // Map hits all use the geolocate action; the place type travels as the extra "type"
        // parameter.
        event(GAConst.TAG_EVENT_CATEGORY_MAP, GAConst.TAG_EVENT_ACTION_GEOLOCATE, name, extras);
    }

    /**
     * A related retailer of a detail page: action "crossselling-&lt;position&gt;" (position from
     * 1), or "all" for the whole list.
     */
    public void clickCrossSelling(String target, String position, String name) {
        // retailerCategory picks the restaurant category for "restaurant" or "restaurants", and
        // the store category otherwise.
        event(retailerCategory(target),
                retailerAction(GAConst.TAG_EVENT_ACTION_CROSSSELLING, GAConst.TAG_EVENT_ACTION_CROSSSELLING_ALL, position),
                name);
    }

    public void clickRetailerNews(String target, String position, String name) {
        event(retailerCategory(target),
                retailerAction(GAConst.TAG_EVENT_ACTION_RETAILER_NEWS, GAConst.TAG_EVENT_ACTION_RETAILER_ALL, position),
                name);
    }

    public void clickRetailerOffer(String target, String position, String name) {
        event(retailerCategory(target),
                retailerAction(GAConst.TAG_EVENT_ACTION_RETAILER_OFFERS, GAConst.TAG_EVENT_ACTION_RETAILER_ALL, position),
                name);
    }

    // ***** Clicks and other UI events *****//

    public void clickOldSearchBar() {
        event(GAConst.TAG_EVENT_CATEGORY_SEARCH, GAConst.TAG_EVENT_ACTION_CLICK, GAConst.TAG_EVENT_ACTION_OLD_SEARCH);
    }

    /**
     * A tile of the account menu (GAConst.TAG_MENU_*).
     */
    public void clickOnAccountTile(String tile) {
        event(GAConst.TAG_EVENT_CATEGORY_ACCOUNT, GAConst.TAG_MENU, tile);
    }

    public void clickOnGauge() {
        event(GAConst.TAG_EVENT_CATEGORY_ACCOUNT, GAConst.TAG_EVENT_ACTION_CLICK, GAConst.TAG_GAUGE);
    }

    /**
     * A personalized block (action "Login", "Personalized_offers" or "Personalized_stores") of a
     * screen ("homepage", "offers", "stores"), which is the category.
     */
    public void clickOnPersonalized(String action, String label, String screen) {
        // The screen is the category, so the event name is derived from it: "homepage" stays
        // "homepage".
        event(screen, action, label);
    }

    public void clickOnTouchPoint(String type) {
        // "Touchpoint" gives the event name "touchpoint".
        event("Touchpoint", GAConst.TAG_EVENT_ACTION_CLICK, type);
    }

    /**
     * "OK" or "KO": whether fingerprint log-in was enabled.
     */
    public void enableTouchID(String result) {
        event(GAConst.TAG_EVENT_CATEGORY_ACCOUNT, GAConst.TAG_EVENT_ACTION_FINGERPRINT_ACTIVATION, result);
    }

    /**
     * A request failed on the current screen.
     */
    public void error() {
        // Labelled with the current screen. Before any screen is set, label() turns the null into
        // GAConst.TAG_EVENT_INVALID.
        event(GAConst.TAG_EVENT_CATEGORY_ERROR, GAConst.TAG_EVENT_ACTION_ERROR, mScreenName);
    }

    /**
     * The loyalty event banner of the homepage, labelled with the event type.
     */
    public void eventBanner(String type) {
        event(GAConst.TAG_EVENT_CATEGORY_EVENT_BANNER, GAConst.TAG_EVENT_ACTION_EVENT_BANNER, type);
    }

    public void accountEventBanner(String type) {
        event(GAConst.TAG_EVENT_CATEGORY_ACCOUNT, GAConst.TAG_EVENT_ACTION_EVENT_BANNER, type);
    }

    /**
     * A feature tutorial was closed (action "close" or "call to action"); limit is the tutorial
     * screen name.
     */
    public void tutorialClosing(String name, String action, String limit) {
        Bundle extras = new Bundle();
        extras.putString("limit", limit);
        event(GAConst.TAG_EVENT_CATEGORY_TUTORIAL_FEATURE, action, name, extras);
    }

    /**
     * A bank message (type "invalidCredentials", "cashbackRejected", "missingIban") was opened from
     * origin (e.g. "profile_message").
     */
    public void updateBankInfo(String type, String origin) {
        event(GAConst.TAG_EVENT_CATEGORY_BANK_CREDENTIALS, origin, type);
    }

    // ***** Pushes *****//

    public void geofencePushSent(String name) {
        event(GAConst.TAG_EVENT_CATEGORY_IN_MALL_PUSH, GAConst.TAG_EVENT_ACTION_PUSH, name);
    }

    public void smartParkPushReceived(String name) {
        event(GAConst.TAG_EVENT_CATEGORY_SMARTPARK, GAConst.TAG_EVENT_ACTION_PUSH, name);
    }

    // ***** Counters *****//

    /**
     * Counts one more offer engagement (an offer barcode shown) and returns the count so far,
     * kept across launches; 0 without a context.
     */
    public int getOfferEngagedUsageCount() {
        // Without a context nothing is counted. The next call that has one continues from the
        // stored value.
        if (mContext == null) {
            return 0;
        }
        SharedPreferences preferences = mContext.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        // The first engagement gives 1.
        int count = preferences.getInt(OFFER_ENGAGED_USAGE_COUNT, 0) + 1;
        // apply() updates the preferences in memory at once and writes to disk in the background.
        preferences.edit().putInt(OFFER_ENGAGED_USAGE_COUNT, count).apply();
        return count;
    }

    // ***** Sending *****//

    private void event(String category, String action, String label) {
        event(category, action, label, null);
    }

    private void event(String category, String action, String label, Bundle extras) {
        // The extras Bundle is written into, not copied, so each caller passes a fresh one.
        Bundle bundle = extras != null ? extras : new Bundle();
        bundle.putString(PARAM_CATEGORY, category);
        bundle.putString(PARAM_ACTION, action);
        bundle.putString(PARAM_LABEL, label(label));
        log(eventName(category), bundle);
    }

    private void log(String eventName, Bundle bundle) {
        // Every hit gets the current screen and overwrites any screenName already in the bundle.
        bundle.putString(PARAM_SCREEN_NAME, mScreenName);
        LOGGER.d(eventName + " " + bundle);
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    /**
     * GAConst.TAG_EVENT_INVALID for a missing label, GAConst.TAG_EVENT_BLANK for an empty one.
     */
    private static String label(String label) {
        if (label == null) {
            return GAConst.TAG_EVENT_INVALID;
        }
        return label.isEmpty() ? GAConst.TAG_EVENT_BLANK : label;
    }

    /**
     * A category as a Firebase event name: lower case, anything but letters and digits turned to
     * "_", e.g. "Call intention" gives "call_intention".
     */
    private static String eventName(String category) {
        // Lowercases, then joins runs of other characters into "_" and trims them at the ends. For
        // example, " Bank-credentials! " gives "bank_credentials".
        String name = category == null ? "" : category.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_")
                .replaceAll("^_+|_+$", "");
        // A Firebase name must start with a letter: "3D" becomes "event_3d", and null or an
        // all-symbol category becomes "event_".
        if (name.isEmpty() || !Character.isLetter(name.charAt(0))) {
            name = "event_" + name;
        }
        // Cut at 40 characters; the cut can leave a trailing underscore.
        return name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) : name;
    }

    private static String retailerCategory(String target) {
        // Both spellings map to restaurants; anything else, null included, maps to stores.
        return "restaurants".equals(target) || "restaurant".equals(target)
                ? GAConst.TAG_EVENT_CATEGORY_RETAILER_RESTAURANT
                : GAConst.TAG_EVENT_CATEGORY_RETAILER_STORE;
    }

    private static String retailerAction(String prefix, String all, String position) {
        // A position equal to the "all" value passes through unchanged. Otherwise the position is
        // appended to the prefix.
        return all.equals(position) ? all : prefix + position;
    }
}
