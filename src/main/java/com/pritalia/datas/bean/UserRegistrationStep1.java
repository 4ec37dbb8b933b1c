package com.pritalia.datas.bean;

/**
 * Body of the first sign-up step. No present screen fills it; the sign-up form adds its fields.
 */
public class UserRegistrationStep1 {
}
