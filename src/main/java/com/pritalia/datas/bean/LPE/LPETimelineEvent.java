package com.pritalia.datas.bean.LPE;

/**
 * One event of the points history: a loyalty event with its date (ISO 8601) and the points it
 * brought.
 */
public class LPETimelineEvent extends LPELastEvent {

    private String date;
    /**
     * An Integer, so an event without points gives null, not 0.
     */
    private Integer amount;

    public String getDate() {
        return date;
    }

    public Integer getAmount() {
        return amount;
    }
}
