/*
 * Creates RetailerDataSource instances for one type, category and filter, a new one on each call
 * from paging. Every source shares the endpoint and the disposable container, so clearing the
 * container stops any running load of every source. The factory's arguments cannot change, so
 * another filter needs another factory.
 */
package com.pritalia.datas.datasource.retailer

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterRetailer

import io.reactivex.disposables.CompositeDisposable

class RetailerDataSourceFactory(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val retailerType: String,
    private val categoryId: String?,
    private val filter: String?
) : DataSource.Factory<Int, CenterRetailer>() {
    /**
     * The data source created last, for retry and state.
     */
    val retailerListDataSourceLiveData = MutableLiveData<RetailerDataSource>()

    override fun create(): DataSource<Int, CenterRetailer> {
        val retailerDataSource = RetailerDataSource(
            proxyEndpoint,
            compositeDisposable,
            retailerType,
            categoryId,
            filter
        )
        // Publishing the newest source lets the screen bind state and retry to the list now on
        // display. postValue lets paging call create from a background thread.
        retailerListDataSourceLiveData.postValue(retailerDataSource)
        return retailerDataSource
    }
}
