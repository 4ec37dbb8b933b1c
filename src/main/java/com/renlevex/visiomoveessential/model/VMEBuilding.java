/*
 * Models a building read from a JSON object. It holds the building's text fields, its exploration
 * flags and a map of VMEFloor objects keyed by floor id. After parsing, the ground floor is the
 * floor with the smallest non-negative level index, and it becomes the default floor when none is
 * given. Floors are then sorted by level index so each can get a vertical stack height measured
 * from the ground floor. Localization overrides the building's text and is passed on to every
 * floor, and the lookup helpers scan the floor map one entry at a time.
 */
package com.renlevex.visiomoveessential.model;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** This class represents a building */
public class VMEBuilding {
    public String mId;
    public String mName;
    public String mShortName;
    public String mDescription;
    public int mDisplayIndex;
    public String mDefaultFloorId;
    /**
     * Stays null when no floor has a level index of 0 or more; in that case stack heights are
     * measured from the lowest floor instead.
     */
    private String mGroundFloorId;
    public Boolean mExploreTo;
    public Boolean mExploreFrom;
    public HashMap<String, VMEFloor> mFloors = new HashMap<>();

    /**
     * VMEBuilding ctor
     *
     * @param buildingId the id of the building
     */
    public VMEBuilding(String buildingId) {
        mId = buildingId;
        mName = buildingId;
        mShortName = buildingId;
    }

    /**
     * VMEBuilding ctor
     *
     * @param buildingId any value to set the building ID
     * @param building a JSONObject containing VM information about the Building
     */
    public VMEBuilding(String buildingId, JSONObject building) {
        mId = buildingId;
        mName = building.optString("name", "");
        mShortName = building.optString("shortName", "");
        mDescription = building.optString("description", "");
        VMEFloor groundFloor = null;
        // A null default, rather than an empty string, lets the ground-floor fallback below detect
        // that no default floor was given.
        mDefaultFloorId = building.optString("defaultFloor", null);
        mDisplayIndex = building.optInt("displayIndex");
        mExploreTo = building.optBoolean("exploreTo", true);
        mExploreFrom = building.optBoolean("exploreFrom", true);

        JSONObject jsonFloors = building.optJSONObject("floors");
        if (jsonFloors != null) {
            for (Iterator<String> ite = jsonFloors.keys(); ite.hasNext(); ) {
                String key = ite.next();
                JSONObject jsonFloor = jsonFloors.optJSONObject(key);
                VMEFloor floor = new VMEFloor(key, jsonFloor);
                mFloors.put(key, floor);

                // Negative levels never become the ground floor. For example, levels -1, 0 and 2
                // pick 0, while levels -2 and 3 pick 3.
                if (floor.mLevelIndex >= 0 && (groundFloor == null || floor.mLevelIndex < groundFloor.mLevelIndex)) {
                    groundFloor = floor;
                }
            }
            if (groundFloor != null) {
                mGroundFloorId = groundFloor.mId;
                if (mDefaultFloorId == null) {
                    mDefaultFloorId = mGroundFloorId;
                }
            }
        }
        // Runs last because heights depend on the full floor map and on the ground floor id. The
        // one-argument constructor never calls it.
        computeStackHeights();
    }

    /**
     * Compute stack height of building
     */
    private void computeStackHeights() {
        List<VMEFloor> sortedFloors = getFloorList();

        // The first floor starts at 0. Each later floor is lowered by its own mMinHeight before
        // being stored, then sh grows by mMaxHeight plus mStackGap. For example, level 0 with max
        // 3 and gap 1 gets 0, and level 1 with min 0.5 then gets 3.5.
        double sh = 0.0;
        double baseStackHeight = 0.0;
        boolean first = true;
        for (VMEFloor floor : sortedFloors) {
            if (!first) {
                sh -= floor.mMinHeight;
            }
            first = false;
            floor.mStackHeight = sh;
            if (floor.mId.equals(mGroundFloorId)) {
                baseStackHeight = sh;
            }
            sh += floor.mMaxHeight + floor.mStackGap;
        }

        // normalize stackHeight
        for (VMEFloor floor : sortedFloors) {
            floor.mStackHeight -= baseStackHeight;
        }
    }

