package com.pritalia.datas.bean.queue;

/**
 * Queue state of a location as sent by the queue service. The wait is in seconds. The flags and
 * counts are boxed because the service may leave them out.
 */
public class QueueStatus {

    /**
     * Unlike the other fields this is primitive: when the service leaves it out, it stays 0.
     */
    private int wait;
    private Boolean isBookingOpen;
    private Boolean isWaitlistOpen;
    private Boolean isWaitlistFull;
    private Integer numWaitingGuests;
    private Integer numWaiting;
    private Integer maxPartySize;

    public int getWait() {
        return wait;
    }

    /**
     * The boxed getters can return null; unboxing one straight into a boolean or int throws.
     */
    public Boolean getIsBookingOpen() {
        return isBookingOpen;
    }

    public Boolean getIsWaitlistOpen() {
        return isWaitlistOpen;
    }

    public Boolean getIsWaitlistFull() {
        return isWaitlistFull;
    }

    public Integer getNumWaitingGuests() {
        return numWaitingGuests;
    }

    public Integer getNumWaiting() {
        return numWaiting;
    }

    public Integer getMaxPartySize() {
        return maxPartySize;
    }
}
