package com.pritalia.datas.bean;

/**
 * Special news types. Their codes are negative so they never clash with the category codes shown
 * in the same filter.
 */
public enum NewsType {
    /**
     * Codes must stay negative and distinct; getByCode returns the first match.
     */
    UNKNOWN(-1, "Unknown"),
    FOOD_TEASER(-2, "Food teaser"),
    MOVIES(-3, "Movies"),
    PARKING(-4, "Parking"),
    SMARTPARK(-5, "SmartPark"),
    MMF_NOTIFICATION(-6, "MMF Notification"),
    BIRTHDAY(-7, "Birthday");

    private int code;
    /**
     * This label is what analytics records, so changing it changes the reported value.
     */
    private String labelGA;

    NewsType(int code, String labelGA) {
        this.code = code;
        this.labelGA = labelGA;
    }

    /**
     * An unknown code gives UNKNOWN, so the result can always be dereferenced.
     */
    public static NewsType getByCode(int code) {
        // Any unlisted code, including zero and every positive category code, gives UNKNOWN.
        for (NewsType type : NewsType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Label sent to analytics.
     */
    public String toStringGA() {
        return labelGA;
    }
}
