/*
 * Sets SmartMapOfferView's mDataManager field from a Provider of DataManager. create or the
 * constructor keeps the provider. Each injectMembers call asks the provider for an instance and
 * hands it to the static injectMDataManager.
 */
package com.pritalia.ui.component;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartMapOfferView_MembersInjector implements MembersInjector<SmartMapOfferView> {
  private final Provider<DataManager> mDataManagerProvider;

  public SmartMapOfferView_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SmartMapOfferView> create(Provider<DataManager> mDataManagerProvider) {
    return new SmartMapOfferView_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SmartMapOfferView instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(SmartMapOfferView instance, DataManager mDataManager) {
    // Assigns the field directly, so the field must be reachable from this package and cannot be
    // private.
    instance.mDataManager = mDataManager;
  }
}
