package com.pritalia.datas.bean;

/**
 * Result of a login or sign-up: the customer and the Cognito tokens of the session.
 */
public class CognitoAuthentication {

    private User customer;
    /**
     * Both fields come only from deserialization. Tokens may be null, so check it before reading
     * the tokens.
     */
    private Tokens tokens;

    public User getCustomer() {
        return customer;
    }

    public Tokens getTokens() {
        return tokens;
    }

    /**
     * Static, so it can be created without an enclosing CognitoAuthentication.
     */
    public static class Tokens {
        private String accessToken;
        private String refreshToken;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
