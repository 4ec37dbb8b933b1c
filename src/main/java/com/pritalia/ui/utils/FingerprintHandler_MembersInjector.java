/*
 * Dagger members injector for FingerprintHandler: injectMembers takes one ServiceProxy from the
 * provider and writes it into the handler's package-visible mServiceProxy field. Until that runs,
 * the handler's log calls send nothing.
 */
package com.pritalia.ui.utils;

import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FingerprintHandler_MembersInjector implements MembersInjector<FingerprintHandler> {
  private final Provider<ServiceProxy> mServiceProxyProvider;

  public FingerprintHandler_MembersInjector(Provider<ServiceProxy> mServiceProxyProvider) {
    this.mServiceProxyProvider = mServiceProxyProvider;
  }

  public static MembersInjector<FingerprintHandler> create(
      Provider<ServiceProxy> mServiceProxyProvider) {
    return new FingerprintHandler_MembersInjector(mServiceProxyProvider);
  }

  @Override
  public void injectMembers(FingerprintHandler instance) {
    // A fresh get on each injection; whether handlers share one proxy depends on the provider's
    // scope.
    injectMServiceProxy(instance, mServiceProxyProvider.get());
  }

  public static void injectMServiceProxy(FingerprintHandler instance, ServiceProxy mServiceProxy) {
    instance.mServiceProxy = mServiceProxy;
  }
}
