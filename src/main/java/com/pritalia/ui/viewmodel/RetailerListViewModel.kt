/*
 * Drives a retailer list screen in two ways: a paged list from RetailerDataSourceFactory, and
 * one-shot loads that merge several getCenterRetailers responses into one flat list with section
 * labels. initDataSource must run before state, retry or listIsEmpty are used, because those read
 * lateinit fields. retailerCategoryId and searchFilterParam are only read when initDataSource
 * builds the factory, so changing them later needs another initDataSource call. The loads publish
 * to retailerAllListLiveData, retailerCategoryLiveData or status with postValue, and every
 * subscription is tracked in compositeDisposable, which onCleared disposes.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.pritalia.datas.datasource.retailer.RetailerDataSource
import com.pritalia.datas.datasource.retailer.RetailerDataSourceFactory
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterRetailer
import com.prinedor.proxyclient.model.remote.CenterRetailersRes
import com.prinedor.proxyclient.model.remote.RetailerCategory

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class RetailerListViewModel(val retailerType: String) : ViewModel() {

    /**
     * Holds every subscription made here and is also handed to the data source factory; onCleared
     * disposes it.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    var searchFilterParam: String? = null
    var retailerCategoryId: String? = null
    private val pageSize = 5

    lateinit var dataSourceFactory: RetailerDataSourceFactory
    lateinit var retailerListLiveData: LiveData<PagedList<CenterRetailer>>
    var retailerAllListLiveData: MutableLiveData<List<CenterRetailer>> = MutableLiveData()
    var retailerCategoryLiveData: MutableLiveData<RetailerCategory> = MutableLiveData()

    var status: MutableLiveData<State> = MutableLiveData()
    /**
     * switchMap follows whichever data source the factory currently exposes, so a replacement data
     * source moves this stream to its state.
     */
    val state: LiveData<State>
        get() = dataSourceFactory.retailerListDataSourceLiveData.switchMap(
            RetailerDataSource::state
        )

    /**
     * Counts the leading new and personalized rows that sit ahead of the alphabetical rows in the
     * last merged list, and stays 0 when a category filter was given.
     */
    var touchPointsOffset: Int = 0

    fun initDataSource() {
        dataSourceFactory = RetailerDataSourceFactory(
            ProxyClient.getApiEndpoint(), compositeDisposable, retailerType, retailerCategoryId, searchFilterParam
        )
        // With pageSize 5 the first load asks for 10 items and each later page for 5. Placeholders
        // are off, so the list holds only loaded rows.
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize * 2)
            .setEnablePlaceholders(false)
            .build()
        retailerListLiveData = LivePagedListBuilder(dataSourceFactory, config).build()

        // retry acts only if the factory already holds a data source. Otherwise the null-safe call
        // in retry makes it do nothing.
        retry()
    }

    /*
     * Retries the failed api call of the current retailer data source
     */
    fun retry() {
        val listing = dataSourceFactory.retailerListDataSourceLiveData.value

        listing?.retry()
    }

    fun listIsEmpty(): Boolean {
        // A list that has not produced a value yet counts as empty.
        return retailerListLiveData.value?.isEmpty() ?: true
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadAllRetailers(
        newStoresSectionTitle: String,
        categoryId: String?,
        appendSignInBlock: Boolean? = false
    ) {
        // Reset before the request, so a filtered or failed load leaves 0 rather than the previous
        // count.
        touchPointsOffset = 0
        // zip emits only when both requests succeed and fails as a whole if either fails. The
        // first passes no category and the second passes categoryId, and the positional boolean
        // arguments also differ between them.
        compositeDisposable.add(
            Single.zip(
                ProxyClient.getApiEndpoint()?.getCenterRetailers(
                    400, 1, retailerType, null, true
                ),
                ProxyClient.getApiEndpoint()?.getCenterRetailers(
                    1000, 1, retailerType, categoryId, false
                ),
                BiFunction { newlyAdded: CenterRetailersRes, unfiltered: CenterRetailersRes ->
                    addSectionDetailToStores(unfiltered.data)

                    // A category filter drops the "new" and personalized sections entirely, so
                    // touchPointsOffset stays 0 and only the unfiltered list is posted.
                    if (categoryId == null) {
                        newlyAdded.data.forEach {
                            it.sectionName = newStoresSectionTitle
                            it.sectionScrolled = newStoresSectionTitle
                            if (appendSignInBlock == true) {
                                it.isPlaceHolderForSignInBlock = true
                            }
                        }
                        // With no new stores, the sign-in placeholder moves to the first
                        // alphabetical store so it still shows once. For example,
                        // appendSignInBlock true and an empty new list flags unfiltered[0].
                        if (newlyAdded.data.isEmpty()) {
                            unfiltered.data.firstOrNull()?.isPlaceHolderForSignInBlock = appendSignInBlock == true
                        }
                        // touchPointsOffset counts the leading non-alphabetical rows of this load.
                        touchPointsOffset += newlyAdded.data.size
                        // New stores come first, then the alphabetical ones. For example, 3 new
                        // and 40 others give 43 rows with touchPointsOffset 3.
                        retailerAllListLiveData.postValue((newlyAdded.data + unfiltered.data))
                    } else {
                        retailerAllListLiveData.postValue(unfiltered.data)
                    }
                }
            )
                .onErrorReturn {
                    // Errors from either request or the combiner become an ERROR status here, so
                    // the later error handlers normally receive nothing.
                    status.postValue(State.ERROR)
                    Log.e("Error loadSearchListMap", it.localizedMessage ?: "No message")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnError {
                    Log.e("Error fetching offers", it.localizedMessage ?: "No message")
                }
                .subscribe({
                }, {
                    Log.e("Error fetching offers", it?.localizedMessage ?: "No message")
                })
        )
    }

    /**
     * Works like loadAllRetailers, but zips in a third request for personalized stores that is
     * placed ahead of the new stores.
     */
    fun loadAllRetailersWithCustom(
        newStoresSectionTitle: String,
        personalizedStoresSectionTitle: String,
        categoryId: String?,
        appendSignInBlock: Boolean? = false
    ) {
        touchPointsOffset = 0
        compositeDisposable.add(
            Single.zip(
                ProxyClient.getApiEndpoint()?.getCenterRetailers(
                    1000, 1, retailerType, null, false, true
                ),
                ProxyClient.getApiEndpoint()?.getCenterRetailers(
                    400, 1, retailerType, null, true
                ),
                ProxyClient.getApiEndpoint()?.getCenterRetailers(
                    1000, 1, retailerType, categoryId, false
                ),
                Function3 { customChoices: CenterRetailersRes, newlyAdded: CenterRetailersRes, unfiltered: CenterRetailersRes ->
                    addSectionDetailToStores(unfiltered.data)

                    if (categoryId == null) {
                        newlyAdded.data.forEach {
                            it.sectionName = newStoresSectionTitle
                            it.sectionScrolled = newStoresSectionTitle
                            if (appendSignInBlock == true) {
                                it.isPlaceHolderForSignInBlock = true
                            }
                        }
                        if (newlyAdded.data.isEmpty()) {
                            unfiltered.data.firstOrNull()?.isPlaceHolderForSignInBlock = appendSignInBlock == true
                        }
                        touchPointsOffset += newlyAdded.data.size
                        // isCustom marks the personalized rows apart from the new ones, which
                        // share the same placeholder logic.
                        customChoices.data.forEach {
                            it.sectionName = personalizedStoresSectionTitle
                            it.sectionScrolled = personalizedStoresSectionTitle
                            it.isCustom = true
                        }
                        touchPointsOffset += customChoices.data.size

                        // The order is personalized, then new, then alphabetical.
                        // touchPointsOffset is the sum of the first two sizes, for example 2
                        // personalized and 3 new give 5.
                        retailerAllListLiveData.postValue((customChoices.data + newlyAdded.data + unfiltered.data))
                    } else {
                        retailerAllListLiveData.postValue(unfiltered.data)
                    }
                }
            )
                .onErrorReturn {
                    status.postValue(State.ERROR)
                    Log.e("Error loadSearchListMap", it.localizedMessage ?: "No message")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnError {
                    Log.e("Error fetching offers", it.localizedMessage ?: "No message")
                }
                .subscribe({
                }, {
                    Log.e("Error fetching offers", it?.localizedMessage ?: "No message")
                })
        )
    }

    fun getRetailerCategoryById(id: String) {
        compositeDisposable.add(
            ProxyClient.getApiEndpoint()!!.getCenterRetailersCategories(
                retailerType, id, 1000, 1
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Only the first category in the response is published, and an empty
                        // response is reported as ERROR.
                        if (it.data.isNotEmpty()) retailerCategoryLiveData.postValue(it.data[0])
                        else status.postValue(State.ERROR)
                    }, {
                        status.postValue(State.ERROR)
                    })
        )
    }

    /**
     *  Adds the section name to the stores to visualize the sections in the app
     */
    private fun addSectionDetailToStores(stores: List<CenterRetailer>) {
        stores.forEach {
            // Clears any earlier sign-in flag first, so only the row that the loaders pick
            // afterwards carries it.
            it.isPlaceHolderForSignInBlock = false
            // The section header is the first character in upper case, for example "acme" gives
            // "A". A null or empty name throws here.
            it.sectionName = it.name!!.substring(0, 1).uppercase()
            it.sectionScrolled = it.name!!.substring(0, 1).uppercase()
        }
    }
}
