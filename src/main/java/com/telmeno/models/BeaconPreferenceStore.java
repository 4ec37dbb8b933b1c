package com.telmeno.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Hold state of beacon regions with {@link SharedPreferences}.
 */
public class BeaconPreferenceStore implements GeofenceTrigger.RegionStore {
    /**
     * Region states and last-seen times are kept in separate preference files keyed by region id.
     */
    private final SharedPreferences areaTimestampPrefs;
    private final SharedPreferences areaStatesPrefs;
    private final SharedPreferences defaultPrefs;

    public BeaconPreferenceStore(Context context) {
        areaStatesPrefs = context.getApplicationContext()
                .getSharedPreferences("beacons_area_states", Context.MODE_PRIVATE);
        areaTimestampPrefs = context.getApplicationContext().
                getSharedPreferences("beacon_area_timestamp", Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * How long before we should check for lost beacon and notify beacon lost.
     *
     * @return Number of seconds until scheduled exit is triggered, or -1 if not set
     */
    @Override
    public int getScanTimeout() {
        // Default -1 means no timeout has been set.
        return defaultPrefs.getInt("exit_area_time", -1);
    }

    /**
     * Get region states, mapping the region id to its stored state flag.
     *
     * @return {@link HashMap<String, Integer>} of region id to state
     */
    @Override
    @SuppressWarnings("unchecked")
    public HashMap<String, Integer> getRegionStates() {
        // Returns every entry in the states file, cast unchecked; a non-Integer value there fails
        // later when read.
        return (HashMap) areaStatesPrefs.getAll();
    }

    /**
     * Get the ids of all regions stored with the given state.
     *
     * @param state State flag to match
     *
     * @return Set of all ids that match the provided state
     */
    @Override
    public Set<String> getRegionsInState(int state) {
        Set<String> regions = new HashSet<>();
        HashMap<String, Integer> states = getRegionStates();
        for (Map.Entry<String, Integer> entry : states.entrySet()) {
            // Unboxing compares values; a null value would throw.
            if (entry.getValue() == state) {
                regions.add(entry.getKey());
            }
        }
        return regions;
    }

    @Override
    public Set<String> getRegionsSince(long periodSeconds, long nowMillis) {
        Set<String> active = new HashSet<>();
        HashMap<String, Long> timestamps = getAreaTimestamps();
        for (Map.Entry<String, Long> entry : timestamps.entrySet()) {
            long lastSeen = entry.getValue();
            // Selects ids whose last-seen time plus the period is already reached; with a 30 s
            // period, 1000 ms seen and 31000 ms now, it is included. Zero or negative times are
            // skipped.
            if (lastSeen > 0 && (lastSeen + (periodSeconds * 1000)) <= nowMillis) {
                active.add(entry.getKey());
            }
        }
        return active;
    }

    @Override
    public void resetState() {
        // Only the region files are cleared; the default-preference flags and timeouts remain.
        areaStatesPrefs.edit().clear().apply();
        areaTimestampPrefs.edit().clear().apply();
    }

    @Override
    public void setScanTimeout(int minTime) {
        defaultPrefs.edit().putInt("exit_area_time", minTime).apply();
    }

    @Override
    public void setRegionState(String id, int state) {
        areaStatesPrefs.edit().putInt(id, state).apply();
    }

    @Override
    public void setRegionTime(String id, long timeMillis) {
        areaTimestampPrefs.edit().putLong(id, timeMillis).apply();
    }

    @Override
    public void setInside(boolean inside) {
        defaultPrefs.edit().putBoolean("is_enter_trigged", inside).apply();
    }

    @Override
    public boolean isInside() {
        return defaultPrefs.getBoolean("is_enter_trigged", false);
    }

    @Override
    public int getRegionId() {
        // Default -1 is the no-value marker checked by handleEnterRegion.
        return defaultPrefs.getInt("exit_period_job", -1);
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, Long> getAreaTimestamps() {
        return (HashMap) areaTimestampPrefs.getAll();
    }

    @Override
    public void setRegionId(int regionId) {
        defaultPrefs.edit().putInt("exit_period_job", regionId).apply();
    }

    @Override
    public void setExited(boolean exited) {
        defaultPrefs.edit().putBoolean("is_exit_trigged", exited).apply();
    }

    @Override
    public boolean isRegionActive() {
        return defaultPrefs.getBoolean("is_exit_trigged", false);
    }
}
