/*
 * Chooses which language folder of a map to use. preferredMapLanguage takes the map directory's
 * subfolders, except "default" and "media", as candidate tags. It gets the user's languages in
 * preference order from the system: the full locale list on API 24 and later, the default locale
 * below that. Both lists go to bestMatchLanguage, which compares tags as Locale objects after
 * turning "_" into "-", first on language and region, then on language alone. An empty string
 * means no folder matched.
 */
package com.renlevex.visiomoveessential.utils;

import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class VMELocale {

    public static String preferredMapLanguage(String mapDirectory) {
        List<String> mapLanguages = preferredMapLanguages(mapDirectory);
        return VMELocale.bestMatchLanguage(preferredUserLanguages(), mapLanguages);
    }

    /**
     * Names come in listFiles order, which decides the winner when several folders share a
     * language; the list is empty if the directory is missing or unreadable.
     */
    private static List<String> preferredMapLanguages(String mapDirectory) {
        List<String> mapLanguages = new ArrayList<>();
        File directory = new File(mapDirectory);
        File[] subfolders = directory.listFiles();
        if (subfolders != null) {
            for (File item : subfolders) {
                if (item.isDirectory()) {
                    String dirName = item.getName();
                    if (!dirName.equals("default") && !dirName.equals("media")) {
                        mapLanguages.add(dirName);
                    }
                }
            }
        }
        return mapLanguages;
    }

    public static String preferredUserLanguage() {
        // get the first preferred language
        return preferredUserLanguages().get(0);
    }

    private static List<String> preferredUserLanguages() {
        return Build.VERSION.SDK_INT >= 24 ? preferredUserLanguagesAPI24() : preferredUserLanguagesAPI1();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static List<String> preferredUserLanguagesAPI24() {
        // getAdjustedDefault puts the current default locale first, then the rest of the user's
        // list.
        LocaleList localeList = LocaleList.getAdjustedDefault();
        List<String> userLanguages = new ArrayList<>();
        for (int i = 0; i < localeList.size(); i++) {
            userLanguages.add(getLanguageTag(localeList.get(i)));
        }
        return userLanguages;
    }

    private static List<String> preferredUserLanguagesAPI1() {
        List<String> userLanguages = new ArrayList<>();
        userLanguages.add(VMELocale.getLanguageTag(Locale.getDefault()));
        return userLanguages;
    }

    /**
     * Each user language tries an exact match before a language-only one, so a loose match on a
     * higher-ranked language beats an exact match on a lower one. Example: user ["fr-CA","en-US"]
     * and map ["en-US","fr-FR"] give "fr-FR". Returns "" when nothing matches or either list is
     * empty.
     */
    public static String bestMatchLanguage(List<String> userLanguages,
                                           List<String> mapLanguages) {
        String mapLanguage = "";
        for (String userLanguage : userLanguages) {
            // first search for a perfect match
            mapLanguage = getLanguageAndRegionMatch(userLanguage, mapLanguages);
            if (!mapLanguage.isEmpty()) {
                break;
            }
            // then search for a partial match
            mapLanguage = getLanguageMatch(userLanguage, mapLanguages);
            if (!mapLanguage.isEmpty()) {
                break;
            }
        }
        return mapLanguage;
    }

    /* Search for a perfect match (language and region).
     *  - If a match is found, return it.
     *  - If no match is found, return an empty string.
     */
    private static String getLanguageAndRegionMatch(String userLanguage, List<String> mapLanguages) {
        Locale userLocale = getLocale(userLanguage);
        for (String mapLanguage : mapLanguages) {
            Locale mapLocale = getLocale(mapLanguage);
            // Because getLocale turns "_" into "-", "en_US" and "en-US" compare equal here.
            if (userLocale.equals(mapLocale)) {
                return mapLanguage;
            }
        }
        return "";
    }

    /* Search for a partial match (language only).
     *  - If a match is found, return it.
     *  - If no match is found, return an empty string.
     */
    private static String getLanguageMatch(String userLanguage, List<String> mapLanguages) {
        Locale userLocale = getLocale(userLanguage);
        for (String mapLanguage : mapLanguages) {
            Locale mapLocale = getLocale(mapLanguage);
            if (userLocale.getLanguage().equals(mapLocale.getLanguage())) {
                return mapLanguage;
            }
        }
        return "";
    }

    /**
     * forLanguageTag parses the full tag, while the older path keeps only the first two parts as
     * language and country.
     */
    private static Locale getLocale(String languageTag) {
        return Build.VERSION.SDK_INT >= 24 ? getLocaleAPI24(languageTag) : getLocaleAPI1(languageTag);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static Locale getLocaleAPI24(String languageTag) {
        String formattedTag = languageTag.replace("_", "-");
        return Locale.forLanguageTag(formattedTag);
    }

    private static Locale getLocaleAPI1(String languageTag) {
        String formattedTag = languageTag.replace("_", "-");
        // Example: "en_US" gives language "en" and country "US"; "en" alone gives country "".
        StringTokenizer st = new StringTokenizer(formattedTag, "-");
        String language = "";
        String country ="";
        if (st.hasMoreTokens()) {
            language = (String) st.nextElement();
        }
        if (st.hasMoreTokens()) {
            country = (String) st.nextElement();
        }
        return new Locale(language, country);
    }

    /**
     * API 21 and later give the hyphen form, e.g. "en-US"; older ones give "en_US", which
     * getLocale also accepts.
     */
    public static String getLanguageTag(Locale locale) {
        return Build.VERSION.SDK_INT >= 21 ? locale.toLanguageTag() : locale.toString();
    }
}
