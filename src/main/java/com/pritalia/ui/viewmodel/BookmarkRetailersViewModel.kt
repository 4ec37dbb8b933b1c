/*
 * Fetches retailers of one type for the given store ids from the proxy API, running the request on
 * an IO thread and handling the result on the main thread. A successful response is copied into a
 * list, sorted by name when it has more than one entry, and posted to retailersLiveData. Failures
 * are only logged, so observers see no change. The subscription stays in compositeDisposable until
 * onCleared disposes it.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterRetailer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BookmarkRetailersViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    var retailersLiveData = MutableLiveData<List<CenterRetailer>>()

    fun loadRetailerList(storeIds: String, retailerType: String) {
        // A new list is made on each call, so results from separate loads never mix.
        val retailerList = mutableListOf<CenterRetailer>()

        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterRetailers(
                100,
                1,
                retailerType,
                null,
                false,
                false,
                null,
                storeIds
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        retailerList.addAll(it.data)

                        runBlocking {
                            launch {
                                if (retailerList.size > 1) {
                                    retailerList.sortBy { r ->
                                        r.name
                                    }
                                }
                            }
                            retailersLiveData.postValue(retailerList)
                        }
                    }, { error ->
                        Log.e("NOT WORKING", error.localizedMessage ?: "No message")
                    })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still in flight, so its callback cannot reach this ViewModel once it
        // is cleared.
        compositeDisposable.dispose()
    }
}
