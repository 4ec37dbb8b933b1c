/*
 * Gives a RelatedStoreAdapter its data manager. On each injectMembers call, the provider kept from
 * the constructor or create supplies one value. The static setter then writes it into the
 * adapter's field, and it can also be used alone with a ready value.
 */
package com.pritalia.ui.adapter;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelatedStoreAdapter_MembersInjector implements MembersInjector<RelatedStoreAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RelatedStoreAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<RelatedStoreAdapter> create(Provider<DataManager> mDataManagerProvider) {
    return new RelatedStoreAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(RelatedStoreAdapter instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  // Overwrites the field with the argument, null included.
  public static void injectMDataManager(RelatedStoreAdapter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
