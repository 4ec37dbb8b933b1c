package com.pritalia.helper;

import com.pritalia.datas.bean.User;
import com.prinedor.instantdeals.models.Customer;

/**
 * Maps the app's user onto the instant-deals module's customer.
 */
public class InstantDealsHelper {

    /**
     * A null user throws NullPointerException before any Customer is built.
     */
    public static Customer getCustomerFromUser(User user) {
        return new Customer(user.getCustomerId(), user.getEmail(), user.getFirstName());
    }
}
