package com.pritalia.datas.bean;

/**
 * Legacy offer of a store; no field beyond WSBean is read.
 */
public class Offer extends WSBean {
}
