package com.pritalia.datas.bean.SalesForce;

/**
 * Values of a form step: the loyalty centre, the source ("appAndroid") and whether the customer
 * cancelled the premium registration.
 */
public class SalesForceValues {

    private int fidCenterId;
    private String source;
    /**
     * There are no getters; these values are only serialized into the form step.
     */
    private boolean cancelled;

    public SalesForceValues(int fidCenterId, String source, boolean cancelled) {
        this.fidCenterId = fidCenterId;
        this.source = source;
        this.cancelled = cancelled;
    }
}
