/*
 * Loads one news item and its related offers from the proxy API and exposes them through LiveData
 * for a screen to observe. Each load subscribes on the IO scheduler and delivers on the main
 * thread. Every subscription is added to one CompositeDisposable, which onCleared disposes so
 * pending requests stop delivering. Detail failures post State.ERROR to status, while offer
 * failures are only logged. The two load methods are independent and can be called in any order
 * after construction.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNewsDetail
import com.prinedor.proxyclient.model.remote.CenterOffer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class NewsDetailViewModel() : ViewModel() {
    /**
     * Assigned in init, so results from loadNewsOfferList can be posted at any time.
     */
    lateinit var offersLiveData: MutableLiveData<List<CenterOffer>>
    private var compositeDisposable = CompositeDisposable()
    lateinit var newsDetailLiveData: MutableLiveData<CenterNewsDetail>
    lateinit var status: MutableLiveData<State>

    init {
        newsDetailLiveData = MutableLiveData()
        offersLiveData = MutableLiveData()
        status = MutableLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        // Fresh instances replace the offer and status LiveData, so anything still holding the old
        // objects gets no further values from them.
        offersLiveData = MutableLiveData()
        status = MutableLiveData()
    }

    fun loadNewsDetail(newsId: String) {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterNewsById(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    newsDetailLiveData.postValue(data.data)
                },
                    { throwable ->
                        Log.e("NOT WORKING", throwable.localizedMessage ?: "No message")
                        status.postValue(State.ERROR)
                    })
        )
    }


    fun loadNewsOfferList(offerId: String?) {
        // The list is built for each call, so separate requests never share it; a nested entry
        // whose items is null adds nothing.
        val tempList = mutableListOf<CenterOffer>()
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterOffers(offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.data.items.map {
                        it.items?.let { one -> tempList.addAll(one) }
                    }

                    // runBlocking returns only after the launched sort has finished, and lists of
                    // zero or one element skip sorting.
                    runBlocking {
                        launch {
                            if (tempList.size > 1) {
                                tempList.sortBy { item ->
                                    item.title
                                }
                            }
                        }

                        offersLiveData.postValue(tempList)
                    }
                }, { error ->
                    Log.e("NOT WORKING", error.localizedMessage ?: "No message")
                })
        )
    }
}
