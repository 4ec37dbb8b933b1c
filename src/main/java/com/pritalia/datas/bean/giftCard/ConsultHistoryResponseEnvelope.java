package com.pritalia.datas.bean.giftCard;

/**
 * Answer to a card history request; no present screen reads its fields.
 */
public class ConsultHistoryResponseEnvelope {
}
