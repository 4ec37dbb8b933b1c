/*
 * Static accessors that persist app data in one shared preferences file, named by APP_NAME,
 * through BaseSharedPreferencesHelper, using the application instance as the context. Simple
 * values such as tokens and a redirect URL are stored as plain strings. Configuration, loyalty
 * config, center infos, lexical, languages and the user are stored as JSON and parsed with Gson on
 * every read, giving null when absent or malformed. connectUser stores the user and tokens and
 * then connects the SDK, while disconnectUser removes them again. Setting the language also pushes
 * it to the proxy client and the SDKs. The access token alone is read from a different preferences
 * file.
 */
package com.pritalia.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.URApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.datas.bean.CenterInfo;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.User;
import com.pritalia.injection.ApplicationContext;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterLexical;
import com.prinedor.proxyclient.model.remote.CenterLoyaltyConfig;
import com.prinedor.proxyclient.model.remote.ConfigurationData;
import com.prinedor.proxyclient.model.remote.Language;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@Instrumented
public class UBSharedPreferencesHelper extends BaseSharedPreferencesHelper {

    /**
     * Public keys for callers that read and write flags and id lists through the generic accessors
     * below.
     */
    public static final String NEW_STORES_SEEN_FLAG = "new_stores_flag";
    public static final String NEW_RESTAURANTS_SEEN_FLAG = "new_restaurants_flag";
    public static final String NEW_STORES_IDS = "new_stores_ids";
    public static final String NEW_RESTAURANTS_IDS = "new_restaurants_ids";
    private static final Logger LOGGER = Logger.getLogger(UBSharedPreferencesHelper.class);
    private static final String TAG = UBSharedPreferencesHelper.class.getSimpleName();
    private static final String APP_NAME = "com.pritalia.zoetermeer";
    /**
     * Key under which the app configuration JSON is stored; getConfig reads only this exact key,
     * so changing it leaves previously saved config unread.
     */
    private static final String CONFIG_KEY = "config_5.81.0";

    private static final String CONFIG_LP = "config_lp";
    private static final String LANGUAGES = "languages";
    private static final String INFOS_KEY = "infos";
    private static final String LEXICAL_KEY = "lexical";
    private static final String COGNITO_ACCESS_TOKEN = "cognito_access_token";
    private static final String COGNITO_REFRESH_TOKEN = "cognito_refresh_token";
    private static final String LOCAL_FIREBASE_PUSH_TOKEN = "local_firebase_push_token";
    private static final String REMOTE_FIREBASE_PUSH_TOKEN = "remote_firebase_push_token";
    private static final String SELECTED_LANGUAGE = "module_selected_language";
    private static final String AUTH_REDIRECT_IN_APP_URL = "auth_redirect_in_app_url";
    @ApplicationContext
    @Inject
    Context mContext;

    static public void setAuthRedirectInAppUrl(String url) {
        putString(AUTH_REDIRECT_IN_APP_URL, url);
    }

    static public String getAuthRedirectInAppUrl() {
        return getString(AUTH_REDIRECT_IN_APP_URL, null);
    }

    /**
     * The gateway token uses a literal key and reads back as an empty string rather than null when
     * absent, unlike the Cognito tokens.
     */
    static public void setGatewayToken(String accessToken){
        putString("gatewayJWT", accessToken);
    }

    static public String getGatewayToken(){
        return getString("gatewayJWT", "");
    }

    static public void disconnectUser(){
        // Clears the stored user, both Cognito tokens and the remote push token; the local push
        // token, gateway token, selected language and cached config are kept.
        remove("com.pritalia.fidelite.SHARED_PREF_USER");
        remove(COGNITO_ACCESS_TOKEN);
        remove(COGNITO_REFRESH_TOKEN);
        remove(REMOTE_FIREBASE_PUSH_TOKEN);
    }

    public static void connectUser(CognitoAuthentication cognitoAuthentication, Context context) {
        // A null authentication does nothing. The user and tokens are stored before the SDK is
        // connected, and the SDK receives the same access token that was just saved.
        if (cognitoAuthentication != null) {
            setConnectedUser(cognitoAuthentication.getCustomer());
            setCognitoAccessToken(cognitoAuthentication.getTokens().getAccessToken());
            setCognitoRefreshToken(cognitoAuthentication.getTokens().getRefreshToken());
            SDKUtils.connectUser(cognitoAuthentication.getTokens().getAccessToken(), cognitoAuthentication.getCustomer(), context);
        }
    }

