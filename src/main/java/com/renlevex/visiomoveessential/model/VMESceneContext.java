package com.renlevex.visiomoveessential.model;

/** A place in the map scene: a building and one of its floors. */
public class VMESceneContext {
    public String mBuildingId;
    public String mFloorId;

    public VMESceneContext(String buildingId, String floorId) {
        mBuildingId = buildingId;
        mFloorId = floorId;
    }
}
