/*
 * Requests the center schedule from the proxy API on an IO thread and publishes it through
 * schedulesLiveData, or sets status to State.ERROR if the call fails; onCleared disposes the
 * subscription.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterSchedule
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CenterInfoViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    @JvmField var schedulesLiveData = MutableLiveData<CenterSchedule>()
    var status = MutableLiveData<State>()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadSchedules() {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterSchedule()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // postValue is needed here because this callback runs on the IO scheduler,
                        // not on the main thread.
                        schedulesLiveData.postValue(it.data)
                    }, {
                        status.postValue(State.ERROR)
                    })
        )
    }
}
