package com.pritalia.datas.bean.queue;

import java.util.List;

/**
 * One location with its queue state and bookable slots, as shown on the store detail.
 */
public class LocationDetail {

    private QueueStatus queueStatus;
    private List<AvailableBooking> availableBookings;

    public QueueStatus getQueueStatus() {
        return queueStatus;
    }

    /**
     * Null, not empty, when the response leaves out the booking list.
     */
    public List<AvailableBooking> getAvailableBookings() {
        return availableBookings;
    }
}
