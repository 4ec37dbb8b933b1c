/*
 * Exposes a paged feed of news items and the list of available news categories. initDataSource
 * builds a data source factory from the API endpoint, the shared CompositeDisposable and the
 * current category filter, then wraps that factory in a LivePagedListBuilder. getState and retry
 * reach through the factory to whichever data source is current. The disposable is disposed in
 * onCleared.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.pritalia.datas.datasource.news.NewsDataSource
import com.pritalia.datas.datasource.news.NewsDataSourceFactory
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNews
import com.prinedor.proxyclient.model.remote.GenericCategory

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NewsListViewModel() : ViewModel() {

    private val pageSize = 5
    private val compositeDisposable = CompositeDisposable()

    lateinit var newsDataSourceFactory: NewsDataSourceFactory
    lateinit var centerNewsListLiveData: LiveData<PagedList<CenterNews>>

    var centerNewsCategoriesLiveData: MutableLiveData<List<GenericCategory>> = MutableLiveData()

    var categoriesFilterParam: String? = null

    init {
        initDataSource()
    }

    fun initDataSource() {
        // categoriesFilterParam is read only here, so a new filter takes effect after
        // initDataSource runs again. That call also replaces centerNewsListLiveData with a new
        // instance, which observers must switch to.
        newsDataSourceFactory = NewsDataSourceFactory(
            ProxyClient.apiEndpoint,
            compositeDisposable,
            categoriesFilterParam
        )

        // Pages hold 5 items, the first load asks for 10, and no placeholders stand in for
        // unloaded items.
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize * 2)
            .setEnablePlaceholders(false)
            .build()
        centerNewsListLiveData = LivePagedListBuilder(newsDataSourceFactory, config).build()
        retry()
    }

    fun getState(): LiveData<State> = newsDataSourceFactory.newsDataSourceLiveData.switchMap<NewsDataSource,
            State>(NewsDataSource::state)

    fun retry() {
        newsDataSourceFactory.newsDataSourceLiveData.value?.retry()
    }

    fun listIsEmpty(): Boolean {
        // Reports true while no paged list has been delivered yet.
        return centerNewsListLiveData.value?.isEmpty() ?: true
    }

    fun loadAvailableNewsCategories() {
        compositeDisposable.add(ProxyClient.apiEndpoint!!.getCenterNewsCategories()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { res -> centerNewsCategoriesLiveData.postValue(res.data) },
                { }
            ))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
