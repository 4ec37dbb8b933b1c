/*
 * Keeps per-install user state in one private preferences file: one-shot flags, ids seen,
 * counters, account identifiers and per-customer tempting blocks. The "should display" methods
 * that test a flag and set it in the same call give true once, then false for good. Counter maps
 * and block lists are stored as JSON strings through Gson, and read back as an empty map or list
 * when the key is missing or cannot be parsed. Callers read a map or list, change it and pass it
 * back to the matching setter, because every setter overwrites the whole stored value.
 */
package com.pritalia.datas.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pritalia.datas.bean.LPE.LPELastEvent;
import com.pritalia.datas.bean.Store;
import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.fragment.account.temptingBlock.TemptingBlock;
import com.pritalia.ui.fragment.account.temptingBlock.TemptingBlockTypeEnum;
import com.pritalia.ui.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * User state persisted in the app's preferences file: interstitials and banners already shown,
 * counters, tokens and tempting blocks. Every write uses apply(), so it is asynchronous.
 */
public class UserPreferencesHelper {

    /**
     * Renaming this file points every key at a new, empty file, so all stored state would read
     * back as its defaults.
     */
    private static final String PREF_FILE_NAME = "com.pritalia.zoetermeer";

    /**
     * The same keys as UBSharedPreferencesHelper.NEW_STORES_* / NEW_RESTAURANTS_*, which the
     * homepage reads.
     */
    private static final String NEW_STORES_SEEN_FLAG = "new_stores_flag";
    private static final String NEW_RESTAURANTS_SEEN_FLAG = "new_restaurants_flag";
    private static final String NEW_STORES_IDS = "new_stores_ids";
    private static final String NEW_RESTAURANTS_IDS = "new_restaurants_ids";
    /**
     * Ids are joined with this separator into one string and split on it when read, so an id that
     * contains a comma would come back as two ids.
     */
    private static final String IDS_SEPARATOR = ",";

    private static final String NOTIFICATION_BOOKMARK_INTERSTITIAL = "notification_bookmark_interstitial_displayed";
    private static final String BARCODE_ORIENTATION = "barcode_orientation";
    private static final String SHOW_MAP_BANNER = "show_map_banner";
    private static final String SMART_MAP_LAUNCHED = "smart_map_launched";
    private static final String SMART_MAP_INTERSTITIAL_DISPLAYED = "smart_map_interstitial_displayed";
    private static final String SMART_PARK_LAUNCHED = "smart_park_launched";
    private static final String SMART_PARK_INTERSTITIAL_DISPLAYED = "smart_park_interstitial_displayed";
    private static final String GEOLOCATED_EVENT_ID = "geolocated_event_id";
    private static final String EVENT_COUNTS = "event_counts";
    private static final String SEEN_LAST_EVENT_ID = "seen_last_event_id";
    private static final String FIRST_LAUNCH_SMARTMAP = "first_launch_smartmap";
    private static final String ENABLED_LOCATION = "enabled_location";
    private static final String TC_ACCESS_TOKEN = "tc_access_token";
    private static final String TC_CUSTOMER_ID = "tc_customer_id";
    private static final String TC_BANK_CONNECTION_ID = "tc_bank_connection_id";
    private static final String RATING_FIRST_RUN = "rating_first_run";
    private static final String APP_VERSION = "app_version";
    private static final String RATING_DONE = "rating_done";
    private static final String RATING_COUNTER = "rating_counter";
    private static final String NOTICES_ID_ALREADY_DISPLAY = "notices_id_already_display";
    private static final String NOTICES_LAST_DATE_DISPLAY = "notices_last_date_display";
    private static final String INTERSTITIAL_LIST = "interstitial_list";
    private static final String TUTORIAL_LIST_REPEAT_COUNTER = "tutorial_list_repeat_counter";
    private static final String TUTORIAL_LIST_DELAY_COUNTER = "tutorial_list_delay_counter";
    /**
     * Suffixed with the customer id: each customer has their own blocks.
     */
    private static final String TEMPTING_BLOCKS = "tempting_blocks_";

