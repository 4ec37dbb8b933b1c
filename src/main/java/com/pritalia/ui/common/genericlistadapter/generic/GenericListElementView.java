package com.pritalia.ui.common.genericlistadapter.generic;

/**
 * A row view of the generic list adapters: the adapter builds or reuses the view and binds it to
 * the row's item.
 *
 * @param <T> type of the items the row shows
 */
public interface GenericListElementView<T> {

    /**
     * Shows item; a reused view must reset whatever an earlier item set.
     *
     * @param position  the row's position in the adapter
     * @param sectionId the section the row belongs to
     */
    void bind(T item, int position, int sectionId);
}
