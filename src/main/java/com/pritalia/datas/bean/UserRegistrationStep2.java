package com.pritalia.datas.bean;

/**
 * Body of the second sign-up step: the e-mail validation code that the first step mailed.
 */
public class UserRegistrationStep2 {
    private String email;
    private String code;

    /**
     * Pairs the mailed code with the e-mail it was sent to.
     */
    public UserRegistrationStep2(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