    @Nullable
    public static User getConnectedUser() {
        try {
            // This key holds the user serialized as JSON; it is the same literal that
            // setConnectedUser writes and disconnectUser removes.
            final String REFRESH_TOKEN_KEY = "com.pritalia.fidelite.SHARED_PREF_USER";
            String connectedUserAsString = getString(REFRESH_TOKEN_KEY, null);
            if (connectedUserAsString != null) {
                Gson gson = new Gson();
                return gson.fromJson(connectedUserAsString, User.class);
            }
        } catch (Exception e) {
            // Unreadable stored JSON is logged and reported as no connected user.
            LOGGER.e("Error converting stored json user to user object", e);
        }
        return null;
    }

    public static void setConnectedUser(User user) {
        try {
            final String REFRESH_TOKEN_KEY = "com.pritalia.fidelite.SHARED_PREF_USER";
            Gson gson = new Gson();
            // Gson serializes a null user as the text "null", which getConnectedUser later parses
            // back to null.
            putString(REFRESH_TOKEN_KEY, gson.toJson(user));
        } catch (Exception e) {
            LOGGER.e("Error converting user to json", e);
        }
    }

    static public String getCognitoAccessToken() {
        return getString(COGNITO_ACCESS_TOKEN, null);
    }

    static public void setCognitoAccessToken(String token) {
        putString(COGNITO_ACCESS_TOKEN, token);
    }

    static public String getCognitoRefreshToken() {
        return getString(COGNITO_REFRESH_TOKEN, null);
    }

    static public void setCognitoRefreshToken(String token) {
        putString(COGNITO_REFRESH_TOKEN, token);
    }

    static public void setLocalFirebasePushToken(String token) {
        putString(LOCAL_FIREBASE_PUSH_TOKEN, token);
    }

    static public String getLocalFirebasePushToken() {
        return getString(LOCAL_FIREBASE_PUSH_TOKEN, null);
    }

    static public void setRemoteFirebasePushToken(String token) {
        putString(REMOTE_FIREBASE_PUSH_TOKEN, token);
    }

    static public String getRemoteFirebasePushToken() {
        return getString(REMOTE_FIREBASE_PUSH_TOKEN, null);
    }

    /**
     * Returns the stored languages json string.
     */
    @Nullable
    public static String getLanguages() {
        return getString(LANGUAGES, null);
    }

    /**
     * Saves the languages json string (an array of languages).
     *
     * @param languages
     */
    public static void setLanguages(String languages) {
        putString(LANGUAGES, languages);
    }

    /**
     * Returns the stored selected language code, or null.
     */
    @Nullable
    private static String getSelectedLanguage() {
        return getString(SELECTED_LANGUAGE, null);
    }

    /**
     * Saves selected language in the shared preferences.
     *
     * @param language code like "en", or "fr", "de", etc.
     */
    public static void setSelectedLanguage(String language) {
        putString(SELECTED_LANGUAGE, language);
        // Sets the proxy client language here, and updateSdksLanguage sets it again along with the
        // Instant Deals SDK language, so the stored value and both clients match.
        ProxyClient.INSTANCE.setLang(language);
        SDKUtils.updateSdksLanguage(language);
    }

    public static String getSelectedOrDefaultLanguageShort() {
        // Keeps only the first two characters, e.g. "fr_FR" becomes "fr"; this relies on the code
        // being at least two characters long.
        return getSelectedOrDefaultLanguage().substring(0, 2);
    }

    /**
     * Get default language by parsing array of languages in shared prefs.
     * Returns languageCode : ("fr", "en", ...)
     */
    @NonNull
    private static String getDefaultLanguage() {
        try {

            // An anonymous TypeToken subclass captures the generic list type so Gson builds
            // Language elements rather than untyped maps.
            Type fooType = new TypeToken<ArrayList<Language>>() {}.getType();

            Gson gson = new Gson();

            // With nothing stored, getLanguages returns null and Gson returns null for it, so the
            // method falls back to "en".
            List<Language> languages = gson.fromJson(getLanguages(), fooType);

            if (languages != null && !languages.isEmpty()) {
                for (Language language : languages) {
                    // The first entry flagged as default wins; if none is flagged, the first entry
                    // of the array is used.
                    if (language.getDefaultLanguage()) {
                        return language.getCode();
                    }
                }
                return languages.get(0).getCode();
            }

        } catch (JsonSyntaxException e) {
            // Only malformed JSON is caught here; it is logged and the "en" fallback applies.
            LOGGER.e("No language found, or not in the good format", e);
        }

        return "en";
    }

