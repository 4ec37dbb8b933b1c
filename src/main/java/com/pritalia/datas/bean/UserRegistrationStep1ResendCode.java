package com.pritalia.datas.bean;

/**
 * Body asking for the e-mail validation code of the first sign-up step to be sent again.
 */
public class UserRegistrationStep1ResendCode {
    /**
     * The e-mail is the only key the resend request carries.
     */
    private String email;

    public UserRegistrationStep1ResendCode(String email) {
        this.email = email;
    }
}
