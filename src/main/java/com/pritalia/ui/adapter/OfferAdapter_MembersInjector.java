/*
 * Gives an OfferAdapter its data manager. Each injectMembers call takes one value from the
 * provider kept since construction or create. The static setter writes it into the adapter's field
 * and can also be called directly.
 */
package com.pritalia.ui.adapter;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfferAdapter_MembersInjector implements MembersInjector<OfferAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OfferAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<OfferAdapter> create(Provider<DataManager> mDataManagerProvider) {
    return new OfferAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(OfferAdapter instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  // Replaces any earlier value in the field, and stores null as given.
  public static void injectMDataManager(OfferAdapter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
