package com.prinedor.instantdeals;

import android.content.Context;

import com.prinedor.instantdeals.models.Customer;
import com.prinedor.instantdeals.utils.EnvironmentEnum;

import java.util.HashMap;

/**
 * Entry point of the instant-deals module: the app initialises it with its centre, language and
 * lexical, and connects the signed-in customer to it.
 */
public class InstantDeals {

    private static InstantDeals sInstance;

    private HashMap<String, String> mLexical = new HashMap<>();
    private String mLanguage;
    private boolean mSdkInitialized;
    private boolean mEU;
    private EnvironmentEnum mEnvironment;
    private String mCenterId;
    private String mAccessToken;
    private Customer mCustomer;

    public static synchronized InstantDeals getInstance() {
        if (sInstance == null) {
            sInstance = new InstantDeals();
        }
        return sInstance;
    }

    /**
     * Sets the module up for a European centre.
     */
    public void initEuSdk(Context context, EnvironmentEnum environment, String language, boolean isWestfield,
                          String centerId, String appName, HashMap<String, String> lexical) {
        mEnvironment = environment;
        mLanguage = language;
        mCenterId = centerId;
        setLexical(lexical);
        mEU = true;
        mSdkInitialized = true;
    }

    public boolean isSdkInitialized() {
        return mSdkInitialized;
    }

    public boolean isEU() {
        return mEU;
    }

    public void setLexical(HashMap<String, String> lexical) {
        mLexical = lexical != null ? lexical : new HashMap<>();
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    /**
     * The lexical text of the key, formatted with the arguments; the key itself when the lexical
     * has none.
     */
    public String getString(String key, Object... args) {
        String text = mLexical.get(key);
        if (text == null) {
            return key;
        }
        return args.length == 0 ? text : String.format(text, args);
    }

    public void connectUser(String accessToken, Customer customer) {
        mAccessToken = accessToken;
        mCustomer = customer;
    }

    public void disconnectUser() {
        mAccessToken = null;
        mCustomer = null;
    }
}
