package com.pritalia.ui.fragment.stores;

/**
 * Retailer types of the proxy API. The label is the API's retailer type ("type" query value and
 * typeName of a retailer), compared case-insensitively by the callers.
 */
public enum RetailerTypeEnum {
    STORE("store", "stores"),
    RESTAURANT("restaurant", "restaurants"),
    ESTABLISHMENT("establishment", "establishment");

    private String label;
    private String target;

    RetailerTypeEnum(String label, String target) {
        this.label = label;
        this.target = target;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The StoreListFragment.TARGET value of a retailer type name; null or an unknown type gives
     * the stores target.
     */
    public static String getTargetByType(String typeName) {
        for (RetailerTypeEnum type : RetailerTypeEnum.values()) {
            if (type.getLabel().equalsIgnoreCase(typeName)) {
                return type.target;
            }
        }
        return STORE.target;
    }
}
