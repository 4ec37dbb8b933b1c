package com.pritalia.datas.bean;

/**
 * Company a worker customer can belong to, listed per loyalty centre. No present screen reads
 * its fields.
 */
public class Company {
}
