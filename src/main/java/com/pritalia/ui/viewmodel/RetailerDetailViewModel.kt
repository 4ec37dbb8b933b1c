/*
 * Loads four independent parts of a retailer screen: the retailer itself, its news, its offers and
 * related retailers. Each part has its own call that posts into its own LiveData. All calls share
 * one CompositeDisposable, so they can run in any order or at the same time, and any pending ones
 * are disposed in onCleared. Only a failed detail request sets status to State.ERROR. The other
 * three only log their failures and leave their LiveData unchanged.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNews
import com.prinedor.proxyclient.model.remote.CenterOffer
import com.prinedor.proxyclient.model.remote.CenterRelatedRetailer
import com.prinedor.proxyclient.model.remote.CenterRetailerDetail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RetailerDetailViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    @JvmField var retailerDetailLiveData: MutableLiveData<CenterRetailerDetail> = MutableLiveData()
    @JvmField var newsRetailerLiveData: MutableLiveData<List<CenterNews>> = MutableLiveData()
    @JvmField var offersRetailerLiveData: MutableLiveData<List<CenterOffer>> = MutableLiveData()
    @JvmField var relatedRetailerLiveData: MutableLiveData<List<CenterRelatedRetailer>> = MutableLiveData()

    @JvmField var status: MutableLiveData<State> = MutableLiveData()

    /**
     * Disposing here cancels any of the four requests still in flight, so their callbacks no
     * longer post into this ViewModel's LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadRetailerDetail(retailerId: String) {
        // Results already arrive on the main thread, yet postValue still queues the update instead
        // of setting it at once.
        compositeDisposable.add(ProxyClient.getApiEndpoint()!!
            .getCenterRetailerById(retailerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                retailerDetailLiveData.postValue(it.data)
            }, {
                status.postValue(State.ERROR)
                Log.e("NOT WORKING", it.localizedMessage ?: "No message")
            })
        )
    }

    /**
     * A failure here is only logged and status is untouched, so observers keep whatever news list
     * was posted before, or none.
     */
    fun loadNewsByRetailer(retailerId: String) {
        compositeDisposable.add(ProxyClient.getApiEndpoint()!!
            .getCenterNews(null, 100, 1, null, retailerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                newsRetailerLiveData.postValue(it.data)
            }, {
                Log.e("NOT WORKING", it.localizedMessage ?: "No message")
            })
        )
    }

    fun loadOffersByRetailer(retailerId: String) {
        compositeDisposable.add(ProxyClient.getApiEndpoint()!!.getCenterOffers(null, retailerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Flatten the offers of every operation into a single list
                val mergedList = mutableListOf<CenterOffer>()
                // Operations whose items is null are skipped; for example, operations holding [a,
                // b], null and [c] give [a, b, c], and a response without operations posts an
                // empty list.
                it.data.items.forEach { operation ->
                    operation.items?.let { it1 ->
                        mergedList.addAll(it1)
                    }
                }
                offersRetailerLiveData.postValue(mergedList)
            }, {
                Log.e("NOT WORKING", it.localizedMessage ?: "No message")
            })
        )
    }

    fun loadRelatedByRetailer(retailerId: String) {
        compositeDisposable.add(ProxyClient.getApiEndpoint()!!
            .getCenterRetailerRelatedById(retailerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                relatedRetailerLiveData.postValue(it.data)
            }, {
                Log.e("NOT WORKING", it.localizedMessage ?: "No message")
            })
        )
    }
}
