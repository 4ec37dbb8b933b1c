package com.pritalia.datas.bean;

/**
 * Who may see an offer or a news item; the code is compared with the eligibility code of the
 * content.
 */
public enum EligibilityType {
    ALL(0),
    LOYALTY(1),
    WORKER(2);

    /**
     * Comparisons use this code, not the ordinal, so a code must not change.
     */
    private int code;

    EligibilityType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
