/*
 * Fills the injected fields of an existing DataManager from eleven providers. injectMembers reads
 * each provider once per call and writes the results through the static inject methods, which
 * assign the fields directly, so those fields must be visible from this package. The context and
 * the three preference helpers are resolved at once. The configuration and the six web services
 * are wrapped in Lazy, so each is only fetched when DataManager first asks for it.
 * DataManager_Factory.newInstance only constructs the object, so these fields are set only after
 * injectMembers is called on it.
 */
package com.pritalia.datas;

import android.content.Context;
import com.prinedor.proxyclient.model.remote.ConfigurationData;
import com.pritalia.datas.preferences.OfferPreferencesHelper;
import com.pritalia.datas.preferences.RelaunchPreferencesHelper;
import com.pritalia.datas.preferences.UserPreferencesHelper;
import com.pritalia.injection.ApplicationContext;
import com.pritalia.webservice.GatewayApiService;
import com.pritalia.webservice.NatixisApiService;
import com.pritalia.webservice.ProxyApiService;
import com.pritalia.webservice.QueueApiService;
import com.pritalia.webservice.SalesForceService;
import com.pritalia.webservice.SuperOrchestratorGatewayApiService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataManager_MembersInjector implements MembersInjector<DataManager> {
  private final Provider<Context> mContextProvider;
  private final Provider<ConfigurationData> mConfigProvider;
  private final Provider<SuperOrchestratorGatewayApiService> mSuperOrchestratorProvider;
  private final Provider<GatewayApiService> mGatewayApiServiceProvider;
  private final Provider<NatixisApiService> mNatixisApiServiceProvider;
  private final Provider<QueueApiService> mQueueApiServiceProvider;
  private final Provider<SalesForceService> mSalesForceServiceProvider;
  private final Provider<OfferPreferencesHelper> mOfferPreferencesHelperProvider;
  private final Provider<ProxyApiService> mProxyApiServiceProvider;
  private final Provider<UserPreferencesHelper> mUserPreferencesHelperProvider;
  private final Provider<RelaunchPreferencesHelper> mRelaunchPreferencesHelperProvider;

  // Only stores the providers; none is called until injectMembers runs, so building the injector
  // creates no dependency.
  public DataManager_MembersInjector(Provider<Context> mContextProvider,
      Provider<ConfigurationData> mConfigProvider,
      Provider<SuperOrchestratorGatewayApiService> mSuperOrchestratorProvider,
      Provider<GatewayApiService> mGatewayApiServiceProvider,
      Provider<NatixisApiService> mNatixisApiServiceProvider,
      Provider<QueueApiService> mQueueApiServiceProvider,
      Provider<SalesForceService> mSalesForceServiceProvider,
      Provider<OfferPreferencesHelper> mOfferPreferencesHelperProvider,
      Provider<ProxyApiService> mProxyApiServiceProvider,
      Provider<UserPreferencesHelper> mUserPreferencesHelperProvider,
      Provider<RelaunchPreferencesHelper> mRelaunchPreferencesHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.mConfigProvider = mConfigProvider;
    this.mSuperOrchestratorProvider = mSuperOrchestratorProvider;
    this.mGatewayApiServiceProvider = mGatewayApiServiceProvider;
    this.mNatixisApiServiceProvider = mNatixisApiServiceProvider;
    this.mQueueApiServiceProvider = mQueueApiServiceProvider;
    this.mSalesForceServiceProvider = mSalesForceServiceProvider;
    this.mOfferPreferencesHelperProvider = mOfferPreferencesHelperProvider;
    this.mProxyApiServiceProvider = mProxyApiServiceProvider;
    this.mUserPreferencesHelperProvider = mUserPreferencesHelperProvider;
    this.mRelaunchPreferencesHelperProvider = mRelaunchPreferencesHelperProvider;
  }

  // Returns a new injector on each call; nothing is shared between injectors.
  public static MembersInjector<DataManager> create(Provider<Context> mContextProvider,
      Provider<ConfigurationData> mConfigProvider,
      Provider<SuperOrchestratorGatewayApiService> mSuperOrchestratorProvider,
      Provider<GatewayApiService> mGatewayApiServiceProvider,
      Provider<NatixisApiService> mNatixisApiServiceProvider,
      Provider<QueueApiService> mQueueApiServiceProvider,
      Provider<SalesForceService> mSalesForceServiceProvider,
      Provider<OfferPreferencesHelper> mOfferPreferencesHelperProvider,
      Provider<ProxyApiService> mProxyApiServiceProvider,
      Provider<UserPreferencesHelper> mUserPreferencesHelperProvider,
      Provider<RelaunchPreferencesHelper> mRelaunchPreferencesHelperProvider) {
    return new DataManager_MembersInjector(mContextProvider, mConfigProvider, mSuperOrchestratorProvider, mGatewayApiServiceProvider, mNatixisApiServiceProvider, mQueueApiServiceProvider, mSalesForceServiceProvider, mOfferPreferencesHelperProvider, mProxyApiServiceProvider, mUserPreferencesHelperProvider, mRelaunchPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(DataManager instance) {
    // Each field is written once per call. Calling injectMembers again replaces every field with
    // newly obtained values or new Lazy wrappers.
    injectMContext(instance, mContextProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get() on the Lazy obtains the value.
    // Later get() calls return that same value, using double-checked locking.
    injectMConfig(instance, DoubleCheck.lazy(mConfigProvider));
    injectMSuperOrchestrator(instance, DoubleCheck.lazy(mSuperOrchestratorProvider));
    injectMGatewayApiService(instance, DoubleCheck.lazy(mGatewayApiServiceProvider));
    injectMNatixisApiService(instance, DoubleCheck.lazy(mNatixisApiServiceProvider));
    injectMQueueApiService(instance, DoubleCheck.lazy(mQueueApiServiceProvider));
    injectMSalesForceService(instance, DoubleCheck.lazy(mSalesForceServiceProvider));
    // A plain get() means the helper is obtained during injection, so a failure in its provider
    // surfaces in injectMembers rather than at first use.
    injectMOfferPreferencesHelper(instance, mOfferPreferencesHelperProvider.get());
    injectMProxyApiService(instance, DoubleCheck.lazy(mProxyApiServiceProvider));
    injectMUserPreferencesHelper(instance, mUserPreferencesHelperProvider.get());
    injectMRelaunchPreferencesHelper(instance, mRelaunchPreferencesHelperProvider.get());
  }

  // The @ApplicationContext qualifier means the component must supply the Context bound with that
  // qualifier for this field.
  public static void injectMContext(DataManager instance, @ApplicationContext Context mContext) {
    instance.mContext = mContext;
  }

  // Static, so a single field can be injected without an injector instance; it assigns the field
  // with no null check.
  public static void injectMConfig(DataManager instance, Lazy<ConfigurationData> mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectMSuperOrchestrator(DataManager instance, Lazy<SuperOrchestratorGatewayApiService> mSuperOrchestrator) {
    instance.mSuperOrchestrator = mSuperOrchestrator;
  }

  public static void injectMGatewayApiService(DataManager instance, Lazy<GatewayApiService> mGatewayApiService) {
    instance.mGatewayApiService = mGatewayApiService;
  }

  public static void injectMNatixisApiService(DataManager instance, Lazy<NatixisApiService> mNatixisApiService) {
    instance.mNatixisApiService = mNatixisApiService;
  }

  public static void injectMQueueApiService(DataManager instance, Lazy<QueueApiService> mQueueApiService) {
    instance.mQueueApiService = mQueueApiService;
  }

  public static void injectMSalesForceService(DataManager instance, Lazy<SalesForceService> mSalesForceService) {
    instance.mSalesForceService = mSalesForceService;
  }

  // Receives the helper itself, not a Lazy, unlike the configuration and service setters.
  public static void injectMOfferPreferencesHelper(DataManager instance, OfferPreferencesHelper mOfferPreferencesHelper) {
    instance.mOfferPreferencesHelper = mOfferPreferencesHelper;
  }

  public static void injectMProxyApiService(DataManager instance, Lazy<ProxyApiService> mProxyApiService) {
    instance.mProxyApiService = mProxyApiService;
  }

  public static void injectMUserPreferencesHelper(DataManager instance, UserPreferencesHelper mUserPreferencesHelper) {
    instance.mUserPreferencesHelper = mUserPreferencesHelper;
  }

  public static void injectMRelaunchPreferencesHelper(DataManager instance, RelaunchPreferencesHelper mRelaunchPreferencesHelper) {
    instance.mRelaunchPreferencesHelper = mRelaunchPreferencesHelper;
  }
}
