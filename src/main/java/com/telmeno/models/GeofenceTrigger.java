/*
 * Decides when the device has entered or left a geofence area, keeping all state in a RegionStore.
 * That state is an inside flag, an exited flag, a region id, a scan timeout and a state per region
 * key. trackRegionEntry marks a region triggered and checks for an area entry.
 * removeExpiredRegions marks timed-out regions deactivated, and BeaconCheckLostAlarmReceiver runs
 * it before shouldTriggerExit.
 */
package com.telmeno.models;

import android.annotation.TargetApi;

import com.telmeno.helpers.Log;

import java.util.HashMap;
import java.util.Set;

public class GeofenceTrigger {

	private final String tag = GeofenceTrigger.class.getSimpleName();
	private final RegionStore store;

	/**
	 * Persistence behind every flag and region state that this class reads or writes.
	 */
	public interface RegionStore {

		boolean isInside();
		void setInside(boolean inside);
        int getRegionId();
        void resetState();
        void setRegionId(int id);

        void setScanTimeout(int value);
        int getScanTimeout();
        boolean isRegionActive();

        void setRegionState(String key, int value);
        HashMap<String, Integer> getRegionStates();
        Set<String> getRegionsInState(int state);
        Set<String> getRegionsSince(long offset, long currTime);

		void setRegionTime(String regionKey, long time);

		void setExited(boolean exited);
	}

	public GeofenceTrigger(RegionStore store) {
		this.store = store;
	}


	private void setInside(boolean inside) {
        store.setInside(inside);
    }

	private boolean isInside() {
		return store.isInside();
	}

    private void setExited(boolean state) {
        store.setExited(state);
    }

	public int getRegionId() {
        return store.getRegionId();
    }

    public void resetState(){
	    store.resetState();
    }

    public void setRegionId(int id) {
        store.setRegionId(id);
    }

	/**
	 * Records the region's time, then reports whether this entry starts the area.
	 */
	public boolean trackRegionEntry(String fName, Long timeout) {
        // region states: 1 = triggered, 2 = deactivated
        store.setRegionState(fName, 1);
        store.setRegionTime(fName, timeout);
        return shouldTriggerEnter();
	}

	public void triggerExitRegion() {
        Log.alwaysWarn(tag, ">> triggExitRegion");
        setExited(true);
		// Exited is set before inside is cleared, and the store's resetState runs last.
		setInside(false);
		resetState();
	}

	public void setScanTimeout(int newClosePolicyTime) {
        store.setScanTimeout(newClosePolicyTime);
	}

	public boolean isRegionActive() {
	    return store.isRegionActive();
    }

	public boolean shouldTriggerEnter() {
        // Enter fires only when not already inside and exactly one region is triggered. The first
        // entry returns true, while a second triggered region, or any call once inside, returns
        // false.
        if (!isInside() && store.getRegionsInState(1).size() == 1) {
            Log.restricted(tag, "shouldTriggEnterMonitoringRegion >> trigg Enter AREA");
            setInside(true);
            setExited(false);
            return true;
        }
        return false;
    }

    @TargetApi(26)
	public boolean shouldTriggerExit() {
        HashMap<String, Integer> keySet = store.getRegionStates();
        // Exit needs no triggered region, at least one deactivated region, and no active region
        // reported by the store.
        if (!keySet.containsValue(1)
                && keySet.containsValue(2)
                && !isRegionActive()) {
            Log.restricted(tag, "shouldTriggExitMonitoringRegion >> trigg Exit AREA");
            setExited(true);
            setInside(false);
            return true;
        }
        return false;
	}

	public boolean removeExpiredRegions() {
        // -1 means no timeout stored, fall back to 30
        int scanTimeout = store.getScanTimeout();
		if (scanTimeout == -1) {
			scanTimeout = 30;
		}
        // deactivate all regions with an expired timeout
        Set<String> expired = store.getRegionsSince(scanTimeout, System.currentTimeMillis());
        for (String region : expired) {
            store.setRegionState(region, 2);
        }
        // True when at least one region was deactivated by this call.
        return expired.size() > 0;
	}
}
