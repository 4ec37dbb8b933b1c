/*
 * Sets the ServiceProxy field of a LoginCheckService from a Provider. injectMembers fetches one
 * proxy per call and hands it to injectMServiceProxy. That method assigns the package-private
 * field directly and can also be called alone with a proxy already in hand.
 */
package com.pritalia.service;

import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginCheckService_MembersInjector implements MembersInjector<LoginCheckService> {
  private final Provider<ServiceProxy> mServiceProxyProvider;

  public LoginCheckService_MembersInjector(Provider<ServiceProxy> mServiceProxyProvider) {
    this.mServiceProxyProvider = mServiceProxyProvider;
  }

  public static MembersInjector<LoginCheckService> create(Provider<ServiceProxy> mServiceProxyProvider) {
    return new LoginCheckService_MembersInjector(mServiceProxyProvider);
  }

  @Override
  public void injectMembers(LoginCheckService instance) {
    injectMServiceProxy(instance, mServiceProxyProvider.get());
  }

  public static void injectMServiceProxy(LoginCheckService instance, ServiceProxy mServiceProxy) {
    instance.mServiceProxy = mServiceProxy;
  }
}
