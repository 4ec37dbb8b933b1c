package com.pritalia.datas.bean;

/**
 * Bookmark of a store, restaurant, offer or news item, identified by its sitecore id. Sent as the
 * body of a bookmark creation and passed as JSON in the "bookmarkToSave" extra.
 */
public class Bookmark {

    /**
     * genericName has no getter; it only travels in the serialized form.
     */
    private String type;
    private String sitecoreId;
    private String genericName;

    /**
     * The type is "store", "restaurant", "offer", "news" or the generic name of the item type.
     */
    public Bookmark(String type, String sitecoreId, String genericName) {
        this.type = type;
        this.sitecoreId = sitecoreId;
        this.genericName = genericName;
    }

    public String getType() {
        return type;
    }

    /**
     * The identity of a bookmark. User matches bookmarks by this id alone, whatever their type.
     */
    public String getSitecoreId() {
        return sitecoreId;
    }
}
