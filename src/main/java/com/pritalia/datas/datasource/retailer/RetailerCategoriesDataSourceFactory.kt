/*
 * Creates a new RetailerCategoriesDataSource for one retailer type each time paging asks, for
 * example after invalidation. All sources share one endpoint and one disposable container, so
 * clearing that container disposes the loads of every source built here.
 */
package com.pritalia.datas.datasource.retailer

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.RetailerCategory

import io.reactivex.disposables.CompositeDisposable

class RetailerCategoriesDataSourceFactory(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val retailerType: String
) : DataSource.Factory<Int, RetailerCategory>() {
    /**
     * The data source created last, for retry and state.
     */
    val storeCategoriesDataSourceLiveData = MutableLiveData<RetailerCategoriesDataSource>()

    override fun create(): DataSource<Int, RetailerCategory> {
        val categoriesDataSource = RetailerCategoriesDataSource(
            proxyEndpoint,
            compositeDisposable,
            retailerType
        )
        // Publishes the newest source, so the screen's state observer and retry button act on the
        // list that is shown. postValue allows create to run off the main thread.
        storeCategoriesDataSourceLiveData.postValue(categoriesDataSource)
        return categoriesDataSource
    }
}
