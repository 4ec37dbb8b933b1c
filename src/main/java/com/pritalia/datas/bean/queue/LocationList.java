package com.pritalia.datas.bean.queue;

import com.prinedor.proxyclient.model.remote.AvailableBooking;

import java.util.List;

/**
 * Location of the list call. Its id is the waitWhileId of a retailer. The bookings are parsed
 * straight into the proxy model, because they are only handed on to the retailer's queue status.
 */
public class LocationList {

    /**
     * Matched against a retailer's waitWhileId to find that retailer's queue status.
     */
    private String id;
    private QueueStatus queueStatus;
    /**
     * Uses the proxy AvailableBooking, not the one in this package; the two are not
     * interchangeable.
     */
    private List<AvailableBooking> availableBookings;

    public String getId() {
        return id;
    }

    public QueueStatus getQueueStatus() {
        return queueStatus;
    }

    public List<AvailableBooking> getAvailableBookings() {
        return availableBookings;
    }
}
