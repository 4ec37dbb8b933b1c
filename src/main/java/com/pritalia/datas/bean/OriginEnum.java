/*
 * Lists the origins a user account can have, each with its lowercase label, and maps labels back
 * to constants.
 */
package com.pritalia.datas.bean;

import com.pritalia.ui.utils.StringUtils;

public enum OriginEnum {
    EMAIL("email"),
    FACEBOOK("facebook"),
    SITE("site"),
    GOOGLE("google"),
    UNDEFINED("undefined"),
    TWITTER("twitter");

    private String label;

    OriginEnum(String label) {
        this.label = label;
    }

    public static OriginEnum getEnumByLabel(String origin) {
        if (origin == null) return null;
        for (OriginEnum oe : OriginEnum.values()) {
            // The match is exact and case-sensitive: "Email" finds nothing, so the method returns
            // null.
            if (oe.getLabel().equals(origin)) {
                return oe;
            }
        }
        return null;
    }

    public String getLabel() {
        return label;
    }

    public static boolean isFromSite(User user) {
        // Only the site and email labels count. A null user or an empty origin gives false.
        boolean isFromSite =
                user != null && !StringUtils.isEmpty(user.getOrigin()) && (SITE.getLabel().equals(user.getOrigin()) || EMAIL.getLabel().equals(user.getOrigin()));

        return isFromSite;
    }
}
