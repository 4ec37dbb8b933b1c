package com.renlevex.visiomoveessential;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgSurfaceView;
import com.renlevex.visiomoveessential.components.VMEPritaliaSelectorView;
import com.renlevex.visiomoveessential.components.VMESceneView;
import com.renlevex.visiomoveessential.components.VMEUiChoreographer;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEBundleDescriptor;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.model.VMEStatisticsHelper;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.utils.VMEFiles;
import com.renlevex.visiomoveessential.utils.VMEJsonUtils;
import com.renlevex.visiomoveessential.utils.VMELocale;
import com.renlevex.visiomoveessential.utils.VMEZip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

/**
 * The map widget. It builds the map layer's state machine (res/raw/vme_state_machine.json: the
 * choreographer and the components it places in this view), loads the map bundle that the map
 * configuration (assets/renlevex.json) names and passes the floor, place, route and location
 * requests to the scene, which the native renderer draws.
 *
 * <BR>Bundle: a zip of default/map.json ({"buildings": {id: {..., "floors": {id: {..., "places":
 * [place ids]}}}}}) and, for each language, &lt;language&gt;/localization.json (names by building
 * or floor id).
 */
public class VMEMapView extends RelativeLayout {

    /**
     * Release builds log every instance under one fixed tag.
     */
    private static final String TAG = BuildConfig.DEBUG ? VMEMapView.class.getSimpleName() : "VisioMoveEssential";

    /**
     * Oldest sdk_version a map bundle may target; VMEBundleDescriptor rejects bundles that target
     * an older one.
     */
    private static final String MIN_DATA_SDK_VERSION = "1.0.0";

    /**
     * An asset name, opened through the AssetManager rather than as a file path.
     */
    private static final String kMapConfiguration = "renlevex.json";

    /** Start of a route from the user's position. */
    public static final String USER_POSITION = "userPosition";

    /** Told when the map is ready for requests, or cannot be shown. */
    public interface VMEMapListener {
        void mapDidLoad(VMEMapView aMapView);

        void mapDidFail(VMEMapView aMapView);
    }

    private final VgAfStateMachine mStateMachine;
    private final VMEUiChoreographer mChoreographer;
    private final VMESceneView mSceneView;
    private final VMEPritaliaSelectorView mSelectorView;
    private VMEMapListener mListener;
    private VMEState mState;

    private VMEBundleDescriptor mBundle;
    private VMEBuilding mBuilding;
    private final Map<String, String> mPlaceFloors = new HashMap<>();

    public VMEMapView(Context context) {
        this(context, null);
    }

