/*
 * Fetches one movie's details and the theater information from the proxy API with RxJava, running
 * each request on the IO scheduler and delivering results on the main thread into LiveData that
 * the screen observes. Both subscriptions go into one CompositeDisposable, which is disposed when
 * the ViewModel is cleared so pending requests stop delivering. Only the movie request reports
 * failure, through status.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterMovieDetailInformation
import com.prinedor.proxyclient.model.remote.CenterTheaterInformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MovieDetailViewModel : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    var movieDetailLiveData: MutableLiveData<CenterMovieDetailInformation> =
        MutableLiveData()
    var cinemaLiveData: MutableLiveData<CenterTheaterInformation> =
        MutableLiveData()
    var status: MutableLiveData<State> = MutableLiveData()

    /**
     * Each call starts a new request and keeps earlier ones running, so two quick calls can post
     * results in either order and the last to finish wins.
     */
    fun loadMovieDetail(movieId: String) {
        compositeDisposable.add(
            ProxyClient.getApiEndpoint()!!.getCenterMovieDetail(movieId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    movieDetailLiveData.postValue(it.data)
                }, {
                    Log.e("NOT WORKING", it.localizedMessage ?: "No message")
                    // Success never sets status, so this method only ever sets ERROR.
                    status.postValue(State.ERROR)
                })
        )
    }

    fun loadTheaterInfo() {
        compositeDisposable.add(
            ProxyClient.getApiEndpoint()!!.getCenterTheater()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cinemaLiveData.postValue(it.data)
                }, {
                    // Errors are ignored
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose, anything later added to the container is disposed at once, so load calls
        // made after this do nothing.
        compositeDisposable.dispose()
    }
}
