package com.pritalia.datas.bean;

/**
 * Body of the first sign-up step: the account (centre, e-mail, password, origin) and the details
 * of the sign-up form. The orchestrator checks it and mails the e-mail validation code.
 */
public class UserRegistrationStep1 {
    private int centerId;
    private String email;
    private String password;
    private String origin;
    private String gender;
    private String firstName;
    private String lastName;
    private String birthDate;
    private String phone;
    private boolean optinCommercial;

    /**
     * Only the account fields are set here; the form details stay null, or false, until setDetails
     * is called.
     */
    public UserRegistrationStep1(int centerId, String email, String password, String origin) {
        this.centerId = centerId;
        this.email = email;
        this.password = password;
        this.origin = origin;
    }

    /**
     * birthDate is a String, so its format is up to the caller.
     */
    public void setDetails(String gender, String firstName, String lastName, String birthDate, String phone, boolean optinCommercial) {
        this.gender = gender;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.phone = phone;
        this.optinCommercial = optinCommercial;
    }
}
