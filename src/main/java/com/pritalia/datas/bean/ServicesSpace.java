package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * Services space page: its area holds the contact details and the action bar.
 */
public class ServicesSpace implements Serializable {
    private ServicesSpaceArea servicesArea;

    public ServicesSpaceArea getServicesArea() {
        return servicesArea;
    }
}
