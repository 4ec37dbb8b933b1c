package com.pritalia.datas.bean.LPE;

/**
 * Token that opens the transaction connect (premium) web pages for the customer.
 */
public class LPETcToken {

    /**
     * Null when the response carries no token; check it before opening the pages.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
