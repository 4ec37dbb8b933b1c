/*
 * Keeps the app's data access behind one injected object. It reads bundled JSON assets, wraps
 * remote calls to several injected API services as RxJava Observables, and forwards many get and
 * set calls to the offer, user and relaunch preference helpers. The services are held in dagger
 * Lazy wrappers, and every remote call subscribes on a new thread and delivers on the Android main
 * thread. Login and push-token calls add side effects in map steps: a login with a customer
 * connects the user locally and then registers the push token, and a 204 push response records the
 * token as sent so the same token is not posted again. Bank error messages are stored as a JSON
 * array string in the relaunch preferences and are edited together with the in-memory user's
 * message list.
 */
package com.pritalia.datas;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.URApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.BuildConfig;
import com.pritalia.Const;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.CenterInfo;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.Company;
import com.pritalia.datas.bean.LPE.LPEBankError;
import com.pritalia.datas.bean.LPE.LPECustomer;
import com.pritalia.datas.bean.LPE.LPECustomerMessagesResponse;
import com.pritalia.datas.bean.LPE.LPECustomerResponse;
import com.pritalia.datas.bean.LPE.LPELastEvent;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.LPE.LPETcToken;
import com.pritalia.datas.bean.LPE.LPETimeline;
import com.pritalia.datas.bean.LPE.LPEUpdateCustomer;
import com.pritalia.datas.bean.News;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.PushTokenRequest;
import com.pritalia.datas.bean.SalesForce.PostFormStep;
import com.pritalia.datas.bean.ServicesSpace;
import com.pritalia.datas.bean.Store;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.datas.bean.UserChangePassword;
import com.pritalia.datas.bean.UserRegistrationStep1;
import com.pritalia.datas.bean.UserRegistrationStep1ResendCode;
import com.pritalia.datas.bean.UserRegistrationStep2;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoRequestBody;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoRequestEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoResponseEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultHistoryRequestBody;
import com.pritalia.datas.bean.giftCard.ConsultHistoryRequestEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultHistoryResponseEnvelope;
import com.pritalia.datas.bean.queue.LocationDetail;
import com.pritalia.datas.bean.queue.LocationList;
import com.pritalia.datas.bean.queue.VisitRequestBody;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.datas.preferences.OfferPreferencesHelper;
import com.pritalia.datas.preferences.RelaunchPreferencesHelper;
import com.pritalia.datas.preferences.UserPreferencesHelper;
import com.pritalia.helper.FeatureNeedHelper;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.FeatureNeedsActivity;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusResponse;
import com.pritalia.ui.fragment.account.temptingBlock.TemptingBlock;
import com.pritalia.ui.utils.HoraireUtils;
import com.pritalia.ui.utils.LocaleUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.GatewayApiService;
import com.pritalia.webservice.NatixisApiService;
import com.pritalia.webservice.ProxyApiService;
import com.pritalia.webservice.QueueApiService;
import com.pritalia.webservice.SalesForceService;
import com.pritalia.webservice.SuperOrchestratorGatewayApiService;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterLexical;
import com.prinedor.proxyclient.model.remote.CenterNotices;
import com.prinedor.proxyclient.model.remote.ConfigurationData;
import com.prinedor.proxyclient.model.remote.Language;

import dagger.Lazy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Instrumented
public class DataManager {

    /**
     * Used only by getLocale, when no language code can be resolved. The asset readers log through
     * android.util.Log instead.
     */
    private static final Logger LOGGER = Logger.getLogger(DataManager.class);

    /**
     * Application context, not an Activity. It opens the bundled assets and is passed to
     * UBSharedPreferencesHelper.connectUser after a login.
     */
    @ApplicationContext
    @Inject
    Context mContext;

    @Inject
    Lazy<ConfigurationData> mConfig;

    /**
     * Each Lazy service is created on its first get() and the same instance is returned
     * afterwards, so a service that is never called is never built.
     */
    @Inject
    Lazy<SuperOrchestratorGatewayApiService> mSuperOrchestrator;

    @Inject
    Lazy<GatewayApiService> mGatewayApiService;

    @Inject
    Lazy<NatixisApiService> mNatixisApiService;

    @Inject
    Lazy<QueueApiService> mQueueApiService;

    @Inject
    Lazy<SalesForceService> mSalesForceService;

    /**
     * The preference helpers are injected directly rather than lazily, so they exist as soon as
     * injection completes.
     */
    @Inject
    OfferPreferencesHelper mOfferPreferencesHelper;

    @Inject
    Lazy<ProxyApiService> mProxyApiService;

    @Inject
    UserPreferencesHelper mUserPreferencesHelper;

    @Inject
    RelaunchPreferencesHelper mRelaunchPreferencesHelper;

