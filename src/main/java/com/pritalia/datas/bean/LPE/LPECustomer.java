/*
 * Request body built empty and then filled field by field through its setters.
 */
package com.pritalia.datas.bean.LPE;

/**
 * Registration of a premium customer on LPE once the external registration has succeeded.
 * datePremium is an ISO-8601 timestamp.
 */
public class LPECustomer {

    /**
     * Fields left without a setter call keep their defaults: 0 for the int ids and null for the
     * strings.
     */
    private int centerId;
    private String email;
    private int customerId;
    private String customerIdTransactionConnect;
    private String cardType;
    /**
     * Held as text, so the caller formats the timestamp before setting it.
     */
    private String datePremium;

    public LPECustomer() {
    }

    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerIdTransactionConnect(String customerIdTransactionConnect) {
        this.customerIdTransactionConnect = customerIdTransactionConnect;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDatePremium(String datePremium) {
        this.datePremium = datePremium;
    }
}
