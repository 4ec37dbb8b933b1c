/*
 * Lets Dagger fill the mDataManager field of a MyFirebaseMessagingService: create wraps a
 * DataManager provider, and each injectMembers call takes one value from that provider and writes
 * it into the given service.
 */
package com.pritalia.analytics;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<DataManager> mDataManagerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  // Assigns the field directly, so mDataManager must stay non-private and reachable from this
  // package.
  public static void injectMDataManager(MyFirebaseMessagingService instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
