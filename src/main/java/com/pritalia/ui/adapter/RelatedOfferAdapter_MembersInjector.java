/*
 * Gives a RelatedOfferAdapter its data manager. On each injectMembers call, the provider kept from
 * the constructor or create supplies one value. The static setter then writes that value into the
 * adapter's field, and it can also be called with a ready value.
 */
package com.pritalia.ui.adapter;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelatedOfferAdapter_MembersInjector implements MembersInjector<RelatedOfferAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public RelatedOfferAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<RelatedOfferAdapter> create(Provider<DataManager> mDataManagerProvider) {
    return new RelatedOfferAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(RelatedOfferAdapter instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  // Overwrites the field with the argument, null included.
  public static void injectMDataManager(RelatedOfferAdapter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
