/*
 * Builds a fresh NewsDataSource whenever paging asks for one. Every source shares the endpoint,
 * the category and the disposable container, so clearing that container stops the loads of all of
 * them.
 */
package com.pritalia.datas.datasource.news

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterNews

import io.reactivex.disposables.CompositeDisposable

class NewsDataSourceFactory(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val categoryId: String?
) : DataSource.Factory<Int, CenterNews>() {
    /**
     * The data source created last, for retry and state.
     */
    val newsDataSourceLiveData = MutableLiveData<NewsDataSource>()

    override fun create(): DataSource<Int, CenterNews> {
        val newsDataSource = NewsDataSource(proxyEndpoint, compositeDisposable, categoryId)
        // Posting it makes state and retry follow the current source. postValue allows create to
        // run off the main thread.
        newsDataSourceLiveData.postValue(newsDataSource)
        return newsDataSource
    }
}
