package com.pritalia.datas.bean.giftCard;

/**
 * Asks for the balance and state of a gift card.
 */
public class ConsultCardInfoRequestBody {

    private String cardNumber;

    /**
     * The card number is the only key this request carries.
     */
    public ConsultCardInfoRequestBody(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
