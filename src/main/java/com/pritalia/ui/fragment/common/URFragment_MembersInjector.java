/*
 * Holds one provider per injected field of URFragment. Each injectMembers call asks each provider
 * once, in the order DataManager, ServiceProxy, BarcodeHelper, and writes the values straight into
 * the fields. The static inject methods set a single field each, and they can reach the protected
 * fields because this class shares URFragment's package.
 */
package com.pritalia.ui.fragment.common;

import com.pritalia.datas.DataManager;
import com.pritalia.helper.BarcodeHelper;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class URFragment_MembersInjector implements MembersInjector<URFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ServiceProxy> mServiceProxyProvider;

  private final Provider<BarcodeHelper> mBarcodeHelperProvider;

  public URFragment_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<ServiceProxy> mServiceProxyProvider, Provider<BarcodeHelper> mBarcodeHelperProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mServiceProxyProvider = mServiceProxyProvider;
    this.mBarcodeHelperProvider = mBarcodeHelperProvider;
  }

  public static MembersInjector<URFragment> create(Provider<DataManager> mDataManagerProvider,
      Provider<ServiceProxy> mServiceProxyProvider, Provider<BarcodeHelper> mBarcodeHelperProvider) {
    return new URFragment_MembersInjector(mDataManagerProvider, mServiceProxyProvider, mBarcodeHelperProvider);
  }

  @Override
  public void injectMembers(URFragment instance) {
    // get() is called for every fragment injected; whether the same object comes back each time
    // depends on the provider.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMServiceProxy(instance, mServiceProxyProvider.get());
    injectMBarcodeHelper(instance, mBarcodeHelperProvider.get());
  }

  public static void injectMDataManager(URFragment instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMServiceProxy(URFragment instance, ServiceProxy mServiceProxy) {
    instance.mServiceProxy = mServiceProxy;
  }

  public static void injectMBarcodeHelper(URFragment instance, BarcodeHelper mBarcodeHelper) {
    instance.mBarcodeHelper = mBarcodeHelper;
  }
}
