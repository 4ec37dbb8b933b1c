package com.prinedor.instantdeals;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.prinedor.instantdeals.models.Customer;
import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.models.webservice.WSRedemptionStatus;
import com.prinedor.instantdeals.utils.EnvironmentEnum;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Entry point of the instant-deals module: the app initialises it with its centre, language and
 * lexical, and connects the signed-in customer to it. It lists the centre's deals and activates
 * one for the connected customer, with the instant-deals back end at the base URL of the system
 * property "endpoint.instantdeals".
 */
public class InstantDeals {

    /** The instant-deals back end; the customer's access token goes as the Authorization header. */
    interface Api {
        @GET("centers/{centerId}/deals")
        Single<List<WSInstantDeal>> getDeals(@Path("centerId") String centerId, @Header("Authorization") String accessToken);

        @POST("deals/{dealId}/activations")
        Single<WSRedemptionStatus> activateDeal(@Path("dealId") String dealId, @Header("Authorization") String accessToken);
    }

    private static final String BASE_URL_PROPERTY = "endpoint.instantdeals";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/instantdeals/";

    private static InstantDeals sInstance;

    private HashMap<String, String> mLexical = new HashMap<>();
    private String mLanguage;
    private boolean mSdkInitialized;
    private boolean mEU;
    private EnvironmentEnum mEnvironment;
    private String mCenterId;
    private String mAccessToken;
    private Customer mCustomer;
    private Api mApi;

    /**
     * Created on first call. The method is synchronized, so concurrent first calls get one shared
     * instance.
     */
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
        // A null lexical becomes an empty map. getString then never meets a null map and falls
        // back to the key.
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
        // Without arguments the text is returned as is, so a lone "%" in it needs no escaping. For
        // example, "Expires in %s" with "2h" gives "Expires in 2h".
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

    /**
     * The centre's current deals, each with the connected customer's redemptions of it.
     */
    public Single<List<WSInstantDeal>> getDeals() {
        // Before connectUser, or after disconnectUser, the token is null, and Retrofit omits a
        // null header. The call then goes without Authorization.
        return api().getDeals(mCenterId, mAccessToken).subscribeOn(Schedulers.io());
    }

    /**
     * Activates the deal for the connected customer: the redemption it starts. The back end
     * refuses a customer not connected, and a deal already active or expired.
     */
    public Single<WSRedemptionStatus> activateDeal(String dealId) {
        // The call runs on the io scheduler, and the caller chooses the thread it observes on.
        return api().activateDeal(dealId, mAccessToken).subscribeOn(Schedulers.io());
    }

    /**
     * The back end's message of a refused call, else the lexical's error text.
     */
    public String getErrorMessage(Throwable error) {
        // Every failure path lands in the catch: an error that is not an HttpException, a missing
        // body, a body that is not JSON, or one with no "message".
        try {
            // string() reads the error body once; a second read of the same response finds it
            // consumed.
            return JsonParser.parseString(((HttpException) error).response().errorBody().string())
                    .getAsJsonObject().get("message").getAsString();
        } catch (Exception e) {
            return getString("instant.deals.error");
        }
    }

    /** Built on first use, on the base URL the property then gives. */
    private synchronized Api api() {
        // Built once. Later changes to the system property are not seen until the process
        // restarts.
        if (mApi == null) {
            // The X pattern reads an ISO 8601 zone such as Z or +01, as expiresAt is sent.
            mApi = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssX").create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return mApi;
    }
}
