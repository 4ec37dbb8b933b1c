package com.pritalia.datas.bean;

/**
 * Body asking for the email validation code of the first sign-up step to be sent again. No
 * present screen fills it.
 */
public class UserRegistrationStep1ResendCode {
}
