/*
 * Creates a new ServicesDataSource of service categories each time paging asks for one. Every
 * source shares the factory's endpoint and disposable container, and each is published so that
 * callers can reach the current source.
 */
package com.pritalia.datas.datasource.service

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.ServiceCategory

import io.reactivex.disposables.CompositeDisposable

class ServicesDataSourceFactory(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable
) : DataSource.Factory<Int, ServiceCategory>() {
    /**
     * The data source created last, for retry and state.
     */
    val servicesDataSourceLiveData = MutableLiveData<ServicesDataSource>()

    override fun create(): DataSource<Int, ServiceCategory> {
        val servicesDataSource = ServicesDataSource(proxyEndpoint, compositeDisposable)
        // postValue works off the main thread, where paging may call create; observers see the new
        // source a little later, on the main thread.
        servicesDataSourceLiveData.postValue(servicesDataSource)
        return servicesDataSource
    }
}
