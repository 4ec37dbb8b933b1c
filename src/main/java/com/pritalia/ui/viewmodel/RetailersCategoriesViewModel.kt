/*
 * Builds a paged list of retailer categories for one store type from a data source factory that
 * shares this ViewModel's CompositeDisposable. The loading state and retry both go through the
 * data source the factory currently publishes.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.pritalia.datas.datasource.retailer.RetailerCategoriesDataSource
import com.pritalia.datas.datasource.retailer.RetailerCategoriesDataSourceFactory
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.RetailerCategory

import io.reactivex.disposables.CompositeDisposable

class RetailersCategoriesViewModel(storeType: String? = "store") : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val pageSize = 5

    private val categoriesDataSourceFactory: RetailerCategoriesDataSourceFactory

    var categoryList: LiveData<PagedList<RetailerCategory>>

    init {
        // storeType defaults to "store"; passing null explicitly throws here because of !!.
        categoriesDataSourceFactory = RetailerCategoriesDataSourceFactory(ProxyClient.getApiEndpoint(), compositeDisposable, storeType!!)

        // The first load asks for 10 items, and each later page asks for 5; with placeholders off,
        // the list holds only items already loaded.
        categoryList = LivePagedListBuilder(
            categoriesDataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 2)
                .setEnablePlaceholders(false)
                .build()
        ).build()
    }

    /**
     * switchMap re-subscribes to the state of each data source the factory publishes.
     */
    val state: LiveData<State> get() = categoriesDataSourceFactory.storeCategoriesDataSourceLiveData.switchMap(
        RetailerCategoriesDataSource::state
    )

    fun retry() {
        categoriesDataSourceFactory.storeCategoriesDataSourceLiveData.value?.retry()
    }

    fun listIsEmpty(): Boolean {
        // Returns true both before any PagedList has been delivered and when the delivered one is
        // empty.
        return categoryList.value?.isEmpty() ?: true
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
