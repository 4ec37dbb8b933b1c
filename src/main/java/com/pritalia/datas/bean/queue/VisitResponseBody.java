package com.pritalia.datas.bean.queue;

import java.util.Date;

/**
 * A customer's visit to a location: either a place in the waitlist (position and estimated wait
 * in seconds) or a scheduled booking at date.
 */
public class VisitResponseBody {

    private String id;
    private String locationId;
    private Boolean isScheduled;
    private Date date;
    /**
     * Primitive, so it reads 0 when absent, unlike the boxed fields.
     */
    private int partySize;
    private Integer position;
    private Integer estWaitDuration;

    public String getId() {
        return id;
    }

    public String getLocationId() {
        return locationId;
    }

    /**
     * May return null, so unboxing it straight into a boolean throws.
     */
    public Boolean getScheduled() {
        return isScheduled;
    }

    public Date getDate() {
        return date;
    }

    public int getPartySize() {
        return partySize;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getEstWaitDuration() {
        return estWaitDuration;
    }
}