    /**
     * Return selected language or default language
     *
     * @return languageCode : ("fr", "en", ...)
     */
    @NonNull
    public static String getSelectedOrDefaultLanguage() {

        String selectedLanguage = getSelectedLanguage();

        // A stored selection always takes precedence; the default is recomputed from the stored
        // languages on each call and is never saved.
        if (selectedLanguage == null) {
            selectedLanguage = getDefaultLanguage();
        }

        return selectedLanguage;

    }

    /**
     * Returns the stored app configuration.
     */
    @Nullable
    public static ConfigurationData getConfig() {
        try {
            Gson gson = new Gson();
            // A missing key gives null because Gson returns null for a null string; malformed JSON
            // prints a stack trace and also gives null.
            return gson.fromJson(getString(CONFIG_KEY, null), ConfigurationData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setConfig(String config) {
        putString(CONFIG_KEY, config);
    }

    /**
     * Returns the stored loyalty program configuration.
     */
    @Nullable
    public static CenterLoyaltyConfig getConfigLP() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(getString(CONFIG_LP, null), CenterLoyaltyConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setConfigLP(String config) {
        putString(CONFIG_LP, config);
    }

    /**
     * Returns the stored center infos.
     */
    @Nullable
    public static CenterInfo getInfos() {
        try {
            Gson gson = new Gson();
            // The stored JSON is parsed again on each call, so every caller gets a new CenterInfo
            // object.
            return gson.fromJson(getString(INFOS_KEY, null), CenterInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setInfos(String config) {
        putString(INFOS_KEY, config);
    }

    /**
     * Get the access token saved in shared preferences.
     */
    public static String getAccessToken() {
        try {
            // Reads from a separate preferences file, not the APP_NAME file used elsewhere; mode 0
            // is Context.MODE_PRIVATE. An absent value gives an empty string, while an exception
            // gives null.
            return URApplication.Companion.getInstance().getSharedPreferences("com.pritalia.fidelite.SHARED_PREF", 0).getString("com.pritalia.fidelite.SHARED_PREF_AUTHORIZATION", "");
        } catch (Exception e) {
            LOGGER.e("CATCH - Error getting access token");
            return null;
        }
    }

    @Nullable
    public static CenterLexical getLexical() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(getString(LEXICAL_KEY, null), CenterLexical.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setLexical(String lexical) {
        putString(LEXICAL_KEY, lexical);
    }

    public static Boolean getBoolean(String key, Boolean defaultValue) {
        // These typed accessors pass the application instance and the APP_NAME file name to
        // BaseSharedPreferencesHelper, so every key in this class except the access token lives in
        // that one file.
        return BaseSharedPreferencesHelper.getBoolean(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
    }

    public static void putBoolean(String key, Boolean value) {
        BaseSharedPreferencesHelper.putBoolean(URApplication.Companion.getInstance(), APP_NAME, key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return BaseSharedPreferencesHelper.getInt(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
    }

    public static void putInt(String key, int value) {
        BaseSharedPreferencesHelper.putInt(URApplication.Companion.getInstance(), APP_NAME, key, value);
    }

    public static String getString(String key, String defaultValue) {
        return BaseSharedPreferencesHelper.getString(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
    }

    public static void putString(String key, String value) {
        BaseSharedPreferencesHelper.putString(URApplication.Companion.getInstance(), APP_NAME, key, value);
    }

    public static void remove(String key) {
        BaseSharedPreferencesHelper.remove(URApplication.Companion.getInstance(), APP_NAME, key);
    }

    public static boolean isOfferBurned(String id) {
        // "burntOffers" holds ids joined by ";". An id counts as burned only when it matches a
        // whole segment exactly: with "a1;b2" stored, "b2" is burned but "b" is not.
        ArrayList<String> burntOffers = new ArrayList<String>(Arrays.asList(getString("burntOffers", "").split(";")));
        if (burntOffers.contains(id)) {
            return true;
        }
        return false;
    }
}
