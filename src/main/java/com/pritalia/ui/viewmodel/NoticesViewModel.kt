/*
 * Fetches the center notices through the proxy client's API endpoint and publishes them in
 * noticesLiveData. If the request fails, status is set to ERROR instead. The request runs on the
 * IO scheduler and its callbacks on the main thread. The subscription stays in a
 * CompositeDisposable until the view model is cleared.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNotices
import com.prinedor.proxyclient.model.remote.CenterNoticesRes

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class NoticesViewModel : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    var noticesLiveData = MutableLiveData<CenterNotices>()
    var status = MutableLiveData<State>()

    fun loadNotices() {
        // The non-null assertion on apiEndpoint throws at call time if the endpoint is unset,
        // before anything is subscribed.
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterNotices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CenterNoticesRes>{
                    override fun accept(res: CenterNoticesRes) {
                        noticesLiveData.postValue(res.data)
                    }
                }, object : Consumer<Throwable>{
                    override fun accept(t: Throwable) {
                        Log.e("NOT WORKING", t.localizedMessage ?: "No message");
                        status.postValue(State.ERROR)
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels a request still in flight, so neither LiveData is posted to after the
        // view model is gone.
        compositeDisposable.dispose()
    }
}
