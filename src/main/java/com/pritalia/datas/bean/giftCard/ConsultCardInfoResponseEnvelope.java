package com.pritalia.datas.bean.giftCard;

/**
 * Answer to a card info request; no present screen reads its fields.
 */
public class ConsultCardInfoResponseEnvelope {
}
