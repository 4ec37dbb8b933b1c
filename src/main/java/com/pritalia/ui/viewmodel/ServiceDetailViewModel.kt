/*
 * Fetches a single service's detail from the proxy API by id and exposes its data through
 * serviceDetailLiveData, or State.ERROR through status when the request fails. The request is
 * tracked in a CompositeDisposable that onCleared disposes.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterServiceDetail
import com.prinedor.proxyclient.model.remote.CenterServiceDetailInformation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ServiceDetailViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    var status = MutableLiveData<State>()
    var serviceDetailLiveData = MutableLiveData<CenterServiceDetailInformation>()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadServiceDetail(serviceId: String) {
        // The !! throws a NullPointerException before any request is made if
        // ProxyClient.apiEndpoint is null.
        val apiEndpoint = ProxyClient.apiEndpoint!!
        // Each call adds a new subscription, so repeated calls with different ids can each post a
        // detail, in whatever order the responses arrive.
        compositeDisposable.add(
            apiEndpoint.getCenterServiceById(serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { detail: CenterServiceDetail ->
                        serviceDetailLiveData.postValue(detail.data)
                    },
                    {
                        Log.e("NOT WORKING", it.localizedMessage ?: "No message")
                        status.postValue(State.ERROR)
                    }
                )
        )
    }
}
