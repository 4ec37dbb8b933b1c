/*
 * Feeds a PagedList with service categories, each filled with its services before its page is
 * delivered. loadPage makes one categories request and then one services request per category, so
 * a page of 10 categories costs 11 requests. loadInitial and loadAfter subscribe to loadPage and
 * report LOADING, DONE or ERROR through state. A failure of any of these requests fails the whole
 * page, and the stored retry reloads that page starting from the categories request.
 */
package com.pritalia.datas.datasource.service

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.CenterServiceCategories
import com.prinedor.proxyclient.model.remote.ServiceCategory

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * Pages of the service categories, each with its services in nestedServices. Keys are page
 * numbers; every page is asked with the size of the initial load, so pages never overlap.
 */
class ServicesDataSource(
    private val proxyEndpoint: ApiEndpoint?,
    private val compositeDisposable: CompositeDisposable
) : PageKeyedDataSource<Int, ServiceCategory>() {

    /**
     * Holds the load to repeat after a failure; every success sets it back to null.
     */
    private var retryCompletable: Completable? = null

    var state: MutableLiveData<State> = MutableLiveData()

    /**
     * Comes from the categories pagination of page 1 only. Services pagination never affects it.
     */
    var totalPageCount: Int = 1

    private var pageLimit: Int = 10

    fun retry() {
        // Runs the stored load on the io scheduler, which repeats both the categories request and
        // the services requests of the failed page.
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
     * Uses postValue, because the nested requests may finish on any thread.
     */
    private fun updateState(state: State) {
        this.state.postValue(state)
    }

    /**
     * One page of categories, then the services of each category (all of them, in one request per
     * category), the categories keeping their order.
     */
    private fun loadPage(page: Int): Single<Pair<CenterServiceCategories, List<ServiceCategory>>> =
        proxyEndpoint!!.getCenterServiceCategories(pageLimit, page).flatMap { res ->
            Observable.fromIterable(res.data)
                .concatMapSingle { category ->
                    proxyEndpoint.getCenterServices(MAX_SERVICES, 1, category.id).map { services ->
                        category.nestedServices = services.data
                        // The fetched category object itself carries its services, so the list
                        // given to paging holds the filled-in categories.
                        category
                    }
                }
                .toList()
                .map { categories -> Pair(res, categories as List<ServiceCategory>) }
        }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ServiceCategory>
    ) {
        updateState(State.LOADING)
        // Every later page reuses this limit for its categories request. A first load of 30 makes
        // page 2 start at category 31.
        pageLimit = params.requestedLoadSize

        compositeDisposable.add(
            loadPage(1).subscribe(
                { (res, categories) ->
                    totalPageCount = res.meta.pagination.totalPages
                    updateState(State.DONE)
                    setRetry(null)
                    // There is no previous key, so loadBefore is never used; the next key is page
                    // 2.
                    callback.onResult(categories, null, 2)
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
        callback: LoadCallback<Int, ServiceCategory>
    ) {
        // Past the last page there is nothing more to load.
        if (params.key > totalPageCount) {
            updateState(State.DONE)
            // Returns without calling the callback, so no page past the count is appended.
            return
        } else updateState(State.LOADING)

        compositeDisposable.add(
            loadPage(params.key).subscribe(
                { (_, categories) ->
                    updateState(State.DONE)
                    setRetry(null)
                    callback.onResult(categories, params.key + 1)
                },
                {
                    updateState(State.ERROR)
                    // Keeps the same key and callback, so a retry refetches the whole failed page
                    // for the same list.
                    setRetry(Action { loadAfter(params, callback) })
                }
            )
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ServiceCategory>
    ) { /*do nothing*/
    }

    /**
     * Only page 1 of services is asked. A category with more than MAX_SERVICES services therefore
     * gets only its first MAX_SERVICES.
     */
    companion object {
        /** Services asked per category: all of them. */
        private const val MAX_SERVICES = 1000
    }
}
