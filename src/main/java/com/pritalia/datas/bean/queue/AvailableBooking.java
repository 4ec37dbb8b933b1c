package com.pritalia.datas.bean.queue;

import java.io.Serializable;
import java.util.Date;

/**
 * A bookable time slot of a location. Serializable because a chosen slot comes back in an Intent.
 */
public class AvailableBooking implements Serializable {

    private Date date;
    private int numAvailableSpots;

    /**
     * Both fields have getters only; no code in this class sets them.
     */
    public Date getDate() {
        return date;
    }

    public int getNumAvailableSpots() {
        return numAvailableSpots;
    }
}
