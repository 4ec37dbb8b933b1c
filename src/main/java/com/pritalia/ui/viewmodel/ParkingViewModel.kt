/*
 * Fetches the parking list on each loadParking call and exposes it through parkingLiveData,
 * reporting failures as State.ERROR on status; the request is disposed when the ViewModel is
 * cleared.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterParking

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ParkingViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    @JvmField var parkingLiveData: MutableLiveData<List<CenterParking>> = MutableLiveData()

    @JvmField var status: MutableLiveData<State> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadParking() {

        // Without observeOn, both callbacks run on an io thread, so postValue is used to hand each
        // value to the main thread.
        compositeDisposable.add(ProxyClient.getApiEndpoint()!!
            .getCenterParking()
            .subscribeOn(Schedulers.io())
            .subscribe({
                parkingLiveData.postValue(it.data)
            }, {
                status.postValue(State.ERROR)
            })
        )
    }
}
