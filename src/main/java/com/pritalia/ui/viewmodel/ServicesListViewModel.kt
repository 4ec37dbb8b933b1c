/*
 * Exposes a paged list of service categories, built by the Paging library from data sources that
 * ServicesDataSourceFactory creates, together with the loading state of the current data source.
 * The CompositeDisposable is handed to the factory and disposed in onCleared.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.pritalia.datas.datasource.service.ServicesDataSource
import com.pritalia.datas.datasource.service.ServicesDataSourceFactory
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.ServiceCategory
import io.reactivex.disposables.CompositeDisposable

class ServicesListViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val pageSize = 5
    var servicesList: LiveData<PagedList<ServiceCategory>>
    private val servicesDataSourceFactory = ServicesDataSourceFactory(
        ProxyClient.apiEndpoint,
        compositeDisposable
    )

    /**
     * Runs after the property initializers above it, so servicesDataSourceFactory already exists;
     * pages hold 5 items, placeholders are enabled, and the first load asks for 10.
     */
    init {
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(pageSize*2)
            .build()
        servicesList = LivePagedListBuilder(servicesDataSourceFactory, config).build()
    }

    /**
     * switchMap mirrors the state LiveData of whichever data source the factory's LiveData
     * currently holds, and moves to the new source's state whenever that LiveData changes.
     */
    val state: LiveData<State> get() = servicesDataSourceFactory.servicesDataSourceLiveData.switchMap(
        ServicesDataSource::state
    )

    fun retry() {
        // Does nothing when the factory has not yet created a data source.
        servicesDataSourceFactory.servicesDataSourceLiveData.value?.retry()
    }

    fun listIsEmpty(): Boolean {
        // Reports true while no PagedList has been delivered yet, as well as when the loaded list
        // is empty.
        return servicesList.value?.isEmpty() ?: true
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