    /**
     * Sent as the forced parameter by both gift card calls on the DEV, PO and RECETTE build types.
     * Other build types send an empty string instead.
     */
    private static final String PREPROD_PARAM_GIFT_CARD = "VABF";
    private static final String JSON_CONTENT = "application/json";

    /**
     * Fields are injected only after this constructor returns, so nothing here may touch them.
     */
    @Inject
    DataManager() {
    }

    /**
     * Reads assets/infos.json as text and maps it into a CenterInfo with a fresh Gson. A missing
     * asset, a syntax error or a NullPointerException is logged, and the method then returns null.
     * Any other exception type propagates to the caller.
     */
    public CenterInfo getLocalInfos() {
        CenterInfo centerInfos = null;

        try {
            String jsonString = StringUtils.getStringFromFile(mContext.getAssets().open("infos.json"));
            Gson gson = new Gson();

            centerInfos = gson.fromJson(jsonString, CenterInfo.class);
        } catch (IOException | NullPointerException
                | JsonSyntaxException e) {
            // The log tag is the URApplication class name and the message label is getConfigJson,
            // which the other asset readers reuse.
            Log.e(URApplication.class.getSimpleName(), "getConfigJson", e);
        }
        return centerInfos;

    }

    /**
     * Same flow as getLocalInfos for assets/config.json, but it catches every Exception, so
     * callers only ever see a ConfigurationData or null.
     */
    public ConfigurationData getLocalConfig() {
        ConfigurationData config = null;

        try {
            String jsonString = StringUtils.getStringFromFile(mContext.getAssets().open("config.json"));
            Gson gson = new Gson();

            config = gson.fromJson(jsonString, ConfigurationData.class);
        } catch (Exception e) {
            Log.e(URApplication.class.getSimpleName(), "getConfigJson", e);
        }
        return config;

    }

    /**
     * Parses map_locations.json with org.json rather than Gson and returns the raw JSONObject. It
     * returns null when the asset cannot be opened or is not a JSON object.
     */
    public JSONObject getLocalMapLocations() {
        JSONObject restaurants = null;

        try {

            String jsonString = StringUtils.getStringFromFile(mContext.getAssets().open("map_locations.json"));
            restaurants = new JSONObject(jsonString);

        } catch (IOException | NullPointerException | JSONException e) {
            Log.e(URApplication.class.getSimpleName(), "getMapLocationsJson", e);
        }
        return restaurants;
    }

    /**
     * Loads the lexical file that matches the current locale. The asset name is built from
     * LocaleUtils.getString of the current locale, so a value of fr opens lexical_fr.json. When no
     * asset exists for that locale, the IOException is caught and the method returns null.
     */
    public CenterLexical getLocalLexical() {
        CenterLexical lexical = null;

        try {
            String jsonString = StringUtils.getStringFromFile(mContext.getAssets().open(String.format("lexical_%s.json", LocaleUtils.getString(LocaleUtils.getLocale()))));
            Gson gson = new Gson();

            lexical = gson.fromJson(jsonString, CenterLexical.class);
        } catch (Exception e) {
            Log.e(URApplication.class.getSimpleName(), "getConfigJson", e);
        }
        return lexical;
    }


    /**
     * Resolves the app locale from the configured languages in four passes, stopping at the first
     * that yields a code. The passes are an exact code match with defaultLanguage, then a language
     * flagged as default, then a match on the part before the hyphen, then any English code. For
     * example, with codes fr-FR and en-GB, defaultLanguage fr-CA and nothing flagged, pass one
     * fails, pass two finds nothing, and pass three matches fr, which gives Locale fr_FR.
     */
    public Locale getLocale(List<Language> languages, String defaultLanguage) {

        String currentLanguageCode = null;
        if (languages != null && languages.size() > 0) {
            for (Language language : languages) {

                // Pass one: the code must equal defaultLanguage exactly. The check is case
                // sensitive and includes the region part.
                if (
                        (null != language.getCode() && language.getCode().equals(defaultLanguage))) {
                    currentLanguageCode = language.getCode();
                    break;
                }
            }
        }

        // Pass two: there is no break, so when several languages are flagged as default, the last
        // one in the list wins.
        if (currentLanguageCode == null && languages != null && languages.size() > 0) {
            for (Language language : languages) {
                if (language.getDefaultLanguage()) {
                    currentLanguageCode = language.getCode();
                }
            }

        }

        // Pass three compares only the language part, ignoring case. For example, EN-us matches
        // en-GB because both reduce to en.
        if (currentLanguageCode == null && languages != null && languages.size() > 0) {
            for (Language language : languages) {
                if (getLangFromLocale(language.getCode()).equalsIgnoreCase(getLangFromLocale(defaultLanguage))) {
                    currentLanguageCode = language.getCode();
                    break;
                }
            }
        }

        // Pass four: the last resort is any configured code whose language part is en.
        if (currentLanguageCode == null && languages != null && languages.size() > 0) {
            for (Language language : languages) {
                if (getLangFromLocale(language.getCode()).equalsIgnoreCase("en")) {
                    currentLanguageCode = language.getCode();
                    break;
                }
            }
        }

        if (currentLanguageCode != null) {
            // Splits the code on its hyphen. For example, en-US gives language en and country US,
            // and de gives language de with an empty country. For a code with more than two parts,
            // only the first two are used.
            String[] localeValue = currentLanguageCode.split("-");
            String language = localeValue[0];
            String country = "";
            if (localeValue.length > 1) {
                country = localeValue[1];
            }
            return new Locale(language, country);
        } else {
            // Reached when the list is null or empty or no pass matched. The method then falls
            // back to Locale en_US.
            LOGGER.e("Error : default language is not set in Sitecore.");
            return new Locale("en", "US");
        }
    }

