/*
 * Requests store and restaurant retailers from the proxy API as two Singles and joins them with
 * Single.zip. The zip function merges both lists, sorts them case-insensitively by name and posts
 * the result to retailerAllListLiveData itself, so the final success callback has nothing to do.
 * If either request fails, State.ERROR is posted to status and the error is logged. The
 * subscription is held in compositeDisposable.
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class LinePassViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    var retailerAllListLiveData = MutableLiveData<List<CenterRetailer>>()

    var status = MutableLiveData<State>()

    /**
     * loadAllRetailers:
     *
     * Load stores and restaurants and post them merged, sorted by name
     */
    fun loadAllRetailers() {
        // This is null when ProxyClient.apiEndpoint is unset, and the !! at the zip then throws
        // before either request is subscribed.
        val retailersSource: Single<CenterRetailersRes>? = ProxyClient.apiEndpoint?.getCenterRetailers(
            1000,
            1,
            RetailerTypeEnum.STORE.label,
            null,
            false
        )
        val restaurantSource: Single<CenterRetailersRes>? = ProxyClient.apiEndpoint?.getCenterRetailers(
            1000,
            1,
            RetailerTypeEnum.RESTAURANT.label,
            null,
            false
        )

        // zip waits for both requests to succeed; if either one fails, the combiner never runs and
        // the error goes to onErrorReturn.
        compositeDisposable.add(
            Single.zip(
                retailersSource!!,
                restaurantSource!!,
                { retailersRes, restaurantRes ->
                    val retailersAndRestaurants: MutableList<CenterRetailer> = mutableListOf()
                    retailersAndRestaurants.addAll(retailersRes.data)
                    retailersAndRestaurants.addAll(restaurantRes.data)

                    // Names are lowercased before comparison and null names sort first, so the
                    // names null, "bravo" and "Alpha" come out as null, "Alpha", "bravo".
                    val sortedList = retailersAndRestaurants.sortedBy { it.name?.lowercase(Locale.getDefault()) }
                    retailerAllListLiveData.postValue(sortedList)
                })
            .onErrorReturn {
                // The error is turned into a normal result after it is flagged, so the success
                // branch runs further down instead of the error handlers.
                status.postValue(State.ERROR)
                Log.e("Error loadSearchListMap", it.localizedMessage ?: "No message")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .doOnError {
                status.postValue(State.ERROR)
                Log.e("Error fetching offers", it.localizedMessage ?: "No message")
            }
            .subscribe(
                {
                    // The result is already posted from the zip function
                }, {

                    Log.e("Error fetching offers", it?.localizedMessage ?: "No message")
                })
        )
    }

}
