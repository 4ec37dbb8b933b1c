/*
 * Supplies StoreItemView's DataManager field. create wraps a provider, and each injectMembers call
 * takes one DataManager from it and writes it straight into mDataManager, which this direct write
 * requires to be non-private.
 */
package com.pritalia.ui.component;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreItemView_MembersInjector implements MembersInjector<StoreItemView> {
  private final Provider<DataManager> mDataManagerProvider;

  public StoreItemView_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<StoreItemView> create(Provider<DataManager> mDataManagerProvider) {
    return new StoreItemView_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(StoreItemView instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(StoreItemView instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
