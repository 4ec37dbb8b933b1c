/*
 * Feeds a PagedList with retailers of one type, narrowed by category and filter when given,
 * fetched page by page from the proxy endpoint. state tells the screen whether a load is running,
 * done or failed. The page size and page count come from the first response, and later loads step
 * through page numbers until that count is passed. A failed load becomes the retry action, and a
 * success clears it.
 */
package com.pritalia.datas.datasource.retailer

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterRetailer

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * Pages of the retailers of one type (store, restaurant or establishment), of one main category
 * when categoryId is set and matching filter when it is set. Keys are page numbers; every page is
 * asked with the size of the initial load, so pages never overlap.
 */
class RetailerDataSource(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable,
    private val retailerType: String,
    private val categoryId: String?,
    private val filter: String?
) : PageKeyedDataSource<Int, CenterRetailer>() {

    /**
     * The failed load, replayed by retry(); it is cleared on every success.
     */
    private var retryCompletable: Completable? = null

    var state: MutableLiveData<State> = MutableLiveData()

    /**
     * Read by loadAfter and written only by loadInitial. With totalPages 4, keys 2, 3 and 4 load
     * and key 5 stops.
     */
    var totalPageCount: Int = 1

    private var pageLimit: Int = 10

    /**
     * Subscribes on the io scheduler, so the repeated load starts off the main thread. With no
     * stored failure it does nothing.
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

    /**
     * postValue is used because loads can finish on any thread.
     */
    private fun updateState(state: State) {
        this.state.postValue(state)
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CenterRetailer>
    ) {
        updateState(State.LOADING)
        // The limit chosen by the first load is kept for every page. A first load of 30 makes page
        // 3 hold items 61 to 90.
        pageLimit = params.requestedLoadSize

        compositeDisposable.add(
            proxyEndpoint!!.getCenterRetailers(pageLimit, 1, retailerType, categoryId, false, filter = filter).subscribe(
                { res ->
                    totalPageCount = res.meta.pagination.totalPages
                    updateState(State.DONE)
                    setRetry(null)
                    // No previous key is given, so loadBefore stays unused; the next key is 2.
                    callback.onResult(res.data, null, 2)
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
        callback: LoadCallback<Int, CenterRetailer>
    ) {
        // Past the last page there is nothing more to load.
        if (params.key > totalPageCount) {
            updateState(State.DONE)
            // The callback is not called, so the list stops growing at the last page.
            return
        } else updateState(State.LOADING)

        compositeDisposable.add(
            proxyEndpoint!!.getCenterRetailers(pageLimit, params.key, retailerType, categoryId, false, filter = filter).subscribe(
                { res ->
                    updateState(State.DONE)
                    setRetry(null)
                    callback.onResult(res.data, params.key + 1)
                },
                {
                    updateState(State.ERROR)
                    // Keeps the same key and callback, so a retry re-asks the failed page for the
                    // same list.
                    setRetry(Action { loadAfter(params, callback) })
                }
            )
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CenterRetailer>
    ) { /*do nothing*/
    }
}
