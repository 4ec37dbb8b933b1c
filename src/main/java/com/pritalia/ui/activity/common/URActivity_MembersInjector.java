/*
 * Fills a URActivity's two injected fields, the data manager and the service proxy, from providers
 * kept since construction. create builds the injector, and injectMembers asks each provider for
 * one value and writes it through the static setters. Those setters can also be called alone to
 * set a single field. They write the protected fields directly, which works because they share
 * URActivity's package.
 */
package com.pritalia.ui.activity.common;

import com.pritalia.datas.DataManager;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class URActivity_MembersInjector implements MembersInjector<URActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ServiceProxy> mServiceProxyProvider;

  public URActivity_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<ServiceProxy> mServiceProxyProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mServiceProxyProvider = mServiceProxyProvider;
  }

  public static MembersInjector<URActivity> create(Provider<DataManager> mDataManagerProvider,
      Provider<ServiceProxy> mServiceProxyProvider) {
    return new URActivity_MembersInjector(mDataManagerProvider, mServiceProxyProvider);
  }

  // Both fields are written in turn, data manager first; if the first provider throws, the service
  // proxy is left unset.
  @Override
  public void injectMembers(URActivity instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMServiceProxy(instance, mServiceProxyProvider.get());
  }

  // Replaces whatever the field held, and stores null as given.
  public static void injectMDataManager(URActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMServiceProxy(URActivity instance, ServiceProxy mServiceProxy) {
    instance.mServiceProxy = mServiceProxy;
  }
}
