/*
 * onCreate injects the activity, starts the session check and zips four proxy API calls on an I/O
 * thread. onLoaded or onLoadFailed then runs on the main thread, and both end in openContainer.
 * Each loaded value is set on the ProxyClient singleton and saved as JSON in preferences. The
 * failure path reads those saved values back, so what one launch stores is what the next launch
 * without network uses. openContainer then sets the language, starts the SDKs, passes the launch
 * intent on and finishes.
 */
package com.pritalia.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.URApplication;
import com.google.gson.Gson;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.Logger;
import com.pritalia.helper.SDKUtils;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.component.DaggerActivityComponent;
import com.pritalia.service.LoginCheckService;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.api.ApiEndpoint;
import com.prinedor.proxyclient.model.remote.AppConfiguration;
import com.prinedor.proxyclient.model.remote.AppHomepage;
import com.prinedor.proxyclient.model.remote.CenterHomepageRes;
import com.prinedor.proxyclient.model.remote.CenterLexical;
import com.prinedor.proxyclient.model.remote.InfoLPRes;
import com.prinedor.proxyclient.model.remote.Telmeno;
import com.telmeno.sample.service.PSController;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher: has the stored session checked (LoginCheckService), loads the centre's
 * configuration, lexical, loyalty configuration and home page from the proxy API, then opens
 * ContainerActivity with what the launching intent carried (notification extras, deep link).
 * Without the network it goes on with what was stored last, or what the app ships.
 */
public class SplashActivity extends AppCompatActivity {

    private static final Logger LOGGER = Logger.getLogger(SplashActivity.class);
    /**
     * Preferences key under which the home page JSON is kept for launches without network.
     */
    private static final String HOMEPAGE_KEY = "homepage";

    @Inject
    DataManager mDataManager;

    @Inject
    ServiceProxy mServiceProxy;

    /**
     * Holds the load subscription so onDestroy can drop it before a callback reaches a finished
     * activity.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the load, because onLoadFailed uses the injected mDataManager.
        DaggerActivityComponent.builder()
                .applicationComponent(URApplication.Companion.get(this).getComponent())
                .build()
                .inject(this);

        startService(new Intent(this, LoginCheckService.class));

        ApiEndpoint api = ProxyClient.INSTANCE.getApiEndpoint();
        // zip waits for all four replies. If any one fails, onLoadFailed runs and none of the
        // fresh replies is used.
        mDisposables.add(Single.zip(api.getCenterConfiguration(), api.getCenterLexical(1000, 1),
                        api.getCenterLoyaltyConfiguration(), api.getCenterHomepage(null), Loaded::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, this::onLoadFailed));
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending load means leaving the splash early opens nothing.
        mDisposables.clear();
        super.onDestroy();
    }

    private void onLoaded(Loaded loaded) {
        Gson gson = new Gson();
        // Each value is set for this run and also stored for the next launch that cannot load.
        ProxyClient.INSTANCE.setAppConfiguration(loaded.configuration.getData());
        UBSharedPreferencesHelper.setConfig(gson.toJson(loaded.configuration.getData()));
        UBSharedPreferencesHelper.setLanguages(gson.toJson(loaded.configuration.getData().getLanguages()));
        ProxyClient.INSTANCE.setCenterLexical(loaded.lexical);
        UBSharedPreferencesHelper.setLexical(loaded.lexical.toJSON());
        ProxyClient.INSTANCE.setLoyaltyConfig(loaded.loyalty.getData());
        UBSharedPreferencesHelper.setConfigLP(gson.toJson(loaded.loyalty.getData()));
        ProxyClient.INSTANCE.setAppHomepage(loaded.homepage.getAppHomePage());
        UBSharedPreferencesHelper.putString(HOMEPAGE_KEY, gson.toJson(loaded.homepage.getAppHomePage()));
        openContainer();
    }

    private void onLoadFailed(Throwable error) {
        LOGGER.e("Could not load the centre's content", error);
        // The stored configuration, when there is one, replaces what ProxyClient holds. The
        // languages are then saved again from whichever configuration ProxyClient ends up with.
        if (UBSharedPreferencesHelper.getConfig() != null) {
            ProxyClient.INSTANCE.setAppConfiguration(UBSharedPreferencesHelper.getConfig());
        }
        if (ProxyClient.INSTANCE.getAppConfiguration() != null) {
            UBSharedPreferencesHelper.setLanguages(new Gson().toJson(ProxyClient.INSTANCE.getAppConfiguration().getLanguages()));
        }
        CenterLexical lexical = UBSharedPreferencesHelper.getLexical();
        // The last stored lexical, or else the one the data manager provides locally.
        ProxyClient.INSTANCE.setCenterLexical(lexical != null ? lexical : mDataManager.getLocalLexical());
        ProxyClient.INSTANCE.setLoyaltyConfig(UBSharedPreferencesHelper.getConfigLP());
        // When nothing was stored, fromJson on a null string gives null, and the home page stays
        // null.
        ProxyClient.INSTANCE.setAppHomepage(new Gson().fromJson(UBSharedPreferencesHelper.getString(HOMEPAGE_KEY, null), AppHomepage.class));
        openContainer();
    }

    private void openContainer() {
        // Runs after either load path, so the SDK steps below see whatever configuration and
        // lexical were set just before.
        ProxyClient.INSTANCE.setLang(UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
        SDKUtils.updateSdksLexical();
        SDKUtils.initInstantDealsSDK(this);
        if (ContainerActivity.isUserConnected()) {
            SDKUtils.connectUser(UBSharedPreferencesHelper.getCognitoAccessToken(), ContainerActivity.getUser(), this);
        }
        URApplication.Companion.get(this).initNotificationsSDK();

        Intent intent = new Intent(this, ContainerActivity.class);
        // Notification extras and the deep-link URI are passed on unchanged for ContainerActivity.
        // finish takes the splash off the back stack.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();

        // On-site wake-up for the background detection, where the centre has it.
        Telmeno telmeno = ProxyClient.INSTANCE.getAppConfiguration() != null ? ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno() : null;
        if (telmeno != null && telmeno.getActive() && telmeno.getWakeUpOnSite()) {
            PSController.getInstance(getApplicationContext()).setApiKey(telmeno.getApiKey());
            PSController.getInstance(getApplicationContext()).enable();
        }
    }

    /**
     * The zip function's result, keeping the four replies together for onLoaded.
     */
    private static final class Loaded {
        final AppConfiguration configuration;
        final CenterLexical lexical;
        final InfoLPRes loyalty;
        final CenterHomepageRes homepage;

        Loaded(AppConfiguration configuration, CenterLexical lexical, InfoLPRes loyalty, CenterHomepageRes homepage) {
            this.configuration = configuration;
            this.lexical = lexical;
            this.loyalty = loyalty;
            this.homepage = homepage;
        }
    }
}
