/*
 * Fills the mDataManager field of a NaoServiceProvider from a Provider of DataManager.
 * injectMembers asks the provider once per call and passes the result to injectMDataManager. That
 * is a plain field assignment, so the field must be visible from this package.
 */
package com.pritalia.service.telmeno;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NaoServiceProvider_MembersInjector implements MembersInjector<NaoServiceProvider> {
  private final Provider<DataManager> mDataManagerProvider;

  public NaoServiceProvider_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<NaoServiceProvider> create(Provider<DataManager> mDataManagerProvider) {
    return new NaoServiceProvider_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(NaoServiceProvider instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(NaoServiceProvider instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
