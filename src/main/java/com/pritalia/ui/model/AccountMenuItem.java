package com.pritalia.ui.model;

import androidx.annotation.DrawableRes;

/**
 * A tile of the account menu: its icon, its label and its type (e.g. "settings").
 */
public class AccountMenuItem {
    @DrawableRes
    private int id;
    private String name;
    private String type;

    public AccountMenuItem(@DrawableRes int id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    /**
     * The icon's drawable id, which also identifies the tile.
     */
    @DrawableRes
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