    /**
     * Returns the text before the first hyphen, or an empty string for null. The length check
     * matters because a string made only of hyphens, such as -, splits into an empty array.
     */
    private String getLangFromLocale(String defaultLanguage) {
        String language = "";

        if (defaultLanguage != null) {
            String[] localeValue = defaultLanguage.split("-");
            if (localeValue.length > 0) {
                language = localeValue[0];
            }
        }

        return language;
    }

    /**
     * subscribeOn(Schedulers.newThread()) runs each subscription's request on a fresh thread.
     * observeOn delivers the result on the main thread, so subscribers can update views. Every
     * remote call in this class uses the same pair.
     */
    public Observable<OrchestratorResponse> createBookmark(final Bookmark bookmark) {
        return mSuperOrchestrator.get().createBookmark(bookmark)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse> deleteBookmark(String sitecoreId) {
        return mSuperOrchestrator.get().deleteBookmark(sitecoreId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both branches need a non-null bookmark. Before a create, the method may first open the
     * notification interstitial, and the request Observable is returned either way.
     */
    public Observable<OrchestratorResponse> switchBookmark(final Bookmark bookmark, final boolean remove, final Context context) {

        if (!remove) {
            // The interstitial opens only when a context is given, FeatureNeedHelper reports
            // notifications as not enabled, and the user preferences still allow this
            // interstitial.
            if (context != null
                    && !FeatureNeedHelper.checkNotification(context)
                    && mUserPreferencesHelper.shouldDisplayNotificationBookmarkInterstitial()) {
                Intent intent = new Intent(context, FeatureNeedsActivity.class);
                // Tells FeatureNeedsActivity which feature prompted it, through the
                // argument_feature extra.
                intent.putExtra("argument_feature", "feature_bookmark_notification");
                context.startActivity(intent);
            }
        }
        if (remove) {
            // Deletion is keyed by the bookmark's sitecore id, not by the whole object.
            return deleteBookmark(bookmark.getSitecoreId());
        } else {
            return createBookmark(bookmark);
        }
    }

    /**
     * Collects the sitecore ids of the connected user's bookmarks, read from the static user held
     * by ContainerActivity. A null type keeps every bookmark. For example, bookmarks (store, a)
     * and (event, b) with type store give [a]. When no user is connected, the method returns an
     * empty list, not null.
     */
    public ArrayList<String> getBookmarkIds(String type) {
        ArrayList<String> ids = new ArrayList<>();

        if (ContainerActivity.isUserConnected()) {

            for (Bookmark b : ContainerActivity.getUser().getFidBookmarks()) {
                if (type == null || b.getType().equals(type)) {
                    ids.add(b.getSitecoreId());
                }
            }
        }
        return ids;
    }

    public void addBurnedOfferId(String offerId) {
        mOfferPreferencesHelper.addBurnedOfferId(offerId);
    }

    public void setNewStores(final List<Store> stores) {
        mUserPreferencesHelper.setNewStores(stores);
    }

    public void setNewRestaurants(final List<Store> restaurants) {
        mUserPreferencesHelper.setNewRestaurants(restaurants);
    }

    public Observable<ServicesSpace> getServicesSpace(String spaceId) {
        return mProxyApiService.get()
                .getServicesSpace(spaceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ServicesPlusResponse> getServicesPlus(String spaceId) {
        return mProxyApiService.get()
                .getServicePlus(spaceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<List<Company>>> getCompaniesList() {
        // The center id is read from the proxy client configuration when this method is called,
        // not at subscription, so that configuration must already be loaded. It is sent as a
        // decimal string.
        return mSuperOrchestrator.get().getCompanies(Integer.toString(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<User>> patchCustomer(User requestBody) {
        return mSuperOrchestrator.get().patchCustomer(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUp(UserAuthentication requestBody) {
        return mSuperOrchestrator.get().customerSignUp(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep1(UserRegistrationStep1 requestBody) {
        return mSuperOrchestrator.get().customerSignUpStep1(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep2(UserRegistrationStep2 requestBody) {
        return mSuperOrchestrator.get().customerSignUpStep2(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The step 2 response string is forwarded unchanged, next to the request body.
     */
    public Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep3(String step2Response, UserAuthentication requestBody) {
        return mSuperOrchestrator.get().customerSignUpStep3(step2Response, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<Void>> customerSignUpStep1ResendCode(UserRegistrationStep1ResendCode requestBody) {
        return mSuperOrchestrator.get().customerSignUpStep1ResendCode(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<Void>> customerDelete() {
        return mSuperOrchestrator.get().customerDelete()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map and first() steps run after observeOn, so the local connection work happens on the
     * main thread.
     */
    public Observable<OrchestratorResponse<CognitoAuthentication>> customerLogin(UserAuthentication requestBody) {
        return mSuperOrchestrator.get().customerLogin(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    try {

                        // Only a response carrying a customer counts as a completed login and
                        // triggers the local side effects.
                        if (response.getResponse() != null) {
                            if (response.getResponse().getCustomer() != null) {
                                // connectUser runs before the push token call.
                                // setRemoteFirebasePushToken sends nothing when no access token is
                                // stored.
                                UBSharedPreferencesHelper.connectUser(response.getResponse(), mContext);
                                // Registers the locally stored push token with the customer's push
                                // opt-in flag, and subscribes to that request internally.
                                setRemoteFirebasePushTokenNoReturn(UBSharedPreferencesHelper.getLocalFirebasePushToken(),
                                        response.getResponse().getCustomer().isOptinPush());
                            }
                        }

                    } catch (Exception e) {
                        // Any failure in the side effects is printed and swallowed, so the
                        // subscriber still receives the login response.
                        System.err.println(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "");
                    }
                    // first() passes on only the first response and then completes. If the source
                    // completes without emitting, it signals an error instead.
                    return response;
                })
                .first();
    }

    public Observable<OrchestratorResponse<CognitoAuthentication>> customerForgotPassword(User requestBody) {
        return mSuperOrchestrator.get().customerForgotPassword(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<Void>> customerChangePassword(UserChangePassword requestBody) {
        return mSuperOrchestrator.get().customerChangePassword(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<Void>> checkEmailNew(String email) {
        // Uses the same center id lookup as getCompaniesList, with the same requirement that the
        // configuration is already loaded.
        return mSuperOrchestrator.get().checkEmail(email, Integer.toString(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<Void>> customerLogout() {
        return mSuperOrchestrator.get().customerLogout()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<LocationList>> getAllQueueLocations() {
        return mQueueApiService.get().getLocations()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LocationDetail> getQueueLocation(String location) {
        return mQueueApiService.get().getLocationByLocation(location)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<VisitResponseBody>> getCustomerVisits(String customerId, String locationId) {
        return mQueueApiService.get().getCustomerVisits(customerId, locationId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VisitResponseBody> postCustomerVisits(String customerId, VisitRequestBody requestBody) {
        return mQueueApiService.get().postCustomerVisits(customerId, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse> updateBankError(LPEBankError account) {
        // Each gateway call reads the stored access token when the method is called. An Observable
        // built before a token change still sends the old token.
        return mGatewayApiService.get().updateBankError(UBSharedPreferencesHelper.getCognitoAccessToken(), account)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The age is passed through to the gateway unchanged, with no range check here.
     */
    public Observable<LPEResponse<LPETcToken>> getTcToken(int age) {
        return mGatewayApiService.get().getTcToken(UBSharedPreferencesHelper.getCognitoAccessToken(), age)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse> registerLPECustomer(LPECustomer request) {
        return mGatewayApiService.get().registrateUser(UBSharedPreferencesHelper.getCognitoAccessToken(), request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse<LPECustomerResponse>> updateLPECustomer(LPEUpdateCustomer request) {
        return mGatewayApiService.get().updateUser(UBSharedPreferencesHelper.getCognitoAccessToken(), request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse<LPETimeline>> getTimelineByCustomerId(String request) {
        return mGatewayApiService.get().getTimelineByCustomerId(UBSharedPreferencesHelper.getCognitoAccessToken(), request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse<LPELastEvent>> getLastEventByCustomerId(String lpeCustomerId) {
        return mGatewayApiService.get().getLastEventByCustomerId(UBSharedPreferencesHelper.getCognitoAccessToken(), lpeCustomerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse<LPECustomerResponse>> getLPEInfoUser(String customerId) {
        return mGatewayApiService.get().getUserInfos(UBSharedPreferencesHelper.getCognitoAccessToken(), customerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse> deleteLPEUser(String userId) {
        return mGatewayApiService.get().deleteUser(UBSharedPreferencesHelper.getCognitoAccessToken(), userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse<LPECustomerMessagesResponse>> getUserMessages(String userId) {
        return mGatewayApiService.get().getUserMessages(UBSharedPreferencesHelper.getCognitoAccessToken(), userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits Void, so subscribers learn only about completion or error.
     */
    public Observable<Void> sendCancellationStep(String caseId, PostFormStep requestBody) {
        return mSalesForceService.get().sendCancellationStep(caseId, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns null, not an empty Observable, when there is no local push token or no stored access
     * token, so callers must check for null. Unlike setRemoteFirebasePushToken, it sends even when
     * the same token was already registered, which lets the opt-in flag be updated on its own.
     */
    public Observable<OrchestratorResponse> setOptinPush(boolean optinPush) {
        final String pushToken = UBSharedPreferencesHelper.getLocalFirebasePushToken();

        if (pushToken == null) {
            return null;
        }
        if ( UBSharedPreferencesHelper.getCognitoAccessToken() == null){
            return null;
        }

        // The request identifies the platform as appAndroid and carries the selected or default
        // language along with the token.
        return mSuperOrchestrator.get().pushToken(
                new PushTokenRequest("appAndroid", optinPush, UBSharedPreferencesHelper.getSelectedOrDefaultLanguage(), pushToken))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {

                    if (response != null) {
                        // Only status 204 counts as success. Any other status is passed on without
                        // recording the token as registered.
                        if (response.getStatus() == 204) {
                            UBSharedPreferencesHelper.setRemoteFirebasePushToken(pushToken);
                        }
                    }
                    return response;
                })
                .first();
    }

    /**
     * Sends the token only if one exists, an access token is stored, and the token differs from
     * the one last recorded as registered. Otherwise it returns null. For example, with t1 already
     * recorded, passing t1 returns null, while passing t2 sends t2 and records it after a 204.
     */
    public Observable<OrchestratorResponse> setRemoteFirebasePushToken(final String pushToken, boolean optingush) {
        if (pushToken == null) {
            return null;
        }

        if ( UBSharedPreferencesHelper.getCognitoAccessToken() == null){
            return null;
        }

        // This comparison is what stops a repeat login from posting the same token again.
        if (pushToken.equals(UBSharedPreferencesHelper.getRemoteFirebasePushToken())) {
            return null;
        }

        return mSuperOrchestrator.get().pushToken(
                new PushTokenRequest("appAndroid", optingush, UBSharedPreferencesHelper.getSelectedOrDefaultLanguage(), pushToken))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {

                    if (response != null) {
                        if (response.getStatus() == 204) {
                            UBSharedPreferencesHelper.setRemoteFirebasePushToken(pushToken);
                        }
                    }
                    return response;
                })
                .first();
    }


    /**
     * Fire-and-forget wrapper used after login. It builds the request only when
     * setRemoteFirebasePushToken returns an Observable, and subscribes to it here.
     */
    public void setRemoteFirebasePushTokenNoReturn(final String pushToken, boolean optinPush) {
        final Observable<OrchestratorResponse> orchestratorResponseObservable = setRemoteFirebasePushToken(pushToken, optinPush);
        if (orchestratorResponseObservable != null) {
            orchestratorResponseObservable.subscribe(new Subscriber<OrchestratorResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only printed, so a failed registration leaves the recorded token
                    // unchanged and the next call retries.
                    System.err.println("error : " + e.getLocalizedMessage());
                }

                @Override
                public void onNext(OrchestratorResponse response) {

                    // Records the token on 204, just as the map step in setRemoteFirebasePushToken
                    // already did for the same response.
                    if (response.getStatus() == 204) {
                        UBSharedPreferencesHelper.setRemoteFirebasePushToken(pushToken);
                    }
                }
            });
        }
    }

    public int getBarcodeOrientation() {
        return mUserPreferencesHelper.getBarcodeOrientation();
    }

    public void setBarcodeOrientation(int orientation) {
        mUserPreferencesHelper.setBarcodeOrientation(orientation);
    }

    public boolean shouldDisplaySmartMapInterstitial() {
        return mUserPreferencesHelper.shouldDisplaySmartMapInterstitial();
    }

    public boolean wasSmartMapLaunched() {
        return mUserPreferencesHelper.wasSmartMapLaunched();
    }

    public void setSmartMapLaunched() {
        mUserPreferencesHelper.setSmartMapLaunched();
    }

    public void resetSmartMapLaunched() {
        mUserPreferencesHelper.resetSmartMapLaunched();
    }

    public boolean wasSmartMapInterstitialDisplayed() {
        return mUserPreferencesHelper.wasSmartMapInterstitialDisplayed();
    }

    public void setSmartMapInterstitialDisplayed() {
        mUserPreferencesHelper.setSmartMapInterstitialDisplayed();
    }

    public void resetSmartMapInterstitialDisplayed() {
        mUserPreferencesHelper.resetSmartMapInterstitialDisplayed();
    }

    public boolean shouldDisplayMapBanner() {
        return mUserPreferencesHelper.shouldDisplayMapBanner();
    }

    public void setShowMapBanner(boolean enableBanner) {
        mUserPreferencesHelper.setShowMapBanner(enableBanner);
    }

    public boolean shouldDisplaySmartParkInterstitial() {
        return mUserPreferencesHelper.shouldDisplaySmartParkInterstitial();
    }

    public boolean wasSmartParkLaunched() {
        return mUserPreferencesHelper.wasSmartParkLaunched();
    }

    public void setSmartParkLaunched() {
        mUserPreferencesHelper.setSmartParkLaunched();
    }

    public void resetSmartParkLaunched() {
        mUserPreferencesHelper.resetSmartParkLaunched();
    }

    public boolean wasSmartParkInterstitialDisplayed() {
        return mUserPreferencesHelper.wasSmartParkInterstitialDisplayed();
    }

    public void setSmartParkInterstitialDisplayed() {
        mUserPreferencesHelper.setSmartParkInterstitialDisplayed();
    }

    public void resetSmartParkInterstitialDisplayed() {
        mUserPreferencesHelper.resetSmartParkInterstitialDisplayed();
    }

    public String getGeolocatedEventId() {
        return mUserPreferencesHelper.getGeolocatedEventId();
    }

    /**
     * Stores only the event's id, so geolocatedEvent must be non-null.
     */
    public void setGeolocatedEventId(News geolocatedEvent) {
        mUserPreferencesHelper.setGeolocatedEventId(geolocatedEvent.getId());
    }

    public boolean shouldDisplayEventInterstitial() {
        return mUserPreferencesHelper.shouldDisplayEventInterstitial();
    }

    /**
     * The sitecore id and sticky flag go to the user preferences helper, which keeps the counts.
     */
    public void incrementEventCount(String sitecoreId, boolean sticky) {
        mUserPreferencesHelper.incrementEventCount(sitecoreId, sticky);
    }

    public boolean firstLaunchSmartmap() {
        return mUserPreferencesHelper.firstLaunchSmartmap();
    }

    public void removeFirstLaunchSmartmap() {
        mUserPreferencesHelper.removeFirstLaunchSmartmap();
    }

    public boolean hasEnabledLocation() {
        return mUserPreferencesHelper.hasEnabledLocation();
    }

    public void setEnabledLocation() {
        mUserPreferencesHelper.setEnabledLocation();
    }

    public boolean hasSeenLastEvent(LPELastEvent event) {
        return mUserPreferencesHelper.hasSeenLastEvent(event);
    }

    public void setSeenLastEvent(LPELastEvent event) {
        mUserPreferencesHelper.setSeenLastEvent(event);
    }

    // ***** RelaunchPreferencesHelper *****//

    public boolean firstSignInOrUp() {
        // Delegates to showFirstSignInOrUp on the relaunch preferences helper.
        return mRelaunchPreferencesHelper.showFirstSignInOrUp();
    }

    public void setFirstSignInOrUp() {
        mRelaunchPreferencesHelper.setFirstSignInOrUp();
    }

    public boolean showNotificationWelcome() {
        return mRelaunchPreferencesHelper.showNotificationWelcome();
    }

    public void setNotificationWelcome(boolean show) {
        mRelaunchPreferencesHelper.setNotificationWelcome(show);
    }

    public boolean showNotificationPermission() {
        return mRelaunchPreferencesHelper.showNotificationPermission();
    }

    public String getBankErrors() {
        return mRelaunchPreferencesHelper.getBankErrors();
    }

    /**
     * Expects a JSON array of customer messages. removeErrorBanks parses this string back as an
     * array.
     */
    public void setBankErrors(String jsonBankError) {
        mRelaunchPreferencesHelper.setBankErrors(jsonBankError);
    }

    /**
     * Resets the stored bank errors to the JSON of an empty list, that is [], so later parses in
     * removeErrorBanks get an empty array rather than no value.
     */
    public void cleanBankErrors() {
        Gson gson = new Gson();
        List<LPECustomerMessagesResponse.LPECustomerMessage> list = new ArrayList<>();
        String json;
        if (!(gson instanceof Gson)) {
            json = gson.toJson(list);
        } else {
            // The branch taken for a plain Gson instance serializes through
            // GsonInstrumentation.toJson, the instrumentation library's wrapper around Gson.
            json = GsonInstrumentation.toJson(gson, list);
        }

        setBankErrors(json);
    }

    /**
     * Removes at most one matching error from the stored list and at most one from the in-memory
     * user, then saves the stored list back. It returns true if either removal happened. For
     * example, with stored entries (invalidCredentials, b1) and (invalidCredentials, b2), a call
     * with invalidCredentials and b2 skips the first entry because its bank differs, removes the
     * second, and returns true. The stored value must be a JSON array, such as the one
     * cleanBankErrors writes.
     */
    public boolean removeErrorBanks(String type, String bankId) {
        boolean requestConnect = false;

        Gson gson = new Gson();

        String bankErrors = getBankErrors();
        List<LPECustomerMessagesResponse.LPECustomerMessage> list;
        if (!(gson instanceof Gson)) {
            list = Arrays.asList(gson.fromJson(bankErrors, LPECustomerMessagesResponse.LPECustomerMessage[].class));
        } else {
            // Parses the stored string as an array of messages through the same instrumentation
            // wrapper.
            list = Arrays.asList(GsonInstrumentation.fromJson(gson, bankErrors, LPECustomerMessagesResponse.LPECustomerMessage[].class));
        }

        List<LPECustomerMessagesResponse.LPECustomerMessage> workList = new ArrayList<>();
        // Arrays.asList returns a fixed-size list, so the entries are copied into an ArrayList,
        // which allows remove.
        workList.addAll(list);

        // The in-memory user is updated first. Its result seeds the return value, and the loop
        // below can only turn it to true.
        requestConnect = removeBankFromLocalInstance(type, bankId);

        // Invalid credential errors are bank specific; other types are removed on the first match
        for (int i = 0; i < workList.size(); i++) {
            if (workList.get(i).getType().equals(type)) {

                if (type.equals("invalidCredentials")
                        && workList.get(i).getBankConnectionId().equals(bankId)) {

                    // The break after the remove keeps the index valid and limits the change to
                    // one entry per call.
                    workList.remove(i);
                    requestConnect = true;
                    break;
                } else if (!type.equals("invalidCredentials")) {
                    workList.remove(i);
                    requestConnect = true;
                    break;
                }
            }
        }

        String json;
        if (!(gson instanceof Gson)) {
            json = gson.toJson(workList);
        } else {
            json = GsonInstrumentation.toJson(gson, workList);
        }
        // Saves the edited list back whether or not anything was removed.
        setBankErrors(json);

        return requestConnect;
    }

    /**
     * Edits the static user's message list in place, removing the first message of the given type
     * that either has the same bank connection id or has none at all. The getter must therefore
     * hand back the user's own mutable list. It returns false when no user is loaded or the user
     * has no messages.
     */
    private boolean removeBankFromLocalInstance(String type, String bankId) {
        boolean found = false;
        if (ContainerActivity.getUser() != null && ContainerActivity.getUser().getLpeCustomerMessages() != null) {
            for (int i = 0; i < ContainerActivity.getUser().getLpeCustomerMessages().size(); i++) {
                if (ContainerActivity.getUser().getLpeCustomerMessages().get(i).getType().equals(type)) {
                    if (ContainerActivity.getUser().getLpeCustomerMessages().get(i).getBankConnectionId() != null
                            && ContainerActivity.getUser().getLpeCustomerMessages().get(i).getBankConnectionId().equals(bankId)) {
                        ContainerActivity.getUser().getLpeCustomerMessages().remove(i);
                        found = true;
                        break;
                    } else if (ContainerActivity.getUser().getLpeCustomerMessages().get(i).getBankConnectionId() == null) {
                        ContainerActivity.getUser().getLpeCustomerMessages().remove(i);
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }

    public void incrementNotificationPermission() {
        mRelaunchPreferencesHelper.incrementNotificationPermission();
    }

    public void resetNotificationPermission() {
        mRelaunchPreferencesHelper.resetNotificationPermission();
    }

    public int getItineraryStarted() {
        return mRelaunchPreferencesHelper.getItineraryStarted();
    }

    public void setItineraryStarted(int itineraryStarted) {
        mRelaunchPreferencesHelper.setItineraryStarted(itineraryStarted);
    }

    public void setTcAccessToken(String tcAccessToken) {
        mUserPreferencesHelper.setTcAccessToken(tcAccessToken);
    }

    public String getTcAccesToken() {
        return mUserPreferencesHelper.getTcAccessToken();
    }

    public String getTcBankConnectionId() {
        return mUserPreferencesHelper.getTcBankConnectionId();
    }

    public void setTcBankConnectionId(String bankConnectionId) {
        mUserPreferencesHelper.setTcBankConnectionId(bankConnectionId);
    }

    public String getTcCustomerId() {
        return mUserPreferencesHelper.getTcCustomerId();
    }

    public void setTcCustomerId(String tcCustomerId) {
        mUserPreferencesHelper.setTcCustomerId(tcCustomerId);
    }

    public boolean getRatingFirstRun() {
        return mUserPreferencesHelper.getRatingFirstRun();
    }

    public int getAppVersion() {
        return mUserPreferencesHelper.getAppVersion();
    }

    public void setAppVersion(int version) {
        mUserPreferencesHelper.setAppVersion(version);
    }

    /**
     * True only when the stored notice id equals this notice's id and HoraireUtils says the stored
     * last display date is still today, so the same notice can show again the next day. notices
     * must be non-null.
     */
    public boolean getNoticesAlreadyDisplay(CenterNotices notices) {
        return mUserPreferencesHelper.getNoticesIDAlreadyDisplay().equals(notices.getId()) && HoraireUtils.stillToday(mUserPreferencesHelper.getNoticesLastDateDisplay());
    }

    public void setNoticesAlreadyDisplay(String currentNoticeId) {
        mUserPreferencesHelper.setNoticesAlreadyDisplay(currentNoticeId);
    }

    public boolean getRatingDone() {
        return mUserPreferencesHelper.getRatingDone();
    }

    public void setRatingDone(boolean done) {
        mUserPreferencesHelper.setRatingDone(done);
    }

    public int getRatingCounter() {
        return mUserPreferencesHelper.getRatingCounter();
    }

    public void setRatingCounter(int counter) {
        mUserPreferencesHelper.setRatingCounter(counter);
    }

    /**
     * Counters keyed by string, read and written as whole maps. Callers update a returned map and
     * pass it back through the matching setter.
     */
    public HashMap<String, Integer> getInterstitialList() {
        return mUserPreferencesHelper.getInterstitialList();
    }

    public void setInterstitialList(HashMap<String, Integer> interstitialList) {
        mUserPreferencesHelper.setInterstitialList(interstitialList);
    }

    public HashMap<String, Integer> getTutorialListRepeatCounter() {
        return mUserPreferencesHelper.getTutorialListRepeatCounter();
    }

    public void setTutorialListRepeatCounter(HashMap<String, Integer> tutorialList) {
        mUserPreferencesHelper.setTutorialListRepeatCounter(tutorialList);
    }

    public HashMap<String, Integer> getTutorialListDelayCounter() {
        return mUserPreferencesHelper.getTutorialListDelayCounter();
    }

    public void setTutorialListDelayCounter(HashMap<String, Integer> tutorialList) {
        mUserPreferencesHelper.setTutorialListDelayCounter(tutorialList);
    }

    /**
     * Tempting blocks are stored per screen name, so each screen reads and writes its own list.
     */
    public ArrayList<TemptingBlock> getTemptingBlocks(String screenName) {
        return mUserPreferencesHelper.getTemptingBlocks(screenName);
    }

    /**
     * Both arguments are annotated NotNull. The helper applies blockToModify within the given list
     * for that screen.
     */
    public void updateTemptingBlocks(@NotNull TemptingBlock blockToModify, @NotNull ArrayList<TemptingBlock> list, String screenName) {
        mUserPreferencesHelper.updateTemptingBlocks(blockToModify, list, screenName);
    }

    /**
     * Returns the list as produced by the user preferences helper, which may differ from the one
     * passed in.
     */
    public ArrayList<TemptingBlock> setNewTemptingBlocks(ArrayList<TemptingBlock> homeList, String screenName) {
        return mUserPreferencesHelper.setNewTemptingBlocks(homeList, screenName);
    }


    // Gift card API
    // Pre-production build types send the pre-production parameter to the gift card service
    public Observable<ConsultCardInfoResponseEnvelope> consultCardInfoMobile(String giftCardNumber) {
        // BUILD_TYPE is compared with each enum constant's toString, so it must match that text
        // exactly, including case.
        boolean isPPAB = Const.BuildType.DEV.toString().equals(BuildConfig.BUILD_TYPE)
                || Const.BuildType.PO.toString().equals(BuildConfig.BUILD_TYPE) || Const.BuildType.RECETTE.toString().equals(BuildConfig.BUILD_TYPE);
        // Other build types send an empty string in place of the pre-production parameter.
        String paramToForce = isPPAB ? PREPROD_PARAM_GIFT_CARD : "";

        ConsultCardInfoRequestEnvelope request = new ConsultCardInfoRequestEnvelope();
        // The card number travels inside the envelope's body, not as a separate request parameter.
        request.setBody(new ConsultCardInfoRequestBody(giftCardNumber));
        return mNatixisApiService.get().consultCardInfoMobile(paramToForce, request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same build type choice as consultCardInfoMobile, so changing the list of
     * pre-production build types means changing both methods.
     */
    public Observable<ConsultHistoryResponseEnvelope> consultHistoryMobile(String giftCardNumber, String cardId) {
        boolean isPPAB = Const.BuildType.DEV.toString().equals(BuildConfig.BUILD_TYPE)
                || Const.BuildType.PO.toString().equals(BuildConfig.BUILD_TYPE) || Const.BuildType.RECETTE.toString().equals(BuildConfig.BUILD_TYPE);
        String paramToForce = isPPAB ? PREPROD_PARAM_GIFT_CARD : "";

        ConsultHistoryRequestEnvelope request = new ConsultHistoryRequestEnvelope();
        // The history request needs both the card number and the card id, wrapped the same way as
        // the card info request.
        request.setBody(new ConsultHistoryRequestBody(giftCardNumber, cardId));
        return mNatixisApiService.get().consultHistoryMobile(paramToForce, request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
