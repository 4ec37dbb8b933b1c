package com.pritalia.datas.bean;

/**
 * Body of a password change. No present screen fills it; the edit-profile screen adds its fields.
 */
public class UserChangePassword {
}
