package com.pritalia.datas.bean.LPE;

/**
 * Update of a premium customer on LPE: adds a card type to the customer.
 */
public class LPEUpdateCustomer {

    /**
     * A string here, unlike the int customer id of LPECustomer. addCardType stays null until it is
     * set.
     */
    private String customerId;
    private String addCardType;

    public LPEUpdateCustomer(String customerId) {
        this.customerId = customerId;
    }

    public void setAddCardType(String addCardType) {
        this.addCardType = addCardType;
    }
}
