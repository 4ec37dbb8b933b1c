package com.pritalia.datas.bean;

/**
 * Body of a password change: the current password and the new one.
 */
public class UserChangePassword {
    private String oldPassword;
    private String newPassword;

    /**
     * Neither password is checked here; the two fields form the whole body.
     */
    public UserChangePassword(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