    /**
     * Localize building
     *
     * @param localization context of localizations
     */
    public void localize(JSONObject localization) {
        JSONObject lBuilding = localization.optJSONObject(mId);
        if (lBuilding != null) {
            // Each default is the current value, so a key missing from the localization keeps the
            // existing text.
            mName = lBuilding.optString("name", mName);
            mShortName = lBuilding.optString("shortName", mShortName);
            mDescription = lBuilding.optString("description", mDescription);
        }

        for (Map.Entry<String, VMEFloor> entry : mFloors.entrySet()) {
            entry.getValue().localize(localization);
        }
    }

    /**
     * Helper code to produced a sorted list of floors from the dictionary
     *
     * @return sorted floors list
     */
    private List<VMEFloor> getFloorList() {
        List<VMEFloor> sortedFloors = new LinkedList<VMEFloor>();
        for (Map.Entry<String, VMEFloor> entry : mFloors.entrySet()) {
            sortedFloors.add(entry.getValue());
        }
        // Floors sharing a level index keep the HashMap's iteration order, because
        // Collections.sort is stable.
        Collections.sort(sortedFloors, new Comparator<VMEFloor>() {
            @Override
            public int compare(VMEFloor v1, VMEFloor v2) {
                if (v1.mLevelIndex < v2.mLevelIndex) {
                    return -1;
                } else if (v1.mLevelIndex > v2.mLevelIndex) {
                    return 1;
                }
                return 0;
            }
        });

        return sortedFloors;
    }

    /**
     * add a floor in the building
     *
     * @param floor the floor to add
     */
    public void addFloor(VMEFloor floor) {
        // The first floor added always becomes the ground floor, even with a negative level. A
        // later floor replaces it only when its level is non-negative and lower. Stack heights and
        // the default floor are not recomputed here.
        if (mGroundFloorId == null || (floor.mLevelIndex >= 0 && floor.mLevelIndex < mFloors.get(mGroundFloorId).mLevelIndex)) {
            mGroundFloorId = floor.mId;
        }

        mFloors.put(floor.mId, floor);
    }

    /**
     * @param level index of floor
     * @return floor corresponding at level sent
     */
    public VMEFloor getFloorFromLevelIndex(int level) {
        // When several floors share a level, the match depends on HashMap order. Returns null when
        // no floor has that level.
        for (Map.Entry<String, VMEFloor> entry : mFloors.entrySet()) {
            if (entry.getValue().mLevelIndex == level) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * @param layerId id of layer
     * @return floor
     */
    public VMEFloor getFloorWithLayerId(String layerId) {
        for (Map.Entry<String, VMEFloor> entry : mFloors.entrySet()) {
            if (entry.getValue().mLayer.equals(layerId)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * @param floorId id of floor
     * @return floor
     */
    public VMEFloor getFloorWithId(String floorId) {
        // Matches on each floor's mId rather than its map key, which in the JSON constructor is
        // the JSON key.
        for (Map.Entry<String, VMEFloor> entry : mFloors.entrySet()) {
            if (entry.getValue().mId.equals(floorId)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * @return the scene of the default floor, or of level 0 if no default floor is set
     */
    public VMESceneContext getDefaultScene() {
        String startFloorId = null;
        // An empty id counts as unset. startFloorId stays null when no floor has level 0.
        if (mDefaultFloorId != null && !mDefaultFloorId.isEmpty()) {
            startFloorId = mDefaultFloorId;
        } else {
            VMEFloor firstFloor = this.getFloorFromLevelIndex(0);
            if (firstFloor != null) {
                startFloorId = firstFloor.mId;
            }
        }
        return new VMESceneContext(mId, startFloorId);
    }
}
