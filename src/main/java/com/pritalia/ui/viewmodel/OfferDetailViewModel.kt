/*
 * Loads the detail of one center offer by its id and publishes it in offerDetailLiveData, or posts
 * ERROR to status if the request fails. The call runs on the IO scheduler with results delivered
 * on the main thread. Its subscription is disposed when the view model is cleared, which stops a
 * late response from being delivered.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterOffer
import com.prinedor.proxyclient.model.remote.CenterOfferDetailRes

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class OfferDetailViewModel : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    var offerDetailLiveData = MutableLiveData<CenterOffer>()
    var status = MutableLiveData<State>()

    /**
     * Each call adds a new subscription without cancelling earlier ones, and all of them post to
     * the same LiveData, so observers keep whichever response arrives last.
     */
    fun loadOfferDetail(offerId: String) {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterOfferDetail(offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CenterOfferDetailRes> {
                    override fun accept(res: CenterOfferDetailRes) {
                        offerDetailLiveData.postValue(res.data)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        Log.e("NOT WORKING", t.localizedMessage ?: "No message");
                        status.postValue(State.ERROR)
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
