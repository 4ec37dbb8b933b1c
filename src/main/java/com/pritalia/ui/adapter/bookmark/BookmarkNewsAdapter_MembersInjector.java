/*
 * Gives a BookmarkNewsAdapter its data manager. The provider held since the constructor or create
 * is asked for one value per injectMembers call. The static setter writes that value into the
 * adapter's field, and it can also be called directly.
 */
package com.pritalia.ui.adapter.bookmark;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarkNewsAdapter_MembersInjector implements MembersInjector<BookmarkNewsAdapter> {
  private final Provider<DataManager> mDataManagerProvider;

  public BookmarkNewsAdapter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<BookmarkNewsAdapter> create(Provider<DataManager> mDataManagerProvider) {
    return new BookmarkNewsAdapter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(BookmarkNewsAdapter instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  // Replaces any earlier value in the field; a null argument is stored as it is.
  public static void injectMDataManager(BookmarkNewsAdapter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
