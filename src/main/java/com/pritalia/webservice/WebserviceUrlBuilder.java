package com.pritalia.webservice;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.URApplication;

/**
 * Builds the URLs of the loyalty programme's external pages: the base URL comes from the
 * configuration, the locale, customer and token go as query parameters.
 */
public class WebserviceUrlBuilder {

    private static WebserviceUrlBuilder sInstance;

    private final Context mContext;

    private WebserviceUrlBuilder(Context context) {
        // Keeps the application context, so the singleton never holds on to an activity.
        mContext = context.getApplicationContext();
    }

    public static WebserviceUrlBuilder getInstance(Context context) {
        // Later calls reuse the first instance and ignore their own context.
        if (sInstance == null) {
            sInstance = new WebserviceUrlBuilder(context);
        }
        return sInstance;
    }

    /**
     * The registration page, for the given customer, with the app's package as its origin.
     */
    public Uri getLPV2RegistrationWithParametersUri(String baseUrl, String locale, String customerId) {
        // Uri.Builder encodes each value. A query already in the base URL is kept, and these
        // parameters are added after it.
        return Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("locale", locale)
                .appendQueryParameter("customerId", customerId)
                .appendQueryParameter("origin", mContext.getPackageName())
                .build();
    }

    /**
     * Static: it needs no instance, because it does not use the package name.
     */
    public static Uri getLPV2TCUri(String baseUrl, String locale, String token) {
        return Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("locale", locale)
                .appendQueryParameter("token", token)
                .build();
    }

    public static String getDeviceId() {
        // Goes through the application instance, so callers need no context. On Android 8 and
        // later this id differs per app-signing key and user.
        return Settings.Secure.getString(URApplication.Companion.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
