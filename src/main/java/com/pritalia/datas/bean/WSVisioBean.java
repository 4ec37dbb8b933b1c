package com.pritalia.datas.bean;

import java.util.List;

/**
 * Web-service bean that can be placed on the indoor map: locations holds its map place ids.
 */
public class WSVisioBean extends WSBean {
    /**
     * No constructor sets locations, so it stays null unless filled from outside.
     */
    protected List<String> locations;

    public WSVisioBean() {
        super();
    }

    public WSVisioBean(String id) {
        super(id);
    }

    public List<String> getLocations() {
        return locations;
    }
}
