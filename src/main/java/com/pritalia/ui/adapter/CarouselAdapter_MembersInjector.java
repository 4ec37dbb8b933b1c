/*
 * Gives a CarouselAdapter its data manager. The provider passed to the constructor or create is
 * asked for a value on each injectMembers call. The static setter then writes that value into the
 * adapter's field, and it can also be called directly.
 */
package com.pritalia.ui.adapter;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarouselAdapter_MembersInjector implements MembersInjector<CarouselAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public CarouselAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<CarouselAdapter> create(Provider<DataManager> mDataManagerProvider) {
    return new CarouselAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(CarouselAdapter instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  // Writes the field as given, null included, replacing any earlier value.
  public static void injectMDataManager(CarouselAdapter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
