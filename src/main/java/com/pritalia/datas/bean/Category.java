package com.pritalia.datas.bean;

import java.util.List;

/**
 * Legacy category of stores or services. Children are the services of a service category, items
 * the stores of a store category (typed WSBean, their common base).
 */
public class Category extends WSBean {
    private int code;
    /**
     * Either list stays null when the data has none. setItems keeps the given list itself, not a
     * copy.
     */
    private List<Service> children;
    private List<WSBean> items;

    public int getCode() {
        return code;
    }

    public List<Service> getChildren() {
        return children;
    }

    public List<WSBean> getItems() {
        return items;
    }

    public void setItems(List<WSBean> items) {
        this.items = items;
    }
}
