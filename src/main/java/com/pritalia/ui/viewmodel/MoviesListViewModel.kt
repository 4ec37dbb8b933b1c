/*
 * Feeds the movie list screen from three sources: a paged list of "old" movies from a data source
 * factory, a direct fetch of 20 of the same movies, and the theater information. The factory gets
 * the same compositeDisposable, so its requests and the direct ones are cleared together in
 * onCleared. state and retry go through the factory's latest data source, so they follow whichever
 * source the paged list is using. Initializers and init run in textual order, so everything init
 * needs is declared above it.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.pritalia.datas.datasource.movies.MovieListDataSource
import com.pritalia.datas.datasource.movies.MoviesListDataSourceFactory
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterMovie
import com.prinedor.proxyclient.model.remote.CenterTheaterInformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MoviesListViewModel : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    var centerInfoLiveData = MutableLiveData<CenterTheaterInformation>()

    var oldMoviesListLD = MutableLiveData<List<CenterMovie>>()

    private val pageSize = 5
    private val moviesDataSourceFactory: MoviesListDataSourceFactory =
        MoviesListDataSourceFactory(
            ProxyClient.getApiEndpoint(),
            compositeDisposable,
            "old"
        )

    /**
     * Pages hold 5 items; the first load asks for 10 (pageSize * 2), and with placeholders off the
     * list grows only as pages arrive.
     */
    var moviesListLD: LiveData<PagedList<CenterMovie>> =
        LivePagedListBuilder(
            moviesDataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 2)
                .setEnablePlaceholders(false)
                .build()
        ).build()


    init {
        loadMoviesList()
    }

    /**
     * A getter, so each read builds a new switchMap LiveData; it switches to the state of each
     * MovieListDataSource the factory's LiveData emits.
     */
    val state: LiveData<State> get() = moviesDataSourceFactory.latestDataSourceLiveData.switchMap<MovieListDataSource,
            State>(MovieListDataSource::state)

    fun retry() {
        // Does nothing when no data source has been emitted yet.
        moviesDataSourceFactory.latestDataSourceLiveData.value?.retry()
    }

    fun listIsEmpty(): Boolean {
        // True both for an empty page list and when no list has been emitted yet.
        return (moviesListLD.value?.isEmpty()) ?: true
    }

    override fun onCleared() {
        super.onCleared()
        // clear cancels pending requests but, unlike dispose, still accepts new ones.
        compositeDisposable.clear()
    }

    fun loadTheaterInfo() {
        compositeDisposable.add(
            ProxyClient.getApiEndpoint()!!.getCenterTheater()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    centerInfoLiveData.postValue(it.data)
                }, {
                    // Errors are ignored
                })
        )
    }

    fun loadMoviesList() {
        compositeDisposable.add(
            ProxyClient.getApiEndpoint()!!.getCenterMovies("old", 20, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    oldMoviesListLD.postValue(it.data)
                }, {
                    // Errors are ignored
                })
        )
    }
}
