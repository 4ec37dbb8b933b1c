/*
 * Pages CenterMovie items for one release type into Paging's PageKeyedDataSource callbacks and
 * reports LOADING, DONE or ERROR through state. The first load fetches page 1 of the release type
 * with page size 2 and records the total page count. It then fetches page 1 of "new" with size 30
 * and joins both lists behind marker items. Later loads fetch one page each until the key passes
 * totalPageCount. A failed request stores a Completable that reruns the same load, and retry
 * subscribes to it.
 */
package com.pritalia.datas.datasource.movies

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterMovie

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class MovieListDataSource(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val movieReleaseType: String
) : PageKeyedDataSource<Int, CenterMovie>() {

    /**
     * Assigned only when a request fails, so calling retry before any failure does nothing.
     */
    private var retryCompletable: Completable? = null

    /**
     * Updated with postValue, so it can be changed from whichever thread runs the request
     * callbacks.
     */
    var state: MutableLiveData<State> = MutableLiveData()

    /**
     * Starts at 1 and is replaced by the pagination data in the first response. loadAfter stops
     * once a key goes past it.
     */
    var totalPageCount: Int = 1

    /**
     * Runs the stored load on the io scheduler. The rerun load adds its own new request to
     * compositeDisposable.
     */
    fun retry() {
        retryCompletable?.let {
            compositeDisposable.add(
                it
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }

    private fun setRetry(action: Action?) {
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }

    private fun updateState(state: State) {
        this.state.postValue(state)
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CenterMovie>
    ) {
        updateState(State.LOADING)

        compositeDisposable.add(
            proxyEndpoint!!.getCenterMovies(movieReleaseType, 2, 1).subscribe(
                { movies ->
                    totalPageCount = movies.meta.pagination.totalPages
                    // The "new" request starts only after the first request succeeds, so movies
                    // and totalPageCount are both known when the combined list is built.
                    compositeDisposable.add(
                        proxyEndpoint!!.getCenterMovies("new", 30, 1).subscribe(
                            { newMovies ->
                                updateState(State.DONE)
                                // With 3 new and 2 older movies, the list is section_new, the 3
                                // new movies, section_old, then the 2 others: 7 items in all. The
                                // next key is 2 because page 1 of the release type is already in
                                // the list.
                                if (newMovies.data.isNotEmpty())
                                    callback.onResult(
                                        listOf(CenterMovie("section_new")) + newMovies.data +
                                                listOf(CenterMovie("section_old")) + movies.data,
                                        null,
                                        2
                                    )
                                else callback.onResult(
                                    listOf(CenterMovie("section_old")) + movies.data,
                                    null,
                                    2
                                )
                            }, {
                                updateState(State.ERROR)
                                // Retry reruns the whole initial load, including both requests,
                                // not only the one that failed.
                                setRetry(Action { loadInitial(params, callback) })
                            }
                        )
                    )
                },
                {
                    updateState(State.ERROR)
                    setRetry(Action { loadInitial(params, callback) })
                }
            )
        )
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CenterMovie>
    ) {

        // With totalPageCount 5, keys 2 to 5 load normally. Key 6 only sets DONE and never calls
        // the callback, which ends paging.
        if (params.key > totalPageCount) {
            updateState(State.DONE)
            return
        } else updateState(State.LOADING)

        compositeDisposable.add(
            proxyEndpoint!!.getCenterMovies(movieReleaseType, 2, params.key).subscribe(
                { movies ->
                    updateState(State.DONE)
                    // The next key is always the current key plus one. Whether there are more
                    // pages is checked only on the next call.
                    callback.onResult(movies.data, params.key + 1)
                },
                {
                    updateState(State.ERROR)
                    setRetry(Action { loadAfter(params, callback) })
                }
            )
        )
    }

    /**
     * Loading starts at key 1 and only moves forward, so there is no earlier page to load.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CenterMovie>
    ) { /*do nothing*/
    }
}
