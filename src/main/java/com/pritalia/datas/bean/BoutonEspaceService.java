package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * Link button of a services space service: an icon URL, a title and the page it opens.
 */
public class BoutonEspaceService implements Serializable {
    /**
     * There are no setters, so values come only from deserialization. A field absent from the data
     * stays null.
     */
    private String icon;
    private String title;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
