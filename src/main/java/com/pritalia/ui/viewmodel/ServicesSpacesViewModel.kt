/*
 * Fetches the stores and the restaurants of one main category in parallel and merges them into a
 * single list for the UI. loadRetailersByCategory builds both requests and zips them. The zipped
 * request runs on the IO scheduler and is observed on the main thread. Its subscription is kept in
 * a CompositeDisposable that onCleared disposes.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.stores.RetailerTypeEnum
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterRetailer
import com.prinedor.proxyclient.model.remote.CenterRetailersRes
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Loads stores and restaurants for one main category and publishes them together through
 * retailersLiveData.
 * Failures are reported through status.
 */
class ServicesSpacesViewModel : ViewModel() {
    /**
     * Holds every running subscription so that onCleared can cancel them together. Once it is
     * disposed, anything added to it later is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Receives a list only when both requests succeed.
     */
    var retailersLiveData: MutableLiveData<List<CenterRetailer>> = MutableLiveData()
    /**
     * Only ever set to State.ERROR here, and no success state is posted.
     */
    var status: MutableLiveData<State> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        // Stops pending requests from posting into LiveData after the ViewModel is cleared.
        compositeDisposable.dispose()
    }

    fun loadRetailersByCategory(categoryId: String) {
        // Asks for up to 1000 stores on page 1 with onlyNew=false. The null custom and filter
        // values and the defaulted ids are not sent.
        val loadRetailer: Single<CenterRetailersRes> =
            ProxyClient.getApiEndpoint()!!.getCenterRetailers(
                1000,
                1,
                RetailerTypeEnum.STORE.label,
                categoryId,
                false,
                null,
                null
            )
        val loadRestaurant: Single<CenterRetailersRes> =
            ProxyClient.getApiEndpoint()!!
                .getCenterRetailers(1000, 1, RetailerTypeEnum.RESTAURANT.label, categoryId, false, null, null)
        // Both lists are published as one, the stores before the restaurants.
        compositeDisposable.add(
            Single.zip(loadRetailer, loadRestaurant, BiFunction { stores: CenterRetailersRes, restaurants: CenterRetailersRes ->
                stores.data + restaurants.data
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { retailers: List<CenterRetailer> ->
                        retailersLiveData.postValue(retailers)
                    },
                    {
                        // A failure of either request publishes no list.
                        status.postValue(State.ERROR)
                        // A null message is replaced so that Log.e always receives a non-null
                        // string.
                        Log.e("Error fetching retailer", it.localizedMessage ?: "No message")
                    }
                ))
    }
}
