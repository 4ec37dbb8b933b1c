/*
 * Loads center offer operations, each holding a list of offers, and drops offers the user may not
 * use or has already burned. The operations that still have offers go out through
 * offersOperationLiveData. One path requests only the plain list. The other requests a custom list
 * and the plain list in parallel, flags the custom entries and puts them first before filtering.
 * Failures post ERROR to status. All subscriptions share one CompositeDisposable that is disposed
 * on clear.
 */
package com.pritalia.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritalia.datas.bean.EligibilityType
import com.pritalia.helper.UBSharedPreferencesHelper
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.common.State
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterOffersOperation
import com.prinedor.proxyclient.model.remote.CenterOffersRes

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class OffersViewModel : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    var offersOperationCustomLiveData = MutableLiveData<List<CenterOffersOperation>>()
    @JvmField
    var offersOperationLiveData = MutableLiveData<List<CenterOffersOperation>>()
    var status = MutableLiveData<State>()

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
    }

    /**
     * This runs on an IO thread because the zip has no observeOn, which is why the result is
     * delivered with postValue.
     */
    private fun combineResult(offersCustom: CenterOffersRes, offers: CenterOffersRes) {
        val centerOffersOperations = mutableListOf<CenterOffersOperation>()
        if (!offersCustom.data.items.isEmpty()) {
            // Each custom operation and each of its offers is flagged isCustom, so the entries
            // stay identifiable after they are merged ahead of the plain ones.
            offersCustom.data.items.listIterator().forEach { operation ->
                operation.isCustom = true
                operation.items?.listIterator()?.forEach { offer ->
                    offer.isCustom = true
                }
            }
            centerOffersOperations.addAll(offersCustom.data.items)
        }
        centerOffersOperations.addAll(offers.data.items)

        // keep only eligible, unburned offers and drop operations left empty
        centerOffersOperations.mapNotNull { offerOperation ->
            val newOffers = offerOperation.items?.mapNotNull { offer ->
                val isValid = (offer.eligibility.code == EligibilityType.ALL.code
                        || offer.eligibility.code == EligibilityType.LOYALTY.code
                        || offer.eligibility.code == EligibilityType.WORKER.code
                        && ContainerActivity.isUserConnected()
                        && ContainerActivity.getUser()!!.isVIP())
                        && !UBSharedPreferencesHelper.isOfferBurned(offer.id)


                if (isValid) offer else null
            }

            // This overwrites the list on the response objects themselves. An operation whose
            // items are null or become empty maps to null and is removed by mapNotNull.
            offerOperation.items = newOffers
            val count = offerOperation.items?.let {

                it.isNotEmpty()
            } ?: false
            if (count) offerOperation else null
        }.let {
            offersOperationLiveData.postValue(it)
        }
    }

    fun loadOffersOperationsWithCustom() {
        // zip emits only after both requests succeed. Each request has its own subscribeOn, so
        // they run at the same time, and an error in either one fails the zip.
        Single.zip(
            ProxyClient.apiEndpoint!!.getCenterOffers(null, null, true)
                .subscribeOn(Schedulers.io()),
            ProxyClient.apiEndpoint!!.getCenterOffers(null, null, false)
                .subscribeOn(Schedulers.io()),
            object:BiFunction<CenterOffersRes, CenterOffersRes, Unit>{
                override fun apply(offersCustom: CenterOffersRes, offersNoCustom: CenterOffersRes) = combineResult(offersCustom, offersNoCustom)
            }
        ).onErrorReturn(object : Function<Throwable, Unit> {
            override fun apply(err: Throwable) {
                status.postValue(State.ERROR)
                Log.e("Error loadSearchListMap", err.localizedMessage ?: "No message")
            }
        })
            .doOnError(object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    status.postValue(State.ERROR)
                    Log.e("Error fetching offers", t.localizedMessage ?: "No message");
                }
            })
            .subscribe({},
                object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        status.postValue(State.ERROR)
                    }
                })
            .let { compositeDisposable.add(it) }
    }

    /**
     * Only the plain offers are fetched here. They are filtered on the computation scheduler with
     * the same eligibility and burned rules as combineResult, and operations left with null or
     * empty lists are not posted.
     */
    fun loadOffersOperations() {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterOffers(null, null, false)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(object : Consumer<CenterOffersRes> {

                    override fun accept(res: CenterOffersRes) {
                            // check sub offers
                        res.data.items.listIterator().forEach { offerOperation ->
                            offerOperation.items = offerOperation.items?.filter { offer ->
                                (offer.eligibility.code == EligibilityType.ALL.code
                                        || offer.eligibility.code == EligibilityType.LOYALTY.code
                                        || offer.eligibility.code == EligibilityType.WORKER.code
                                        && ContainerActivity.isUserConnected()
                                        && ContainerActivity.getUser()!!.isVIP())
                                        && !UBSharedPreferencesHelper.isOfferBurned(offer.id)
                            }
                        }
                        offersOperationLiveData.postValue(
                            res.data.items.filter { it.items != null && it.items!!.isNotEmpty() })
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        status.postValue(State.ERROR)
                        Log.e("Error fetching offers", t.localizedMessage ?: "No message");
                    }
                }
                )

        )
    }
}
