package com.pritalia.datas.bean;

/**
 * Legacy news item of a store; only its id is used.
 */
public class News extends WSBean {
}
