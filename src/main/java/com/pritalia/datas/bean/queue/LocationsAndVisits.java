package com.pritalia.datas.bean.queue;

import java.util.List;

/**
 * The queue locations and the customer's visits, loaded together. Visits are null when no
 * customer is connected.
 */
public class LocationsAndVisits {

    private List<VisitResponseBody> visits;
    private List<LocationList> locations;

    public LocationsAndVisits(List<VisitResponseBody> visits, List<LocationList> locations) {
        this.visits = visits;
        this.locations = locations;
    }

    /**
     * Check for null before iterating; it is null, not empty, when no one is connected.
     */
    public List<VisitResponseBody> getVisits() {
        return visits;
    }

    public List<LocationList> getLocations() {
        return locations;
    }
}
