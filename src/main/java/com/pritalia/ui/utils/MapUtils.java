package com.pritalia.ui.utils;

import android.content.Context;
import android.location.Location;

import com.pritalia.R;
import com.pritalia.helper.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Smart-park helpers: the parking spot nearest to where the car was left.
 */
public class MapUtils {

    private static final Logger LOGGER = Logger.getLogger(MapUtils.class);

    /**
     * Suggested position saved when no spot can be found, as when entering a parking.
     */
    private static final String UNKNOWN_POSITION = "unknown";

    /**
     * Finds the spot nearest to the location among the parking lots, given as a JSON array:
     * <pre>
     * [{"name": "P1 North",
     *   "spots": [{"spot": "A12", "position": "&lt;map place id&gt;", "latitude": 48.8, "longitude": 2.3}]}]
     * </pre>
     *
     * @return {suggestedPosition, parkingName, spot}: the spot's map position (its "position", else
     * its name), the lot's name and the spot's name; {"unknown", "", ""} when no spot is known.
     */
    public static String[] calculateNearestLocation(Context context, String parkingLotsJson, Location location) {
        // Returned as is when nothing is found, so callers always get three non-null entries.
        String[] nearest = {UNKNOWN_POSITION, "", ""};
        if (parkingLotsJson == null || location == null) {
            return nearest;
        }
        try {
            JSONArray lots = new JSONArray(parkingLotsJson);
            // Starts at the largest float so the first spot with coordinates always becomes the
            // nearest.
            float bestDistance = Float.MAX_VALUE;
            // One reusable output array: distanceBetween writes the distance in metres into
            // distance[0].
            float[] distance = new float[1];
            for (int i = 0; i < lots.length(); i++) {
                JSONObject lot = lots.getJSONObject(i);
                JSONArray spots = lot.optJSONArray("spots");
                if (spots == null) {
                    // A lot without "spots" is skipped, not treated as an error.
                    continue;
                }
                for (int j = 0; j < spots.length(); j++) {
                    JSONObject spot = spots.getJSONObject(j);
                    if (!spot.has("latitude") || !spot.has("longitude")) {
                        // Spots without both coordinates cannot be measured and are skipped.
                        continue;
                    }
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                            spot.getDouble("latitude"), spot.getDouble("longitude"), distance);
                    // The comparison is strict, so of two equally distant spots the first listed
                    // stays.
                    if (distance[0] < bestDistance) {
                        bestDistance = distance[0];
                        String spotName = spot.optString("spot", "");
                        // Without "position", the spot's own name serves as the map position.
                        nearest = new String[]{spot.optString("position", spotName), lot.optString("name", ""), spotName};
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed entry stops the scan, and the nearest spot found before it is still
            // returned.
            LOGGER.e("calculateNearestLocation: unreadable parking lots", e);
        }
        return nearest;
    }

    /**
     * The text naming where the car is, e.g. "P1 North, space A12"; either part may be empty.
     */
    public static String getParkingPlaceName(Context context, String spot, String parkingName) {
        boolean hasSpot = StringUtils.isNotEmpty(spot);
        boolean hasParking = StringUtils.isNotEmpty(parkingName);
        if (hasSpot && hasParking) {
            // The string resource takes the lot's name first, then the spot.
            return context.getString(R.string.parking_place_name, parkingName, spot);
        }
        if (hasParking) {
            return parkingName;
        }
        return hasSpot ? spot : "";
    }
}
