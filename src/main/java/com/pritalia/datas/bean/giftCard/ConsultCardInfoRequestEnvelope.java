package com.pritalia.datas.bean.giftCard;

/**
 * Envelope wrapping the card info request, the shape the gift card service expects.
 */
public class ConsultCardInfoRequestEnvelope {

    private ConsultCardInfoRequestBody body;

    /**
     * Body starts null; set it with setBody before the envelope is sent.
     */
    public ConsultCardInfoRequestEnvelope() {
    }

    public void setBody(ConsultCardInfoRequestBody body) {
        this.body = body;
    }
}
