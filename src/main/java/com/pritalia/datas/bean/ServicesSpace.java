package com.pritalia.datas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Services space page: its area holds the contact details and the action bar; its services each
 * hold their link buttons.
 */
public class ServicesSpace implements Serializable {
    private ServicesSpaceArea servicesArea;
    /**
     * Either field may be null when the page data lacks it; no empty list is put in its place.
     */
    private List<ServicesSpaceService> services;

    public ServicesSpaceArea getServicesArea() {
        return servicesArea;
    }

    public List<ServicesSpaceService> getServices() {
        return services;
    }
}