    public VMEMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Building the machine builds every component it lists, so the lookups below find
            // them.
            mStateMachine = new VgAfStateMachine(context, VMEJsonUtils.loadResource(context, R.raw.vme_state_machine));
        } catch (JSONException e) {
            throw new IllegalStateException("Unreadable map state machine", e);
        }
        // These ids must be in the state machine resource. A missing id gives null, and a
        // component of another class throws ClassCastException.
        mChoreographer = (VMEUiChoreographer) mStateMachine.getComponent("uiChoreographer");
        mSceneView = (VMESceneView) mStateMachine.getComponent("sceneView");
        mSelectorView = (VMEPritaliaSelectorView) mStateMachine.getComponent("pritaliaSelectorView");
        // Lets the choreographer put the components' views into this layout.
        mChoreographer.setLayout(this);
    }

    public static String getMinDataSDKVersion() {
        return MIN_DATA_SDK_VERSION;
    }

    public void setListener(VMEMapListener aListener) {
        mListener = aListener;
    }

    /** Shows the compass and the location tracker; to be set before the map is loaded. */
    public void setHasTelmeno(boolean aHasTelmeno) {
        mChoreographer.setHasTelmeno(aHasTelmeno);
    }

    public VMEState getState() {
        return mState;
    }

    /** The scene the renderer draws, with what was asked of it. */
    public VgSurfaceView getScene() {
        return mSceneView.getSurfaceView();
    }

    private void setState(VMEState aState) {
        // Stored before the broadcast, so code that calls getState from a handler sees the new
        // state.
        mState = aState;
        mStateMachine.setState(aState);
    }

    /**
     * Loads the bundle that the map configuration names, unzipping it into the persistent
     * directory when its timestamp changed, then shows its building on the default floor. The
     * files are read off the main thread; the listener is told on it.
     */
    public void loadMap() {
        // Entered on the calling thread before the worker starts.
        setState(VMEState.UPDATE_BUNDLE);
        // The worker thread keeps only the application context, not the view's own context.
        final Context lContext = getContext().getApplicationContext();
        final Handler lMainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject lMap = null;
            try {
                lMap = readBundle(lContext);
            } catch (IOException | JSONException | SecurityException e) {
                Log.w(TAG, "Map bundle not loaded: " + e.getMessage());
            }
            final JSONObject lLoadedMap = lMap;
            // showMap touches views, the state machine and the listener, so it runs on the main
            // thread.
            lMainHandler.post(() -> showMap(lLoadedMap));
        }).start();
    }

    /** @return the map and its localization, {"map": ..., "localization": ...}, or null for an invalid bundle */
    private JSONObject readBundle(Context aContext) throws IOException, JSONException {
        // Only the first entry of "maps" is used. An empty array throws JSONException.
        JSONArray lMaps = new JSONObject(readAsset(aContext, kMapConfiguration)).getJSONArray("maps");
        // Kept even when the bundle is invalid. logStatistics reads its name and sdk_version.
        mBundle = new VMEBundleDescriptor(lMaps.getJSONObject(0));
        if (!mBundle.isValid()) {
            return null;
        }
        // One directory per bundle id, for example persistent/maps/<id>.
        String lDirectory = VMEFiles.persistentDirectory(aContext) + File.separator + "maps" + File.separator + mBundle.mID;
        File lTimestamp = new File(lDirectory, "timestamp");
        // Unzips only when the stored text differs from the bundle's timestamp.
        if (!VMEFiles.readFile(lTimestamp.getPath()).equals(String.valueOf(mBundle.mTimestamp))) {
            try (ZipInputStream lZip = new ZipInputStream(aContext.getAssets().open(mBundle.mZipFile))) {
                VMEZip.safeUnzip(lZip, lDirectory);
            }
            // Written only after the unzip returns, so an unzip that throws runs again on the next
            // load.
            try (FileWriter lWriter = new FileWriter(lTimestamp)) {
                lWriter.write(String.valueOf(mBundle.mTimestamp));
            }
        }
        JSONObject lResult = new JSONObject();
        lResult.put("map", VMEJsonUtils.loadLocalFile(lDirectory + File.separator + "default" + File.separator + "map.json"));
        String lLanguage = VMELocale.preferredMapLanguage(lDirectory);
        // With no preferred language, the result has no "localization" key.
        if (!lLanguage.isEmpty()) {
            // putOpt leaves the key out when the loaded file gives null.
            lResult.putOpt("localization", VMEJsonUtils.loadLocalFile(lDirectory + File.separator + lLanguage + File.separator + "localization.json"));
        }
        return lResult;
    }

    private static String readAsset(Context aContext, String aName) throws IOException {
        try (InputStream lStream = aContext.getAssets().open(aName); Scanner lScanner = new Scanner(lStream, "UTF-8")) {
            // \A matches only at the start of the input, so next() returns the whole stream. An
            // empty asset gives an empty string, which fails to parse as JSON.
            return lScanner.useDelimiter("\\A").hasNext() ? lScanner.next() : "";
        }
    }

    private void showMap(JSONObject aBundle) {
        setState(VMEState.LOAD_MAP);
        // A null bundle, whether invalid or unreadable, or one without "map" leaves lBuildings
        // null.
        JSONObject lBuildings = aBundle != null && aBundle.optJSONObject("map") != null
                ? aBundle.optJSONObject("map").optJSONObject("buildings") : null;
        // A map with no buildings fails in the same way.
        if (lBuildings == null || !lBuildings.keys().hasNext()) {
            setState(VMEState.ERROR);
            if (mListener != null) {
                mListener.mapDidFail(this);
            }
            return;
        }
        // Only the first key is used, so a bundle with several buildings shows just one of them.
        String lBuildingId = lBuildings.keys().next();
        JSONObject lBuilding = lBuildings.optJSONObject(lBuildingId);
        mBuilding = new VMEBuilding(lBuildingId, lBuilding);
        if (aBundle.optJSONObject("localization") != null) {
            mBuilding.localize(aBundle.optJSONObject("localization"));
        }

        setState(VMEState.LOAD_PARAMETERS);
        // Delivered synchronously, so the parameter handlers finish before the place data is read.
        mStateMachine.sendBroadcast(new VMEParametersLoadedSignal(new VMEAppParams()));

        setState(VMEState.LOAD_PLACE_DATA);
        // The floor ids of mBuilding are looked up again in the raw JSON. A floor without "places"
        // adds nothing.
        for (String lFloorId : mBuilding.mFloors.keySet()) {
            JSONArray lPlaces = lBuilding.optJSONObject("floors").optJSONObject(lFloorId).optJSONArray("places");
            for (int i = 0; lPlaces != null && i < lPlaces.length(); i++) {
                // A place listed on two floors maps to the floor read last.
                mPlaceFloors.put(lPlaces.optString(i), lFloorId);
            }
        }

        setState(VMEState.SELECT_DATASET);
        String lFloorId = mBuilding.getDefaultScene().mFloorId;
        // The selector gets its floors before the first showFloor, which then marks the current
        // one. Picking a floor in the selector calls showFloor.
        mSelectorView.setFloors(getFloors(), lFloorId, this::showFloor);
        showFloor(lFloorId);
        // MAP is entered before mapDidLoad, so the listener sees a ready map.
        setState(VMEState.MAP);
        logStatistics("load");
        if (mListener != null) {
            mListener.mapDidLoad(this);
        }
    }

    /** The floors of the building, from the lowest to the highest; empty before the map is loaded. */
    public List<VMEFloor> getFloors() {
        // A new list on each call, so adding or removing entries leaves the building as it is.
        List<VMEFloor> lFloors = new ArrayList<>();
        if (mBuilding != null) {
            lFloors.addAll(mBuilding.mFloors.values());
            // Ascending by mLevelIndex, for example -1, 0, 2. Collections.sort is stable, so equal
            // indexes keep their order.
            Collections.sort(lFloors, (a, b) -> Integer.compare(a.mLevelIndex, b.mLevelIndex));
        }
        return lFloors;
    }

    public void showFloor(String aFloorId) {
        getScene().showFloor(aFloorId);
        mSelectorView.setCurrentFloor(aFloorId);
    }

    /** @return the floor of the place, or null when the map has no such place */
    public VMEFloor getPlaceFloor(String aPlaceId) {
        String lFloorId = mPlaceFloors.get(aPlaceId);
        // Before the map is loaded mPlaceFloors is empty, so this returns null without touching
        // mBuilding.
        return lFloorId != null ? mBuilding.getFloorWithId(lFloorId) : null;
    }

    /**
     * Highlights the places the map has and shows the floor of the first one, with the camera on
     * it.
     *
     * @return whether the map has any of the places
     */
    public boolean locatePlaces(List<String> aPlaceIds) {
        setState(VMEState.LOCATE_PLACE);
        List<String> lKnown = new ArrayList<>();
        for (String lPlaceId : aPlaceIds) {
            // Unknown ids are dropped. A duplicate id is kept as often as it is given.
            if (mPlaceFloors.containsKey(lPlaceId)) {
                lKnown.add(lPlaceId);
            }
        }
        // Called even with an empty list.
        getScene().setHighlightedPlaces(lKnown);
        if (lKnown.isEmpty()) {
            setState(VMEState.MAP);
            return false;
        }
        // The first known id, in the caller's order, chooses the floor and the camera target.
        showFloor(mPlaceFloors.get(lKnown.get(0)));
        getScene().setCameraTarget(lKnown.get(0));
        setState(VMEState.PLACE_INFO);
        // Only the known ids are logged.
        logStatistics("locatePlace", "places", new JSONArray(lKnown));
        return true;
    }

    /**
     * Shows the route between two places; a start of USER_POSITION is the user's position. The
     * renderer works the route out.
     */
    public void computeRoute(String aStart, String aEnd) {
        setState(VMEState.ROUTE_SETUP);
        // Both ends go to the renderer unchecked, and aStart may be USER_POSITION.
        getScene().setRoute(aStart, aEnd);
        // An end that is not a known place, such as USER_POSITION, leaves the floor unchanged.
        if (mPlaceFloors.containsKey(aEnd)) {
            showFloor(mPlaceFloors.get(aEnd));
        }
        setState(VMEState.ROUTE);
        logStatistics("route", "start", aStart, "end", aEnd);
    }

    public void clearRoute() {
        getScene().setRoute(null, null);
        setState(VMEState.MAP);
    }

    /** Shows the smart park views in place of the map's controls, or the controls again. */
    public void setSmartParkMode(boolean aSmartPark) {
        setState(aSmartPark ? VMEState.SMARTPARK : VMEState.MAP);
    }

    /** Shows the user at this position (x as longitude, y as latitude). */
    public void updateLocation(Location aLocation) {
        getScene().setUserPosition(aLocation);
    }

    /**
     * Keeps a statistics row for the stats server: the event, the map and the event's data, given
     * as names and values.
     */
    private void logStatistics(String aEvent, Object... aNamesAndValues) {
        try {
            JSONObject lRow = new JSONObject();
            // Reads the arguments in pairs. A trailing name without a value is ignored, and a name
            // that is not a String throws an uncaught ClassCastException.
            for (int i = 0; i + 1 < aNamesAndValues.length; i += 2) {
                lRow.put((String) aNamesAndValues[i], aNamesAndValues[i + 1]);
            }
            // Put after the pairs, so "event", "map" and "sdk_version" replace pairs with the same
            // names.
            lRow.put("event", aEvent);
            // Needs mBundle, which readBundle sets.
            lRow.put("map", mBundle.mName);
            lRow.put("sdk_version", mBundle.mSDKVersion);
            VMEStatisticsHelper.getInstance(getContext().getApplicationContext()).logData(lRow);
        } catch (JSONException e) {
            // Statistics failures never reach the caller. Only debug builds print them.
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }
}
