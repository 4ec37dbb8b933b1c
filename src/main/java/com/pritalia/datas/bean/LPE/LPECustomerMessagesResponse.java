package com.pritalia.datas.bean.LPE;

import java.util.List;

/**
 * Messages LPE has for a customer, each drawn as a coloured banner.
 */
public class LPECustomerMessagesResponse {

    /**
     * Stays null when the data has no messages list, so check it before iterating.
     */
    private List<LPECustomerMessage> messages;

    public List<LPECustomerMessage> getMessages() {
        return messages;
    }

    /**
     * The type is "invalidCredentials", "cashbackRejected" or "missingIban"; the bank connection
     * id is only set for invalid credentials. The body is HTML.
     */
    public static class LPECustomerMessage {
        /**
         * Compare type with equals. A value outside the three listed types matches none of them.
         */
        private String type;
        private String bankConnectionId;
        private String boxColorBackground;
        private String boxBody;
        private String boxImage;

        public String getType() {
            return type;
        }

        public String getBankConnectionId() {
            return bankConnectionId;
        }

        public String getBoxColorBackground() {
            return boxColorBackground;
        }

        public String getBoxBody() {
            return boxBody;
        }

        public String getBoxImage() {
            return boxImage;
        }
    }
}
