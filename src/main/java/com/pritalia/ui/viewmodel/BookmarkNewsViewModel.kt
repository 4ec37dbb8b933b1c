/*
 * Fetches bookmarked news on an IO thread, sorts the items by title on the main thread and
 * publishes them through newsLiveData. Failures are only logged, so the LiveData keeps its
 * previous value. Each load's subscription stays in compositeDisposable until onCleared disposes
 * it.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNews
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BookmarkNewsViewModel : ViewModel() {

    private val pageSize = 1
    private val bigLimitSize = 1000

    private var compositeDisposable = CompositeDisposable()

    var newsLiveData: MutableLiveData<List<CenterNews>> = MutableLiveData<List<CenterNews>>()

    fun loadBookmarkNewsList(newsId: String?) {
        val newsList = mutableListOf<CenterNews>()
        // Throws if ProxyClient.apiEndpoint is null. Each call adds a new subscription, so
        // overlapping loads each post their own list.
        compositeDisposable.add(ProxyClient.apiEndpoint!!
            .getCenterNews("", bigLimitSize, pageSize, newsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                newsList.addAll(res.data)
                // runBlocking returns only after the launched sort has run. For example, titles
                // ["b","a"] end as ["a","b"].
                runBlocking {
                    launch {
                        if (newsList.size > 1) newsList.sortBy { it.title }
                    }
                    newsLiveData.postValue(newsList)
                }
            }, {
                Log.e("NOT WORKING", it.localizedMessage ?: "No message")
            }))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops any response still in flight, so it cannot post after the ViewModel is
        // gone.
        compositeDisposable.dispose()
    }

}
