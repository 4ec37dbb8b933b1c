package com.pritalia.ui.bean.ServicesPlus;

import java.util.List;

/**
 * Services Plus page of a space: a top image, then its modules, each a titled row of service
 * tiles; a "fixed" module lays its tiles side by side, a "scrollable" one in a scrolling row.
 */
public class ServicesPlusResponse {
    /**
     * No constructor or setter fills these fields, so they stay null unless they are set
     * reflectively. Callers must allow for a null list.
     */
    private String topImage;
    private List<Module> modules;

    public String getTopImage() {
        return topImage;
    }

    public List<Module> getModules() {
        return modules;
    }

    public static class Module {
        /**
         * The type may be null, so compare by calling equals on this constant, not on getType().
         */
        public static final String TYPE_SCROLLABLE = "scrollable";

        private String type;
        private String title;
        private List<Tile> tiles;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<Tile> getTiles() {
            return tiles;
        }
    }

    /**
     * A service of a module: its id, title and picture.
     */
    public static class Tile {
        private String id;
        private String title;
        private String visualOn;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVisualOn() {
            return visualOn;
        }
    }
}
