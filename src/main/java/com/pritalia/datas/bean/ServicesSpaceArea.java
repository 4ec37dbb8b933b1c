package com.pritalia.datas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Desk of a services space: its phone number, its map place and the actions offered in the
 * action bar.
 */
public class ServicesSpaceArea implements Serializable {
    /**
     * Action ids are compared with these exact lowercase strings, and an unknown id matches
     * neither.
     */
    public static final String ACTION_CALL = "call";
    public static final String ACTION_MEETME = "meetme";

    private String phoneNumber;
    private String placeId;
    /**
     * May be null when the data has no actions.
     */
    private List<ServicesSpaceActions> actions;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<ServicesSpaceActions> getActions() {
        return actions;
    }

    /**
     * One button of the action bar; actionId is ACTION_CALL or ACTION_MEETME.
     */
    public static class ServicesSpaceActions implements Serializable {
        /**
         * Defaults to false, so an action without the flag counts as disabled.
         */
        private boolean enable;
        private String actionId;

        public boolean isEnable() {
            return enable;
        }

        public String getActionId() {
            return actionId;
        }
    }
}
