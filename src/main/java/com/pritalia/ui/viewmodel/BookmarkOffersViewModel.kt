/*
 * Fetches bookmarked offers on an IO thread and flattens the item lists of every returned group
 * into one list. The list is sorted by title and posted to offersLiveData on the main thread.
 * Errors are only logged, leaving the previous value in place. onCleared disposes any pending
 * subscription.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterOffer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BookmarkOffersViewModel : ViewModel() {

    private var compositeDisposable = CompositeDisposable()

    var offersLiveData: MutableLiveData<List<CenterOffer>> = MutableLiveData<List<CenterOffer>>()

    fun loadBookmarkOfferList(offerId: String?) {
        val offerList = mutableListOf<CenterOffer>()
        compositeDisposable.add(ProxyClient.apiEndpoint!!
            .getCenterOffers(offerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) // Use the result on the main thread
            .subscribe({ res ->
                res.data.items.map { op ->
                    op.items?.let {
                        offerList.addAll(it)
                    }
                }
                runBlocking {
                    launch {
                        if (offerList.size > 1) offerList.sortBy { it.title }
                    }
                    offersLiveData.postValue(offerList)
                }
            }, {
                Log.e("NOT WORKING", it.localizedMessage ?: "No message")
            }))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending request from delivering its result after the ViewModel is cleared.
        compositeDisposable.dispose()
    }

}
