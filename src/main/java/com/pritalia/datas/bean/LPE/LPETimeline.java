package com.pritalia.datas.bean.LPE;

import java.util.List;

/**
 * Points history of a customer: its events, newest first.
 */
public class LPETimeline {

    /**
     * Kept in the order received; nothing here sorts the events.
     */
    private List<LPETimelineEvent> events;

    public List<LPETimelineEvent> getEvents() {
        return events;
    }
}
