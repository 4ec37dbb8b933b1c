package com.pritalia.datas.bean.LPE;

/**
 * Tells LPE that a bank error of the given type (e.g. "missingIban") was fixed by the customer.
 */
public class LPEBankError {

    /**
     * Boxed, so the customer id can be left null.
     */
    private Integer customerId;
    private String type;

    public LPEBankError(Integer customerId, String type) {
        this.customerId = customerId;
        this.type = type;
    }
}
