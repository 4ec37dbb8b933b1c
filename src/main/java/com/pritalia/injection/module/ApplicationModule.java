/*
 * Dagger module that hands out the Application both as itself and as the qualified application
 * Context, reads the proxy client's current configuration on each request, and builds one Retrofit
 * client per web service. The six service methods are singletons in the component, so
 * createService runs once per service. Each resulting service uses Gson for JSON with a fixed date
 * format, RxJava call adapters, and an OkHttp client that adds the stored access token.
 */
package com.pritalia.injection.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.ApplicationContext;
import com.pritalia.webservice.GatewayApiService;
import com.pritalia.webservice.NatixisApiService;
import com.pritalia.webservice.ProxyApiService;
import com.pritalia.webservice.QueueApiService;
import com.pritalia.webservice.SalesForceService;
import com.pritalia.webservice.SuperOrchestratorGatewayApiService;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.ConfigurationData;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the application context and the web services. Each service is built on the base URL
 * of the system property "endpoint." plus its name, by default on this machine.
 */
@Module
public class ApplicationModule {

    /**
     * Gson reads and writes dates as year-month-day, a literal T, then hours, minutes, seconds and
     * milliseconds, followed by a numeric zone offset such as +0100.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    public Context provideContext() {
        return mApplication;
    }

    /**
     * The configuration loaded so far; null before the local one is read.
     */
    @Provides
    @Nullable
    public ConfigurationData provideConfigurationData() {
        // The configuration is read on every call and not held, so the value reflects whatever the
        // proxy client has loaded at that moment.
        return ProxyClient.INSTANCE.getAppConfiguration();
    }

    @Provides
    @Singleton
    public SuperOrchestratorGatewayApiService provideSuperOrchestratorGatewayApiService() {
        return createService("orchestrator", SuperOrchestratorGatewayApiService.class);
    }

    @Provides
    @Singleton
    public GatewayApiService provideGatewayApiService() {
        return createService("gateway", GatewayApiService.class);
    }

    @Provides
    @Singleton
    public NatixisApiService provideNatixisApiService() {
        return createService("natixis", NatixisApiService.class);
    }

    @Provides
    @Singleton
    public QueueApiService provideQueueApiService() {
        return createService("queue", QueueApiService.class);
    }

    @Provides
    @Singleton
    public SalesForceService provideSalesForceService() {
        return createService("salesforce", SalesForceService.class);
    }

    @Provides
    @Singleton
    public ProxyApiService provideProxyApiService() {
        return createService("servicesplus", ProxyApiService.class);
    }

    /**
     * The connected customer's access token, read at each request, goes as the Authorization
     * header unless the call sets one itself.
     */
    private static <T> T createService(String name, Class<T> service) {
        // A new OkHttpClient is built for each service, so the six services share no connection
        // pool or interceptors.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read on each request, so a sign-in or sign-out takes effect on
                    // services that are already built.
                    String token = UBSharedPreferencesHelper.getCognitoAccessToken();
                    // With no token, the request goes out unchanged; a call that sets its own
                    // Authorization header keeps it, so that header is never overwritten.
                    if (token == null || chain.request().header("Authorization") != null) {
                        return chain.proceed(chain.request());
                    }
                    return chain.proceed(chain.request().newBuilder().header("Authorization", token).build());
                })
                .build();
        // Retrofit rejects a base URL that does not end in a slash, so any value given for an
        // endpoint property must end with one, as the default does.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("endpoint." + name, "http://localhost:8080/" + name + "/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat(DATE_FORMAT).create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
