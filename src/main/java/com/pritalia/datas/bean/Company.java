package com.pritalia.datas.bean;

/**
 * Company a worker customer can belong to, listed per loyalty centre.
 */
public class Company {
    /**
     * id has no getter; only the name is read.
     */
    private String id;
    private String name;

    public String getName() {
        return name;
    }
}
