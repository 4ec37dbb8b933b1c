/*
 * Loads the search screen's data in two shapes by firing several proxy API requests in parallel
 * and combining them with Single.zip. loadSearchList gathers store and restaurant categories plus
 * store, restaurant and service lists into a SearchList. loadSearchListMap gathers full retailer
 * records, services, flattened offers with their categories, and smart art into a SearchListMap.
 * Results go out through the LiveData fields, and a failure posts State.ERROR to status. Each
 * subscription is held in a CompositeDisposable that onCleared disposes.
 */
package com.pritalia.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.stores.RetailerTypeEnum
import com.pritalia.ui.model.SearchList
import com.pritalia.ui.model.SearchListMap
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterOffer
import com.prinedor.proxyclient.model.remote.CenterOffersRes
import com.prinedor.proxyclient.model.remote.CenterRetailerCategories
import com.prinedor.proxyclient.model.remote.CenterRetailerFullRes
import com.prinedor.proxyclient.model.remote.CenterRetailersRes
import com.prinedor.proxyclient.model.remote.CenterServicesRes
import com.prinedor.proxyclient.model.remote.CenterSmartArt
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers

class SearchViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Only ever set to State.ERROR in this class; a successful load updates the list LiveData and
     * leaves status untouched.
     */
    var status = MutableLiveData<State>()
    var searchListLiveData = MutableLiveData<SearchList>()
    var searchListMapLiveData = MutableLiveData<SearchListMap>()

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any zip still waiting on a request, so its callback cannot post to
        // LiveData after the ViewModel is cleared.
        compositeDisposable.dispose()
    }

    fun loadSearchList() {
        // Each call only builds a Single and nothing is requested until the zip below is
        // subscribed; all five requests pass the same 1000 and 1 arguments.
        val stores = ProxyClient.apiEndpoint?.getCenterRetailersCategories(RetailerTypeEnum.STORE.label, null, 1000, 1)
        val restaurants = ProxyClient.apiEndpoint?.getCenterRetailersCategories(RetailerTypeEnum.RESTAURANT.label, null, 1000, 1)
        val listStore = ProxyClient.apiEndpoint?.getCenterRetailers(1000, 1, RetailerTypeEnum.STORE.label, null, false, null, null)
        val listRestaurants = ProxyClient.apiEndpoint?.getCenterRetailers(1000, 1, RetailerTypeEnum.RESTAURANT.label, null, false, null, null)
        val listServices = ProxyClient.apiEndpoint?.getCenterServices(1000, 1, null, null)
        // zip emits once, after all five responses arrive, and passes them in argument order, so
        // the two category results fill SearchList's first two slots and the two retailer lists
        // the next two.
        compositeDisposable.add(
            Single.zip(stores, restaurants, listStore, listRestaurants, listServices,
                Function5 { storeCategories: CenterRetailerCategories, test2: CenterRetailerCategories, retailer1: CenterRetailersRes, retailer2: CenterRetailersRes, service: CenterServicesRes ->
                    searchListLiveData.postValue(SearchList(storeCategories.data, test2.data, retailer1.data, retailer2.data, service.data))
                }

            )
                .onErrorReturn {
                    // onErrorReturn turns a failure of any of the five requests into a normal
                    // completion, so the error is reported here and logged with a fallback text
                    // when the exception carries no message.
                    status.postValue(State.ERROR)
                    Log.e("Error loadSearchList", it.localizedMessage ?: "No message")
                }
                .subscribeOn(Schedulers.io())
                .doOnError {
                    status.postValue(State.ERROR)
                }.subscribe(
                    {},
                    {
                        status.postValue(State.ERROR)
                    }
                )
        )
    }

    fun loadSearchListMap() {
        // Named arguments request page 1 with a limit of 1000 for each retailer type, so one
        // response per type holds up to 1000 entries.
        val stores = ProxyClient.apiEndpoint?.getCenterRetailerFull(limit = 1000, page = 1, type = RetailerTypeEnum.STORE.label)
        val restaurants = ProxyClient.apiEndpoint?.getCenterRetailerFull(limit = 1000, page = 1, type = RetailerTypeEnum.RESTAURANT.label)
        val services = ProxyClient.apiEndpoint?.getCenterServices(1000, 1, null, null)
        val offers = ProxyClient.apiEndpoint?.getCenterOffers(null, null)
        val smartArts = ProxyClient.apiEndpoint?.getCenterSmartArt()
        compositeDisposable.add(
            Single.zip(stores, restaurants, services, offers, smartArts,
                Function5 { stores: CenterRetailerFullRes, restaurants: CenterRetailerFullRes, service: CenterServicesRes, offers: CenterOffersRes, artworks: CenterSmartArt ->
                    // Flatten the offers of every operation into a single list
                    val listItems = mutableListOf<CenterOffer>()
                    // Each element of offers.data.items is a group with a nullable items list;
                    // null lists are skipped, so groups holding 2, null and 3 offers yield 5
                    // entries.
                    for (items in offers.data.items) {
                        items.items?.forEach {
                            listItems.add(it)
                        }
                    }
                    // postValue can be called from the io thread this chain runs on, unlike
                    // setValue, since no observeOn moves delivery to the main thread.
                    searchListMapLiveData.postValue(
                        SearchListMap(
                            stores.data,
                            restaurants.data,
                            service.data,
                            listItems,
                            offers.data.categories,
                            artworks.data
                        )
                    )
                }
            )
                .onErrorReturn {
                    // As in loadSearchList, a failure of any one of the five requests drops every
                    // result and only posts State.ERROR.
                    status.postValue(State.ERROR)
                    Log.e("Error loadSearchListMap", it.localizedMessage ?: "No message")
                }
                .subscribeOn(Schedulers.io())
                .doOnError {
                    status.postValue(State.ERROR)
                }.subscribe(
                    {},
                    {
                        status.postValue(State.ERROR)
                    }
                )
        )
    }
}
