package com.pritalia.datas.bean.SalesForce;

/**
 * One step of a Salesforce form, posted for the customer's case.
 */
public class PostFormStep {

    /**
     * Null until setValues is called, so a step posted before then carries no values.
     */
    private SalesForceValues values;

    public PostFormStep() {
    }

    public void setValues(SalesForceValues values) {
        this.values = values;
    }
}
