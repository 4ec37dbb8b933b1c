package com.pritalia.datas.bean.queue;

/**
 * Creates or changes a visit. The state is a QueueStateEnum label; a cancellation carries the id
 * of the visit. Unset fields stay null and are left out of the JSON. The date is formatted by the
 * caller ("yyyy-MM-dd'T'HH:mm:ss.SSSZ") and the duration is in seconds.
 */
public class VisitRequestBody {

    private String id;
    private String locationId;
    private String state;
    private Integer partySize;
    private String date;
    private Integer duration;

    public VisitRequestBody() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Takes an int but stores it boxed; once set, it can't be cleared back to null.
     */
    public void setPartySize(int partySize) {
        this.partySize = partySize;
    }

    /**
     * Sent as given; a wrongly formatted string is not caught here.
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Seconds, as an int; it is boxed only so that an unset duration stays null.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}
