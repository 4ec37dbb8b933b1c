package com.pritalia.datas.bean;

/**
 * Body of the second sign-up step (email validation). No present screen fills it.
 */
public class UserRegistrationStep2 {
}
