/*
 * Dagger members injector for LinePassItemViewHolder: injectMembers asks the provider for a
 * DataManager, and the static injectMDataManager writes it straight into the holder's
 * package-private field.
 */
package com.pritalia.ui.adapter.LinePass;

import com.pritalia.datas.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinePassItemViewHolder_MembersInjector implements MembersInjector<LinePassItemViewHolder> {
  private final Provider<DataManager> mDataManagerProvider;

  public LinePassItemViewHolder_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<LinePassItemViewHolder> create(
      Provider<DataManager> mDataManagerProvider) {
    return new LinePassItemViewHolder_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(LinePassItemViewHolder instance) {
    // The provider is queried on every injection, so each holder gets whatever instance the
    // provider's binding supplies.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(LinePassItemViewHolder instance,
      DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
