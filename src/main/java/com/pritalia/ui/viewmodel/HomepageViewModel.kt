/*
 * Fetches the center's homepage sections through ProxyClient.apiEndpoint and publishes each result
 * into its own LiveData for the UI to observe. Every request runs on an RxJava scheduler with no
 * observeOn, so results leave the worker thread through postValue. Every subscription is held in
 * one CompositeDisposable, which onCleared disposes. The section loaders share the status LiveData
 * for their failures, while refreshAllHomepage reports through refreshStatus. The two retailer
 * checks compare fetched IDs with a comma-separated list kept in UBSharedPreferencesHelper to
 * drive the new-store and new-restaurant badges.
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
import com.prinedor.proxyclient.model.remote.AppHomepage
import com.prinedor.proxyclient.model.remote.CenterHomepageMovie
import com.prinedor.proxyclient.model.remote.CenterHomepageNews
import com.prinedor.proxyclient.model.remote.CenterHomepageOffer
import com.prinedor.proxyclient.model.remote.CenterHomepageRes
import com.prinedor.proxyclient.model.remote.CenterHomepageTopBrand
import com.prinedor.proxyclient.model.remote.CenterLexical
import com.prinedor.proxyclient.model.remote.InfoLPRes
import com.prinedor.proxyclient.model.remote.toJSON
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * ProxyClient.apiEndpoint must be set before any method here runs, because each one dereferences
 * it with !!, which throws on null.
 */
class HomepageViewModel : ViewModel() {

