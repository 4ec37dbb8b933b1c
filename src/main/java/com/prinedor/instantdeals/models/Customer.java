/*
 * The connected customer that InstantDeals.connectUser takes: id, email and first name, set once
 * in the constructor and only read afterwards through the getters.
 */
package com.prinedor.instantdeals.models;

/**
 * The connected customer, as the instant-deals module knows it.
 */
public class Customer {

    private final String id;
    private final String email;
    private final String firstName;

    public Customer(String id, String email, String firstName) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }
}
