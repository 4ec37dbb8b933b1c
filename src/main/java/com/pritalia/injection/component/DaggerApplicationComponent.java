/*
 * Implements the application component by wiring each binding of ApplicationModule. The builder
 * stores the module, then the constructor builds the singleton service providers in initialize,
 * and every later request goes through those providers or calls the module directly. Each
 * DataManager handed out, whether by dataManager() or by an inject method, is a fresh object. It
 * gets the context, a lazy configuration, lazy handles to the shared web services and new
 * preference helpers.
 */
package com.pritalia.injection.component;

import android.app.Application;
import android.content.Context;

import com.URApplication;
import com.URApplication_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.DataManager_Factory;
import com.pritalia.datas.DataManager_MembersInjector;
import com.pritalia.datas.preferences.OfferPreferencesHelper;
import com.pritalia.datas.preferences.RelaunchPreferencesHelper;
import com.pritalia.datas.preferences.UserPreferencesHelper;
import com.pritalia.helper.BarcodeHelper;
import com.pritalia.injection.module.ApplicationModule;
import com.pritalia.service.telmeno.NaoServiceProvider;
import com.pritalia.service.telmeno.NaoServiceProvider_MembersInjector;
import com.pritalia.webservice.GatewayApiService;
import com.pritalia.webservice.NatixisApiService;
import com.pritalia.webservice.ProxyApiService;
import com.pritalia.webservice.QueueApiService;
import com.pritalia.webservice.SalesForceService;
import com.pritalia.webservice.SuperOrchestratorGatewayApiService;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.model.remote.ConfigurationData;
import com.telmeno.sample.service.PSController;
import com.telmeno.sample.service.PSController_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The application graph: the web services are singletons, built on first use; the data manager,
 * preference helpers, service proxy and barcode helper are unscoped, so each request gets a new
 * one.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept for the unscoped bindings, which call the module anew on every request.
   */
  private final ApplicationModule applicationModule;

  /**
   * This field and the five provider fields below are set once in initialize and only read after
   * that; each hands out a single instance for the component's lifetime.
   */
  private Provider<SuperOrchestratorGatewayApiService> provideSuperOrchestratorGatewayApiServiceProvider;

  private Provider<GatewayApiService> provideGatewayApiServiceProvider;

  private Provider<NatixisApiService> provideNatixisApiServiceProvider;

  private Provider<QueueApiService> provideQueueApiServiceProvider;

  private Provider<SalesForceService> provideSalesForceServiceProvider;

  private Provider<ProxyApiService> provideProxyApiServiceProvider;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // DoubleCheck calls the module method on the first get and keeps the result, so at most one
    // instance is created even when threads race. checkNotNull turns a null from the module into a
    // NullPointerException with the given message, so a null is never cached.
    this.provideSuperOrchestratorGatewayApiServiceProvider = DoubleCheck.provider(
        () -> Preconditions.checkNotNull(applicationModuleParam.provideSuperOrchestratorGatewayApiService(),
            "Cannot return null from a non-@Nullable @Provides method"));
    this.provideGatewayApiServiceProvider = DoubleCheck.provider(
        () -> Preconditions.checkNotNull(applicationModuleParam.provideGatewayApiService(),
            "Cannot return null from a non-@Nullable @Provides method"));
    this.provideNatixisApiServiceProvider = DoubleCheck.provider(
        () -> Preconditions.checkNotNull(applicationModuleParam.provideNatixisApiService(),
            "Cannot return null from a non-@Nullable @Provides method"));
    this.provideQueueApiServiceProvider = DoubleCheck.provider(
        () -> Preconditions.checkNotNull(applicationModuleParam.provideQueueApiService(),
            "Cannot return null from a non-@Nullable @Provides method"));
    this.provideSalesForceServiceProvider = DoubleCheck.provider(
        () -> Preconditions.checkNotNull(applicationModuleParam.provideSalesForceService(),
            "Cannot return null from a non-@Nullable @Provides method"));
    this.provideProxyApiServiceProvider = DoubleCheck.provider(
        () -> Preconditions.checkNotNull(applicationModuleParam.provideProxyApiService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  @Override
  public void inject(URApplication application) {
    injectURApplication(application);
  }

  @Override
  public void inject(NaoServiceProvider naoServiceProvider) {
    injectNaoServiceProvider(naoServiceProvider);
  }

  @Override
  public void inject(PSController psController) {
    injectPSController(psController);
  }

  @Override
  public Context context() {
    // Nothing is cached here: each call asks the module, which returns the same Application object
    // every time, so every helper gets the application rather than an activity.
    return Preconditions.checkNotNull(applicationModule.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(applicationModule.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataManager dataManager() {
    // A new DataManager is built for each call, so two callers never share one or its preference
    // helpers, though they do share the singleton services.
    return injectDataManager(DataManager_Factory.newInstance());
  }

  @Override
  public ServiceProxy serviceProxy() {
    // This binding is unscoped as well, so PSController and any dependent component each get their
    // own ServiceProxy.
    return new ServiceProxy(context());
  }

  @Override
  public BarcodeHelper barcodeHelper() {
    return new BarcodeHelper();
  }

  @CanIgnoreReturnValue
  private URApplication injectURApplication(URApplication instance) {
    // The application's DataManager is one more separate instance; state kept inside it is not
    // seen by the DataManagers of the service provider or the controller.
    URApplication_MembersInjector.injectMDataManager(instance, dataManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private NaoServiceProvider injectNaoServiceProvider(NaoServiceProvider instance) {
    NaoServiceProvider_MembersInjector.injectMDataManager(instance, dataManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private PSController injectPSController(PSController instance) {
    PSController_MembersInjector.injectMDataManager(instance, dataManager());
    // Both fields are set here, so PSController must be injected before it uses either one.
    PSController_MembersInjector.injectMServiceProxy(instance, serviceProxy());
    return instance;
  }

  /**
   * The configuration is fetched from the module when the Lazy is first read, and may be null.
   */
  @CanIgnoreReturnValue
  private DataManager injectDataManager(DataManager instance) {
    DataManager_MembersInjector.injectMContext(instance, context());
    // A method reference is used here, not a cached provider: the module reads the proxy client's
    // configuration only when the Lazy is first read, not when the DataManager is built, so a
    // configuration loaded in between is picked up. The Lazy then keeps that first result for this
    // DataManager.
    Provider<ConfigurationData> configurationDataProvider = applicationModule::provideConfigurationData;
    DataManager_MembersInjector.injectMConfig(instance, DoubleCheck.lazy(configurationDataProvider));
    // DoubleCheck.lazy over the singleton providers defers building each web service until this
    // DataManager first reads it, and every DataManager ends up with the same instances.
    DataManager_MembersInjector.injectMSuperOrchestrator(instance, DoubleCheck.lazy(provideSuperOrchestratorGatewayApiServiceProvider));
    DataManager_MembersInjector.injectMGatewayApiService(instance, DoubleCheck.lazy(provideGatewayApiServiceProvider));
    DataManager_MembersInjector.injectMNatixisApiService(instance, DoubleCheck.lazy(provideNatixisApiServiceProvider));
    DataManager_MembersInjector.injectMQueueApiService(instance, DoubleCheck.lazy(provideQueueApiServiceProvider));
    DataManager_MembersInjector.injectMSalesForceService(instance, DoubleCheck.lazy(provideSalesForceServiceProvider));
    // Unlike the services, the three preference helpers are new objects for each DataManager, and
    // they are built eagerly here.
    DataManager_MembersInjector.injectMOfferPreferencesHelper(instance, new OfferPreferencesHelper(context()));
    DataManager_MembersInjector.injectMProxyApiService(instance, DoubleCheck.lazy(provideProxyApiServiceProvider));
    DataManager_MembersInjector.injectMUserPreferencesHelper(instance, new UserPreferencesHelper(context()));
    DataManager_MembersInjector.injectMRelaunchPreferencesHelper(instance, new RelaunchPreferencesHelper(context()));
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module fails here with a NullPointerException instead of failing later.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // build throws IllegalStateException if applicationModule was never called, because there is
      // no default module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
