package com.renlevex.visiomoveessential.model;

import org.json.JSONObject;

/** This class represents a floor of a building */
public class VMEFloor {
    public String mId;
    public String mName;
    public String mShortName;
    public String mDescription;
    public int mLevelIndex;
    public double mMinHeight;
    public double mMaxHeight;
    public double mStackGap;
    /** Height of the floor in the building's stack, relative to the ground floor; set by VMEBuilding */
    public double mStackHeight;
    public String mLayer;

    /**
     * VMEFloor ctor
     *
     * @param floorId the id of the floor
     * @param floor a JSONObject containing VM information about the Floor
     */
    public VMEFloor(String floorId, JSONObject floor) {
        mId = floorId;
        mName = floor.optString("name", "");
        mShortName = floor.optString("shortName", "");
        mDescription = floor.optString("description", "");
        mLevelIndex = floor.optInt("levelIndex");
        mMinHeight = floor.optDouble("minHeight", 0.0);
        mMaxHeight = floor.optDouble("maxHeight", 0.0);
        mStackGap = floor.optDouble("stackGap", 0.0);
        mLayer = floor.optString("layer", floorId);
    }

    /**
     * Localize floor
     *
     * @param localization context of localizations
     */
    public void localize(JSONObject localization) {
        JSONObject lFloor = localization.optJSONObject(mId);
        if (lFloor != null) {
            mName = lFloor.optString("name", mName);
            mShortName = lFloor.optString("shortName", mShortName);
            mDescription = lFloor.optString("description", mDescription);
        }
    }
}
