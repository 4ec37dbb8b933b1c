package com.pritalia.ui.fragment.map;

/**
 * Takes the search results' map buttons when the search runs inside the map: the place is shown
 * there instead of opening a new map screen.
 */
public interface RedirectionListener {

    /**
     * @param placeId the place id, or several ids joined by StringUtils.getLocationString
     */
    void redirectToPlace(String placeId);
}
