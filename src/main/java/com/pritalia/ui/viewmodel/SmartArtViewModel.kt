/*
 * Loads the full smart art list from the API and either publishes it whole or picks one artwork
 * from it by id. Both loaders call the same endpoint on the IO scheduler and publish with
 * postValue, which delivers to observers on the main thread. Errors go to status.
 */
package com.pritalia.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.Artwork
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SmartArtViewModel : ViewModel() {

    /**
     * Disposed in onCleared so that requests still in flight stop delivering once the ViewModel is
     * gone.
     */
    private val compositeDisposable = CompositeDisposable()

    var artworksListLiveData: MutableLiveData<List<Artwork>> = MutableLiveData()
    var artworkLiveData: MutableLiveData<Artwork> = MutableLiveData()
    /**
     * Only ever set to State.ERROR in this class.
     */
    var status: MutableLiveData<State> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()

        this.compositeDisposable.dispose()
    }

    fun loadSmartArts() {
        val mLoadMovies = ProxyClient.getApiEndpoint()!!.getCenterSmartArt()

        compositeDisposable.add(
            mLoadMovies
                .subscribeOn(Schedulers.io())
                .subscribe({ artworksLiveData ->
                    artworksListLiveData.postValue(artworksLiveData.data)
                }, {
                    status.postValue(State.ERROR)
                })
        )
    }

    /**
     * Downloads the whole list and filters it on the client, because no per-id smart art endpoint
     * is called. If several artworks share the id, the first in list order is published.
     */
    fun loadSmartArtById(id: String) {
        val mLoadMovies = ProxyClient.getApiEndpoint()!!.getCenterSmartArt()

        compositeDisposable.add(
            mLoadMovies
                .subscribeOn(Schedulers.io())
                .subscribe({ artworksLiveData ->
                    val artworkLiveData = ArrayList<Artwork>()
                    for (artwork in artworksLiveData.data) {
                        if (artwork.id == id)
                            artworkLiveData.add(artwork)
                    }

                    // An unknown id is an error, like a failed request.
                    val artwork = artworkLiveData.firstOrNull()
                    if (artwork != null) {
                        this.artworkLiveData.postValue(artwork)
                    } else {
                        status.postValue(State.ERROR)
                    }
                }, {
                    status.postValue(State.ERROR)
                })
        )
    }
}
