package com.pritalia.datas.bean;

/**
 * External premium journeys, each configured by its own entry of the transaction connect
 * settings.
 */
public enum TCExternalActionEnum {
    /**
     * Each constant needs its own entry in the transaction connect settings.
     */
    REGISTRATION,
    RECEIPT,
    CASHBACK,
    CONNECTIONS,
    PROFILE,
    ACTIVITIES,
    CLAIM
}
