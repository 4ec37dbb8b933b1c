package com.pritalia.datas.bean.LPE;

import java.util.List;

/**
 * Premium customer as known by LPE: points balance, cashback threshold and the types of the
 * messages waiting for the customer (e.g. "missingIban").
 */
public class LPECustomerResponse {

    private List<String> messages;
    /**
     * Ints read as 0 when the data lacks them. User.Premium is refreshed from these values.
     */
    private int currentBalance;
    private int threshold;

    public List<String> getMessages() {
        return messages;
    }

    public int getCurrentBalance() {
        return currentBalance;
    }

    public int getThreshold() {
        return threshold;
    }
}
