package com.pritalia;

/**
 * App-wide constants.
 */
public class Const {

    /**
     * Colour resources of the pull-to-refresh spinner, for SwipeRefreshLayout.setColorSchemeResources.
     */
    public static final int[] REFRESH_LAYOUT_COLORS = {
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
    };

    /**
     * A colour written "#RRGGBB" or "#AARRGGBB", the two forms that Color.parseColor accepts here.
     */
    public static final String REGEX_RGB_ARGB = "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$";

    /**
     * The app's build types. toString() gives the build type name; only PROD is "release".
     */
    public enum BuildType {
        /**
         * toString gives the build type name, not the constant's name: PO gives "po", and PROD
         * gives "release".
         */
        DEV("debug"),
        PO("po"),
        RECETTE("recette"),
        PROD("release");

        /**
         * The field only changes toString; Enum.name() still returns "PROD" and the like.
         */
        private final String name;

        BuildType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
