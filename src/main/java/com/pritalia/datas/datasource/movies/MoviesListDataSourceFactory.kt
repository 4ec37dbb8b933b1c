/*
 * Creates a new MovieListDataSource each time Paging asks for one, giving it the same endpoint,
 * disposable container and release type. It also publishes the newest source, so observers can
 * read its state or call retry.
 */
package com.pritalia.datas.datasource.movies

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterMovie

import io.reactivex.disposables.CompositeDisposable

class MoviesListDataSourceFactory(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val movieReleaseType: String
) : DataSource.Factory<Int, CenterMovie>() {
    val latestDataSourceLiveData = MutableLiveData<MovieListDataSource>()

    override fun create(): DataSource<Int, CenterMovie> {
        val latestDataSource = MovieListDataSource(
            proxyEndpoint,
            compositeDisposable,
            movieReleaseType
        )
        // postValue delivers the value later on the main thread, so observers get the new source
        // after create has returned.
        latestDataSourceLiveData.postValue(latestDataSource)
        return latestDataSource
    }
}
