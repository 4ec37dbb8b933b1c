package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * Login request: email and password, a social token with its origin, or, with refresh set, the
 * Cognito refresh token in token; as a sign-up, also the details of the sign-up form. Serializable
 * because it is handed to the sign-up form in a Bundle.
 */
public class UserAuthentication implements Serializable {

    private int centerId;
    private String email;
    private String password;
    private String origin;
    private String token;
    private String firstName;
    private String lastName;
    private boolean refresh;
    private String gender;
    private String birthDate;
    private String phone;
    /** Null, so left out of a log-in, until the sign-up form sets it. */
    private Boolean optinCommercial;

    public UserAuthentication() {
    }

    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setDetails(String gender, String birthDate, String phone, boolean optinCommercial) {
        this.gender = gender;
        this.birthDate = birthDate;
        this.phone = phone;
        this.optinCommercial = optinCommercial;
    }
}
