package com.pritalia.helper;

import android.content.Context;

import com.pritalia.BuildConfig;
import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.datas.bean.User;
import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.instantdeals.utils.EnvironmentEnum;
import com.prinedor.proxyclient.ProxyClient;

import java.util.HashMap;

public class SDKUtils {

    /**
     * Pushes the proxy client's center lexical to the Instant Deals SDK.
     */
    public static void updateSdksLexical() {
        try {
            if (ProxyClient.INSTANCE.getCenterLexical() != null
                    && ProxyClient.INSTANCE.getCenterLexical().getData() != null) {
                // The lexical is copied into a new HashMap before it is handed to the SDK.
                HashMap<String, String> lexical = new HashMap<>(ProxyClient.INSTANCE.getCenterLexical().getData());
                InstantDeals.getInstance().setLexical(lexical);
            }
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    /**
     * Updates client & SDK languages with the given language.
     *
     * @param localeCode the language to apply (not the country code, for example "es", "fr" etc.)
     */
    public static void updateSdksLanguage(String localeCode) {
        try {
            ProxyClient.INSTANCE.setLang(localeCode);
            InstantDeals.getInstance().setLanguage(localeCode);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

    public static void connectUser(String accessToken, User user, Context context) {
        // The SDK is set up on first use so a user can connect before any other initialisation has
        // run.
        if (!InstantDeals.getInstance().isSdkInitialized()) {
            initInstantDealsSDK(context);
        }
        InstantDeals.getInstance().connectUser(accessToken, InstantDealsHelper.getCustomerFromUser(user));
    }


    /**
     * Init Instant Deals SDK with environment, language, westfield flag, center id, app name & lexical.
     */
    public static void initInstantDealsSDK(Context context) {
        if (context == null)
            return;

        HashMap<String, String> lexical = new HashMap<>();

        try {
            if (ProxyClient.INSTANCE.getCenterLexical() != null
                    && ProxyClient.INSTANCE.getCenterLexical().getData() != null) {
                lexical = new HashMap<>(ProxyClient.INSTANCE.getCenterLexical().getData());
            }
        } catch (Exception e) {
            lexical = new HashMap<>();
        }

        try {
            // The environment is PROD for the release build type, TEST for any other.
            InstantDeals.getInstance().initEuSdk(context,
                    Const.BuildType.PROD.toString().equals(BuildConfig.BUILD_TYPE) ? EnvironmentEnum.PROD : EnvironmentEnum.TEST,
                    UBSharedPreferencesHelper.getSelectedOrDefaultLanguage(),
                    ProxyClient.INSTANCE.getAppConfiguration() == null || ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield(),
                    ProxyClient.INSTANCE.getAppConfiguration() == null ? "" : "" + ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId(),
                    context.getString(R.string.pritalia_app_name),
                    lexical
            );
        } catch (Exception e){
            System.err.println(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "Error initializing Instant Deals SDK");
        }
    }
}
