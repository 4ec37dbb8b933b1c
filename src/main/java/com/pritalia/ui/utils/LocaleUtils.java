package com.pritalia.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.prinedor.proxyclient.model.remote.Language;

import java.util.Locale;

/**
 * The language the app runs in: the one the user selected, else the centre's default one.
 */
public class LocaleUtils {

    /**
     * The file and keys under which UBSharedPreferencesHelper keeps the selected language and the
     * centre's languages. They are read here straight from the base context, because
     * attachBaseContext runs before the application instance that UBSharedPreferencesHelper
     * relies on is set.
     */
    private static final String PREF_FILE_NAME = "com.pritalia.zoetermeer";
    private static final String SELECTED_LANGUAGE = "module_selected_language";
    private static final String LANGUAGES = "languages";

    /**
     * Process-wide: set by setNewLocale and read by getLocale.
     */
    private static Locale sLocale;

    /**
     * The app's current locale: the one last set, else the default locale.
     */
    public static Locale getLocale() {
        // Until setLocale or setNewLocale has run, this is the system default.
        return sLocale != null ? sLocale : Locale.getDefault();
    }

    /**
     * "language_COUNTRY" (e.g. "en_US"), or only "language" when there is no country; the suffix of
     * the lexical_*.json assets.
     */
    public static String getString(Locale locale) {
        String country = locale.getCountry();
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }

    /**
     * Makes locale the app's locale (and the default locale) from now on.
     */
    public static void setNewLocale(Locale locale) {
        sLocale = locale;
        // This also changes Locale.getDefault for the whole process, which String.format and
        // default-locale formatting use.
        Locale.setDefault(locale);
    }

    /**
     * Returns base configured with the selected or default language, and makes it the app's
     * locale. Without a stored language, the base context's own locale is kept.
     */
    public static Context setLocale(Context base) {
        String code = getSelectedOrDefaultLanguage(base);
        Locale locale = code != null ? toLocale(code) : base.getResources().getConfiguration().locale;
        setNewLocale(locale);
        // Copies the configuration so base keeps its own. Only the returned context uses the new
        // locale.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    /**
     * The selected language code (e.g. "en-US"), else the centre's default one, else the first
     * of the centre's languages; null when none is stored.
     */
    private static String getSelectedOrDefaultLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        String selected = preferences.getString(SELECTED_LANGUAGE, null);
        if (StringUtils.isNotEmpty(selected)) {
            return selected;
        }
        try {
            // Gson returns null for a missing key, and that case falls through to the null return
            // below.
            Language[] languages = new Gson().fromJson(preferences.getString(LANGUAGES, null), Language[].class);
            if (languages != null && languages.length > 0) {
                for (Language language : languages) {
                    // The first language flagged as default wins. When none is flagged, the first
                    // in the list is used.
                    if (language.getDefaultLanguage()) {
                        return language.getCode();
                    }
                }
                return languages[0].getCode();
            }
        } catch (JsonSyntaxException e) {
            // unreadable list: no default language
        }
        return null;
    }

    /**
     * "fr-FR" gives Locale("fr", "FR"), "fr" gives Locale("fr").
     */
    private static Locale toLocale(String code) {
        // Accepts both "en-US" and "en_US". Parts after the second are ignored.
        String[] parts = code.split("[-_]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