    /**
     * The TypeToken keeps the generic types, so Gson parses the values back as Integer and not as
     * its default number type.
     */
    private static final Type COUNTER_MAP_TYPE = new TypeToken<HashMap<String, Integer>>() {}.getType();
    private static final Type TEMPTING_BLOCKS_TYPE = new TypeToken<ArrayList<TemptingBlock>>() {}.getType();

    private final SharedPreferences mPref;
    private final Gson mGson = new Gson();

    @Inject
    public UserPreferencesHelper(@ApplicationContext Context context) {
        // getSharedPreferences returns one shared instance per file name in a process, and apply()
        // updates that instance in memory at once, so every helper sees a write before it reaches
        // disk.
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    // ***** Bookmarks and new stores *****//

    /**
     * True the first time only: the notification interstitial of the bookmarks is shown once.
     */
    public boolean shouldDisplayNotificationBookmarkInterstitial() {
        // The flag is set before the caller shows anything, so a second call, even one made right
        // after, returns false.
        if (mPref.getBoolean(NOTIFICATION_BOOKMARK_INTERSTITIAL, false)) {
            return false;
        }
        mPref.edit().putBoolean(NOTIFICATION_BOOKMARK_INTERSTITIAL, true).apply();
        return true;
    }

    /**
     * Saves the ids of the stores flagged new and raises the "new stores" flag when one of them
     * was not among the ids saved before.
     */
    public void setNewStores(List<Store> stores) {
        saveNewIds(stores, NEW_STORES_IDS, NEW_STORES_SEEN_FLAG);
    }

    public void setNewRestaurants(List<Store> restaurants) {
        saveNewIds(restaurants, NEW_RESTAURANTS_IDS, NEW_RESTAURANTS_SEEN_FLAG);
    }

    /**
     * The stored ids are replaced by the ids flagged new in this list, so a store that is no
     * longer new drops out. The flag is only ever raised here, never cleared. Example: stored
     * "a,b", new stores a and c: the stored string becomes "a,c" and the flag is raised because c
     * is unseen. With only a new, it becomes "a" and the flag is left as it was. A null list
     * empties the ids.
     */
    private void saveNewIds(List<Store> stores, String idsKey, String flagKey) {
        // An empty stored string splits into a single empty entry, so on the first run every real
        // id counts as unseen.
        List<String> savedIds = Arrays.asList(mPref.getString(idsKey, "").split(IDS_SEPARATOR));
        List<String> newIds = new ArrayList<>();
        boolean newElementExists = false;
        if (stores != null) {
            for (Store store : stores) {
                if (store != null && store.isNewStore() && store.getId() != null) {
                    newIds.add(store.getId());
                    // The OR keeps the result true once any id is missing from the saved ids.
                    newElementExists |= !savedIds.contains(store.getId());
                }
            }
        }
        SharedPreferences.Editor editor = mPref.edit().putString(idsKey, StringUtils.join(IDS_SEPARATOR, newIds));
        if (newElementExists) {
            editor.putBoolean(flagKey, true);
        }
        editor.apply();
    }

    // ***** Barcode and map banner *****//

    /**
     * 0 for the vertical barcode, anything else for the horizontal one.
     */
    public int getBarcodeOrientation() {
        return mPref.getInt(BARCODE_ORIENTATION, 0);
    }

    public void setBarcodeOrientation(int orientation) {
        mPref.edit().putInt(BARCODE_ORIENTATION, orientation).apply();
    }

    public boolean shouldDisplayMapBanner() {
        // Defaults to true: the banner shows until setShowMapBanner(false) is stored.
        return mPref.getBoolean(SHOW_MAP_BANNER, true);
    }

    public void setShowMapBanner(boolean showBanner) {
        mPref.edit().putBoolean(SHOW_MAP_BANNER, showBanner).apply();
    }

    // ***** Smart map and smart park (reset on each process start by URApplication) *****//

    public boolean shouldDisplaySmartMapInterstitial() {
        // Reading this does not set the flag; the caller must call
        // setSmartMapInterstitialDisplayed after showing it.
        return !wasSmartMapInterstitialDisplayed();
    }

    public boolean wasSmartMapLaunched() {
        return mPref.getBoolean(SMART_MAP_LAUNCHED, false);
    }

    public void setSmartMapLaunched() {
        mPref.edit().putBoolean(SMART_MAP_LAUNCHED, true).apply();
    }

    public void resetSmartMapLaunched() {
        // Removing the key makes the getter fall back to its default of false.
        mPref.edit().remove(SMART_MAP_LAUNCHED).apply();
    }

    public boolean wasSmartMapInterstitialDisplayed() {
        return mPref.getBoolean(SMART_MAP_INTERSTITIAL_DISPLAYED, false);
    }

    public void setSmartMapInterstitialDisplayed() {
        mPref.edit().putBoolean(SMART_MAP_INTERSTITIAL_DISPLAYED, true).apply();
    }

    public void resetSmartMapInterstitialDisplayed() {
        mPref.edit().remove(SMART_MAP_INTERSTITIAL_DISPLAYED).apply();
    }

    public boolean shouldDisplaySmartParkInterstitial() {
        return !wasSmartParkInterstitialDisplayed();
    }

    public boolean wasSmartParkLaunched() {
        return mPref.getBoolean(SMART_PARK_LAUNCHED, false);
    }

    public void setSmartParkLaunched() {
        mPref.edit().putBoolean(SMART_PARK_LAUNCHED, true).apply();
    }

    public void resetSmartParkLaunched() {
        mPref.edit().remove(SMART_PARK_LAUNCHED).apply();
    }

    public boolean wasSmartParkInterstitialDisplayed() {
        return mPref.getBoolean(SMART_PARK_INTERSTITIAL_DISPLAYED, false);
    }

    public void setSmartParkInterstitialDisplayed() {
        mPref.edit().putBoolean(SMART_PARK_INTERSTITIAL_DISPLAYED, true).apply();
    }

    public void resetSmartParkInterstitialDisplayed() {
        mPref.edit().remove(SMART_PARK_INTERSTITIAL_DISPLAYED).apply();
    }

    // ***** Events *****//

    public String getGeolocatedEventId() {
        return mPref.getString(GEOLOCATED_EVENT_ID, null);
    }

    public void setGeolocatedEventId(String eventId) {
        mPref.edit().putString(GEOLOCATED_EVENT_ID, eventId).apply();
    }

    /**
     * True when a geolocated event is set and its interstitial has not been counted yet.
     */
    public boolean shouldDisplayEventInterstitial() {
        // Example: counts {"e1":1} with geolocated id "e1" gives false, and "e2" gives true. An
        // event therefore shows until incrementEventCount has counted it once.
        String eventId = getGeolocatedEventId();
        if (eventId == null) {
            return false;
        }
        Integer count = getCounterMap(EVENT_COUNTS).get(eventId);
        return count == null || count == 0;
    }

    /**
     * Counts one display of the event's interstitial. A sticky event is not counted, so it keeps
     * being shown.
     */
    public void incrementEventCount(String sitecoreId, boolean sticky) {
        // A sticky event or a null id leaves the map unchanged, so such an event keeps its zero
        // count.
        if (sticky || sitecoreId == null) {
            return;
        }
        HashMap<String, Integer> counts = getCounterMap(EVENT_COUNTS);
        Integer count = counts.get(sitecoreId);
        // The first display stores 1, each later one adds 1.
        counts.put(sitecoreId, count == null ? 1 : count + 1);
        setCounterMap(EVENT_COUNTS, counts);
    }

    public boolean hasSeenLastEvent(LPELastEvent event) {
        // A null event, a null id or no stored id all give false.
        return event != null && event.getId() != null && event.getId().equals(mPref.getString(SEEN_LAST_EVENT_ID, null));
    }

    public void setSeenLastEvent(LPELastEvent event) {
        // Writing null through putString removes the key, so hasSeenLastEvent then returns false
        // for every event.
        mPref.edit().putString(SEEN_LAST_EVENT_ID, event != null ? event.getId() : null).apply();
    }

    // ***** Smart map first launch and location *****//

    public boolean firstLaunchSmartmap() {
        // Defaults to true until removeFirstLaunchSmartmap stores false.
        return mPref.getBoolean(FIRST_LAUNCH_SMARTMAP, true);
    }

    public void removeFirstLaunchSmartmap() {
        mPref.edit().putBoolean(FIRST_LAUNCH_SMARTMAP, false).apply();
    }

    public boolean hasEnabledLocation() {
        return mPref.getBoolean(ENABLED_LOCATION, false);
    }

    public void setEnabledLocation() {
        mPref.edit().putBoolean(ENABLED_LOCATION, true).apply();
    }

    // ***** TC (transaction connect) *****//

    public String getTcAccessToken() {
        return mPref.getString(TC_ACCESS_TOKEN, null);
    }

    public void setTcAccessToken(String tcAccessToken) {
        mPref.edit().putString(TC_ACCESS_TOKEN, tcAccessToken).apply();
    }

    public String getTcCustomerId() {
        return mPref.getString(TC_CUSTOMER_ID, null);
    }

    public void setTcCustomerId(String tcCustomerId) {
        mPref.edit().putString(TC_CUSTOMER_ID, tcCustomerId).apply();
    }

    public String getTcBankConnectionId() {
        return mPref.getString(TC_BANK_CONNECTION_ID, null);
    }

    public void setTcBankConnectionId(String bankConnectionId) {
        mPref.edit().putString(TC_BANK_CONNECTION_ID, bankConnectionId).apply();
    }

    // ***** Rating and app version *****//

    /**
     * True on the first call only, i.e. on the first run that asks.
     */
    public boolean getRatingFirstRun() {
        // Only the key's presence is tested; the stored timestamp is not read in this method.
        if (mPref.contains(RATING_FIRST_RUN)) {
            return false;
        }
        mPref.edit().putLong(RATING_FIRST_RUN, System.currentTimeMillis()).apply();
        return true;
    }

    public int getAppVersion() {
        // 0 when nothing is stored, so the first comparison with a real version code finds a
        // difference.
        return mPref.getInt(APP_VERSION, 0);
    }

    public void setAppVersion(int version) {
        mPref.edit().putInt(APP_VERSION, version).apply();
    }

    public boolean getRatingDone() {
        return mPref.getBoolean(RATING_DONE, false);
    }

    public void setRatingDone(boolean done) {
        mPref.edit().putBoolean(RATING_DONE, done).apply();
    }

    public int getRatingCounter() {
        return mPref.getInt(RATING_COUNTER, 0);
    }

    public void setRatingCounter(int counter) {
        mPref.edit().putInt(RATING_COUNTER, counter).apply();
    }

    // ***** Notices *****//

    /**
     * The id of the notice last dismissed, "" when none.
     */
    public String getNoticesIDAlreadyDisplay() {
        return mPref.getString(NOTICES_ID_ALREADY_DISPLAY, "");
    }

    /**
     * When (epoch milliseconds) the notice was last dismissed, 0 when never.
     */
    public long getNoticesLastDateDisplay() {
        return mPref.getLong(NOTICES_LAST_DATE_DISPLAY, 0);
    }

    /**
     * Records the notice as dismissed now.
     */
    public void setNoticesAlreadyDisplay(String noticeId) {
        // Both values go through one editor, so they are applied together.
        mPref.edit()
                .putString(NOTICES_ID_ALREADY_DISPLAY, noticeId)
                .putLong(NOTICES_LAST_DATE_DISPLAY, System.currentTimeMillis())
                .apply();
    }

    // ***** Counters keyed by interstitial or tutorial id *****//

    public HashMap<String, Integer> getInterstitialList() {
        // Each call parses a fresh map; changes to it are stored only through setInterstitialList.
        return getCounterMap(INTERSTITIAL_LIST);
    }

    public void setInterstitialList(HashMap<String, Integer> interstitialList) {
        setCounterMap(INTERSTITIAL_LIST, interstitialList);
    }

    public HashMap<String, Integer> getTutorialListRepeatCounter() {
        return getCounterMap(TUTORIAL_LIST_REPEAT_COUNTER);
    }

    public void setTutorialListRepeatCounter(HashMap<String, Integer> tutorialList) {
        setCounterMap(TUTORIAL_LIST_REPEAT_COUNTER, tutorialList);
    }

    public HashMap<String, Integer> getTutorialListDelayCounter() {
        return getCounterMap(TUTORIAL_LIST_DELAY_COUNTER);
    }

    public void setTutorialListDelayCounter(HashMap<String, Integer> tutorialList) {
        setCounterMap(TUTORIAL_LIST_DELAY_COUNTER, tutorialList);
    }

    /**
     * Never null: an empty map when nothing (or nothing readable) is stored.
     */
    private HashMap<String, Integer> getCounterMap(String key) {
        HashMap<String, Integer> map = null;
        try {
            // A missing key yields null JSON, for which Gson returns null, so the fallback below
            // covers a missing key as well as an unreadable one.
            map = mGson.fromJson(mPref.getString(key, null), COUNTER_MAP_TYPE);
        } catch (JsonSyntaxException e) {
            // unreadable value: start again from an empty map
        }
        return map != null ? map : new HashMap<>();
    }

    private void setCounterMap(String key, HashMap<String, Integer> map) {
        // A null map is written as the JSON "null", which reads back as null and therefore as an
        // empty map.
        mPref.edit().putString(key, mGson.toJson(map, COUNTER_MAP_TYPE)).apply();
    }

    // ***** Tempting blocks (per customer) *****//

    /**
     * The customer's stored blocks; an empty list when none is stored.
     */
    public ArrayList<TemptingBlock> getTemptingBlocks(String customerId) {
        ArrayList<TemptingBlock> blocks = null;
        try {
            // The customer id is joined to the prefix as a string, so a null id reads and writes
            // the key "tempting_blocks_null".
            blocks = mGson.fromJson(mPref.getString(TEMPTING_BLOCKS + customerId, null), TEMPTING_BLOCKS_TYPE);
        } catch (JsonSyntaxException e) {
            // unreadable value: start again from no block
        }
        return blocks != null ? blocks : new ArrayList<>();
    }

    /**
     * Marks blockToModify (the block of the same type in list) as done and stores list for the
     * customer.
     */
    public void updateTemptingBlocks(TemptingBlock blockToModify, ArrayList<TemptingBlock> list, String customerId) {
        // blockToModify is marked done even when it is not one of the list's objects, and every
        // block of the same type in the list is marked too. Enum types compare by identity. The
        // whole list then replaces what was stored for the customer.
        blockToModify.setDone();
        for (TemptingBlock block : list) {
            if (block.getType() == blockToModify.getType()) {
                block.setDone();
            }
        }
        saveTemptingBlocks(list, customerId);
    }

    /**
     * Adds a new block for every type that list lacks, stores the result for the customer and
     * returns it.
     */
    public ArrayList<TemptingBlock> setNewTemptingBlocks(ArrayList<TemptingBlock> list, String customerId) {
        // A copy of the list is grown, so the caller's list gains no blocks, although it shares
        // the same block objects. A null list gives a block for every type. Example: a list
        // holding type A, with types A and B defined, returns A plus a new B.
        ArrayList<TemptingBlock> blocks = list != null ? new ArrayList<>(list) : new ArrayList<>();
        for (TemptingBlockTypeEnum type : TemptingBlockTypeEnum.values()) {
            boolean present = false;
            for (TemptingBlock block : blocks) {
                // Every block is scanned for each type, so duplicate blocks of one type still
                // count as one type present.
                present |= block.getType() == type;
            }
            if (!present) {
                blocks.add(new TemptingBlock(type));
            }
        }
        // The list is stored even when no block was added.
        saveTemptingBlocks(blocks, customerId);
        return blocks;
    }

    private void saveTemptingBlocks(ArrayList<TemptingBlock> blocks, String customerId) {
        mPref.edit().putString(TEMPTING_BLOCKS + customerId, mGson.toJson(blocks, TEMPTING_BLOCKS_TYPE)).apply();
    }
}
