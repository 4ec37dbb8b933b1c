/*
 * Fills the DataManager field of a URApplication from a provider, in the Dagger MembersInjector
 * form. The injector holds one provider, and each injectMembers call asks it for a DataManager and
 * writes that to the instance through the static setter.
 */
package com;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class URApplication_MembersInjector implements MembersInjector<URApplication> {
  private final Provider<DataManager> mDataManagerProvider;

  public URApplication_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<URApplication> create(Provider<DataManager> mDataManagerProvider) {
    return new URApplication_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(URApplication instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  // Static, so a DataManager obtained elsewhere can be set without an injector. It writes the
  // field directly, so mDataManager must be visible from package com.
  public static void injectMDataManager(URApplication instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
