/*
 * Dagger member injector for PSController: each injectMembers call takes one value from each
 * provider and assigns it straight into the controller's mDataManager and mServiceProxy fields.
 */
package com.telmeno.sample.service;

import com.pritalia.datas.DataManager;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PSController_MembersInjector implements MembersInjector<PSController> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ServiceProxy> mServiceProxyProvider;

  public PSController_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<ServiceProxy> mServiceProxyProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mServiceProxyProvider = mServiceProxyProvider;
  }

  public static MembersInjector<PSController> create(Provider<DataManager> mDataManagerProvider,
      Provider<ServiceProxy> mServiceProxyProvider) {
    return new PSController_MembersInjector(mDataManagerProvider, mServiceProxyProvider);
  }

  @Override
  public void injectMembers(PSController instance) {
    // get() is called on every injection, so whether two controllers share a DataManager depends
    // on the provider's scope, not on this class.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMServiceProxy(instance, mServiceProxyProvider.get());
  }

  // Because the field is assigned directly from another class, it cannot be private in
  // PSController; these static helpers let other generated code inject a single field.
  public static void injectMDataManager(PSController instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMServiceProxy(PSController instance, ServiceProxy mServiceProxy) {
    instance.mServiceProxy = mServiceProxy;
  }
}
