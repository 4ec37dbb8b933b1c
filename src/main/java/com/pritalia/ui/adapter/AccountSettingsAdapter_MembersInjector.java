/*
 * Sets an AccountSettingsAdapter's data manager and service proxy. The two providers come from the
 * constructor or create. Each injectMembers call reads one value from each provider and passes it
 * to the matching static setter, which writes the adapter's field directly. The setters can also
 * be used on their own with a ready value.
 */
package com.pritalia.ui.adapter;

import com.pritalia.datas.DataManager;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSettingsAdapter_MembersInjector implements MembersInjector<AccountSettingsAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ServiceProxy> mServiceProxyProvider;

  public AccountSettingsAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider, Provider<ServiceProxy> mServiceProxyProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mServiceProxyProvider = mServiceProxyProvider;
  }

  public static MembersInjector<AccountSettingsAdapter> create(Provider<DataManager> mDataManagerProvider, Provider<ServiceProxy> mServiceProxyProvider) {
    return new AccountSettingsAdapter_MembersInjector(mDataManagerProvider, mServiceProxyProvider);
  }

  @Override
  public void injectMembers(AccountSettingsAdapter instance) {
    // A fresh instance is taken from each provider on each injection.
    injectMDataManager(instance, mDataManagerProvider.get());
    // The service proxy is written after the data manager, so a failure in the first provider
    // leaves this field untouched.
    injectMServiceProxy(instance, mServiceProxyProvider.get());
  }

  // Overwrites any earlier value; a null argument is stored as it is.
  public static void injectMDataManager(AccountSettingsAdapter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMServiceProxy(AccountSettingsAdapter instance, ServiceProxy mServiceProxy) {
    instance.mServiceProxy = mServiceProxy;
  }
}
