package com.pritalia.datas.bean.giftCard;

/**
 * Asks for the transaction history of a gift card, which needs both its number and its id.
 */
public class ConsultHistoryRequestBody {

    private String cardNumber;
    private String cardId;

    /**
     * Both the card number and the card id are needed; neither is checked here.
     */
    public ConsultHistoryRequestBody(String cardNumber, String cardId) {
        this.cardNumber = cardNumber;
        this.cardId = cardId;
    }
}
