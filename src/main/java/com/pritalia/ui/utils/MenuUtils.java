package com.pritalia.ui.utils;

import android.content.Context;

import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.AppHomepage;
import com.prinedor.proxyclient.model.remote.MainMenuItem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Access to the home page's main menu items.
 */
public class MenuUtils {

    /**
     * The items of appHomepage.mainMenuItems (the sub-items, listed there too with their parent's id
     * as parentId, and the alternates nested in each included) keyed by generic name, e.g.
     * "practicalInformation", in menu order; the first item wins when two share a generic name.
     * Empty when the home page is not loaded yet.
     */
    public static Map<String, MainMenuItem> getMapMenuItem(Context context) {
        Map<String, MainMenuItem> items = new LinkedHashMap<>();
        AppHomepage homepage = ProxyClient.INSTANCE.getAppHomepage();
        if (homepage != null && homepage.getMainMenuItems() != null) {
            for (MainMenuItem top : homepage.getMainMenuItems()) {
                for (MainMenuItem item = top; item != null; item = item.getAlternate()) {
                    if (item.getGenericName() != null && !items.containsKey(item.getGenericName())) {
                        items.put(item.getGenericName(), item);
                    }
                }
            }
        }
        return items;
    }
}
