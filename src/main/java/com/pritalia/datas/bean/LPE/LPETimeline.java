package com.pritalia.datas.bean.LPE;

/**
 * Points history of a customer; no present screen reads its fields.
 */
public class LPETimeline {
}
