package com.pritalia.datas.bean.giftCard;

/**
 * Envelope wrapping the card history request.
 */
public class ConsultHistoryRequestEnvelope {

    private ConsultHistoryRequestBody body;

    /**
     * Body starts null and must be set before the envelope is sent.
     */
    public ConsultHistoryRequestEnvelope() {
    }

    public void setBody(ConsultHistoryRequestBody body) {
        this.body = body;
    }
}
