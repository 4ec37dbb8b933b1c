package com.pritalia.datas.bean.queue;

/**
 * States of a visit as the queue service names them.
 */
public enum QueueStateEnum {
    WAITING("waiting"),
    BOOKED("booked"),
    CANCELLED("cancelled");

    private String label;

    QueueStateEnum(String label) {
        this.label = label;
    }

    /**
     * This label, not the enum name, is what goes into a request's state.
     */
    public String getLabel() {
        return label;
    }
}