    /**
     * Holds every subscription started here; disposing it in onCleared cancels pending requests so
     * none posts into a cleared ViewModel.
     */
    private val compositeDisposable = CompositeDisposable()
    @JvmField
    var moviesHomepageLiveData: MutableLiveData<List<CenterHomepageMovie>> = MutableLiveData()
    @JvmField
    var newsHomepageLiveData: MutableLiveData<List<CenterHomepageNews>> = MutableLiveData()
    @JvmField
    var offersHomepageLiveData: MutableLiveData<CenterHomepageOffer> = MutableLiveData()
    var homepageLiveData: MutableLiveData<AppHomepage> = MutableLiveData()
    @JvmField
    var topBrandsHomepageLiveData: MutableLiveData<CenterHomepageTopBrand> = MutableLiveData()
    var newRetailerStoreBadgeStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var newRetailerRestaurantBadgeStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var status: MutableLiveData<State> = MutableLiveData()
    @JvmField
    var refreshStatus: MutableLiveData<State> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun loadMoviesHomepage() {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterHomepageMovies()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // postValue is needed because this callback runs on the io scheduler; LiveData
                    // then delivers the value on the main thread.
                    moviesHomepageLiveData.postValue(it.data)
                }, {
                    status.postValue(State.ERROR)
                })
        )
    }

    fun loadNewsHomepage() {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterHomepageNews()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    newsHomepageLiveData.postValue(it.data)
                }, {
                    status.postValue(State.ERROR)
                })
        )
    }

    fun loadOffersHomepage() {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterHomepageOffers()
                .subscribeOn(Schedulers.computation())
                .subscribe({ res ->

                    res.data.items =
                        res.data.items.filter { item ->

                            val canSee = when {
                                // ALL and LOYALTY offers are visible to everyone, WORKER offers
                                // only when a user is connected and that user's isVIP is true, and
                                // any other eligibility code hides the offer.
                                item.eligibility.code == EligibilityType.ALL.getCode() || item.eligibility.code == EligibilityType.LOYALTY.getCode() -> true
                                item.eligibility.code == EligibilityType.WORKER.getCode() && ContainerActivity.isUserConnected() -> ContainerActivity.getUser()!!.isVIP
                                else -> false
                            }

                            if (canSee) {
                                // A visible offer is still dropped once its id is reported burned,
                                // so an ALL offer with a burned id is filtered out.
                                !UBSharedPreferencesHelper.isOfferBurned(item.id)
                            } else false
                        }
                    // The filtered list replaces res.data.items in place before the whole offer
                    // object is posted.
                    offersHomepageLiveData.postValue(res.data)
                }, {
                    status.postValue(State.ERROR)
                })
        )
    }

    fun loadTopBrandsHomepage() {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterTopBrands()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    topBrandsHomepageLiveData.postValue(it.data)
                }, {
                    status.postValue(State.ERROR)
                })
        )
    }

    /**
     * Fetches store retailers and compares their IDs with those saved by the previous run; errors
     * are ignored and leave the badge LiveData untouched.
     */
    fun checkForNewlyAddedStores() {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterRetailers(100, 1, "store", null, true, null)
                .subscribeOn(Schedulers.io())
                .subscribe({ retailers ->

                    val newStoresIds = UBSharedPreferencesHelper.getString("new_stores_ids", "")

                    val newElementExists =
                        if (newStoresIds.isNotEmpty()) {
                            // Example: stored "a,b" and fetched IDs a and c map to [false, true],
                            // so find returns true; fetched a and b give no true element, find
                            // returns null and the result is false.
                            val newStroresIDsArray = newStoresIds.split(",")
                            retailers.data.map { retailer ->
                                !newStroresIDsArray.contains(retailer.id!!)
                            }.find { element -> element } == true
                        } else {
                            // With no stored list, as on a first run, any non-empty response
                            // counts as new.
                            retailers.data.isNotEmpty()
                        }


                    // save the current ids
                    val currentIDs = retailers.data.map { it.id }.fold("") { acc, s ->
                        "$acc,$s"
                    }

                    // The fold prefixes every ID with a comma, so IDs a and b become ",a,b" and
                    // replaceFirst strips the leading one to store "a,b"; an empty response gives
                    // "" and leaves the stored list as it was.
                    if (currentIDs.isNotEmpty()) {
                        UBSharedPreferencesHelper.putString("new_stores_ids", currentIDs.replaceFirst(",", ""))
                    }

                    val currentElementExists = UBSharedPreferencesHelper.getBoolean("new_stores_flag", false)

                    // the badge stays on while a previous check still flagged new stores
                    if (newElementExists || !currentElementExists) {
                        // When new stores appear, or no earlier flag is set, both the stored flag
                        // and the badge take this check's result.
                        UBSharedPreferencesHelper.putBoolean("new_stores_flag", newElementExists)
                        newRetailerStoreBadgeStatusLiveData.postValue(newElementExists)
                    } else {
                        newRetailerStoreBadgeStatusLiveData.postValue(true)
                    }
                }, {
                })
        )
    }

    /**
     * Works the same way as checkForNewlyAddedStores, with the restaurant keys and badge LiveData;
     * failures are ignored and post nothing.
     */
    fun checkForNewlyAddedRestaurants() {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterRetailers(100, 1, "restaurant", null, true, null)
                .subscribeOn(Schedulers.io())
                .subscribe({ retailers ->

                    val newRestaurantsIds = UBSharedPreferencesHelper.getString("new_restaurants_ids", "")

                    val newElementExists =
                        if (newRestaurantsIds.isNotEmpty()) {
                            val newStroresIDsArray = newRestaurantsIds.split(",")
                            retailers.data.map { retailer ->
                                !newStroresIDsArray.contains(retailer.id!!)
                            }.find { element -> element } == true
                        } else {
                            retailers.data.isNotEmpty()
                        }


                    // save the current ids
                    val currentIDs = retailers.data.map { it.id }.fold("") { acc, s ->
                        "$acc,$s"
                    }

                    if (currentIDs.isNotEmpty()) {
                        UBSharedPreferencesHelper.putString("new_restaurants_ids", currentIDs.replaceFirst(",", ""))
                    }

                    val currentElementExists = UBSharedPreferencesHelper.getBoolean("new_restaurants_flag", false)

                    // the badge stays on while a previous check still flagged new restaurants
                    if (newElementExists || !currentElementExists) {
                        UBSharedPreferencesHelper.putBoolean("new_restaurants_flag", newElementExists)
                        newRetailerRestaurantBadgeStatusLiveData.postValue(newElementExists)
                    } else {
                        newRetailerRestaurantBadgeStatusLiveData.postValue(true)
                    }
                }, {

                })
        )

    }

    /**
     * Errors are ignored here, so homepageLiveData keeps whatever value it held before.
     */
    fun getHomepageData() {
        compositeDisposable.add(
            ProxyClient.apiEndpoint!!.getCenterHomepage()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    homepageLiveData.postValue(it.appHomePage)
                }, {

                })
        )
    }


    /**
     * Single.zip runs the combiner only after the homepage, lexical and loyalty configuration
     * requests have all succeeded; a failure of any one of them skips the combiner and reaches
     * onErrorReturn instead.
     */
    fun refreshAllHomepage() {

        compositeDisposable.add(
            Single.zip(
                ProxyClient.apiEndpoint!!.getCenterHomepage("no-cache"),
                ProxyClient.apiEndpoint!!.getCenterLexical(1000, 1),
                ProxyClient.apiEndpoint!!.getCenterLoyaltyConfiguration(),
                Function3<CenterHomepageRes, CenterLexical, InfoLPRes, Unit> { home, lexicals, loyaltyConfig ->
                    ProxyClient.appHomepage = home.appHomePage

                    // Each response is saved as JSON through UBSharedPreferencesHelper and is also
                    // kept in the matching ProxyClient field.
                    UBSharedPreferencesHelper.setLexical(
                        lexicals.toJSON()
                    )
                    ProxyClient.centerLexical = lexicals

                    UBSharedPreferencesHelper.setConfigLP(loyaltyConfig.data.toJSON())
                    ProxyClient.loyaltyConfig = loyaltyConfig.data

                    // DONE is posted only after all three values have been stored.
                    refreshStatus.postValue(State.DONE)
                })
                .onErrorReturn { error: Throwable ->
                    refreshStatus.postValue(State.ERROR)
                    // onErrorReturn turns a failure into Unit, so the Single completes normally
                    // after posting ERROR to refreshStatus.
                    Log.e("Error loadSearchListMap", error.localizedMessage ?: "No message")
                }
                .subscribeOn(Schedulers.io())
                .doOnError { error ->
                    refreshStatus.postValue(State.ERROR)
                }
                .subscribe({}, {
                    refreshStatus.postValue(State.ERROR)
                })
        )
    }
}
