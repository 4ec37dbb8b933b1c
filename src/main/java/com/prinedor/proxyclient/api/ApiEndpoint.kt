/*
 * Declares the Retrofit interface through which the client reaches the center's "apps" and
 * "customer" REST endpoints. Each method maps one HTTP call to an RxJava Single that emits the
 * decoded response once, or an error. Paths are relative, so they resolve against the base URL of
 * the Retrofit instance that implements the interface. Nullable query and header arguments passed
 * as null are left out of the request by Retrofit, so callers send only the filters they need.
 * Kotlin default values fill omitted arguments at the call site, so paging defaults such as page 1
 * are sent unless the caller passes null explicitly.
 */
package com.prinedor.proxyclient.api

import com.prinedor.proxyclient.model.remote.AppConfiguration
import com.prinedor.proxyclient.model.remote.CenterFAQRes
import com.prinedor.proxyclient.model.remote.CenterHomepageMovies
import com.prinedor.proxyclient.model.remote.CenterHomepageNewsRes
import com.prinedor.proxyclient.model.remote.CenterHomepageOffersRes
import com.prinedor.proxyclient.model.remote.CenterHomepageRes
import com.prinedor.proxyclient.model.remote.CenterLexical
import com.prinedor.proxyclient.model.remote.CenterListRelatedRetailer
import com.prinedor.proxyclient.model.remote.CenterMovieDetail
import com.prinedor.proxyclient.model.remote.CenterMovies
import com.prinedor.proxyclient.model.remote.CenterNewsCategoryRes
import com.prinedor.proxyclient.model.remote.CenterNewsDetailRes
import com.prinedor.proxyclient.model.remote.CenterNewsRes
import com.prinedor.proxyclient.model.remote.CenterNoticesRes
import com.prinedor.proxyclient.model.remote.CenterOfferDetailRes
import com.prinedor.proxyclient.model.remote.CenterOffersRes
import com.prinedor.proxyclient.model.remote.CenterParkingRes
import com.prinedor.proxyclient.model.remote.CenterRetailerCategories
import com.prinedor.proxyclient.model.remote.CenterRetailerDetailRes
import com.prinedor.proxyclient.model.remote.CenterRetailerFullRes
import com.prinedor.proxyclient.model.remote.CenterRetailersRes
import com.prinedor.proxyclient.model.remote.CenterScheduleRes
import com.prinedor.proxyclient.model.remote.CenterServiceCategories
import com.prinedor.proxyclient.model.remote.CenterServiceDetail
import com.prinedor.proxyclient.model.remote.CenterServicesRes
import com.prinedor.proxyclient.model.remote.CenterSmartArt
import com.prinedor.proxyclient.model.remote.CenterTheater
import com.prinedor.proxyclient.model.remote.CenterTopBrandsRes
import com.prinedor.proxyclient.model.remote.CustomerBookingBugRes
import com.prinedor.proxyclient.model.remote.InfoLPRes
import com.prinedor.proxyclient.model.remote.MetaResponse
import com.prinedor.proxyclient.model.remote.map.CenterMapPlacesRes
import com.prinedor.proxyclient.model.remote.request.CustomerBookingBugReq
import com.prinedor.proxyclient.model.remote.request.CustomerUse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Calling a method sends nothing by itself. The request runs only when the returned Single is
 * subscribed, and each new subscription issues a new request.
 */
interface ApiEndpoint {

    /**
     * Serializes the CustomerUse object with the configured converter as the POST body and expects
     * only a MetaResponse back.
     */
    @POST("customer/use")
    fun customerUse(@Body customerUse: CustomerUse): Single<MetaResponse>

    /**
     * Posts the customer details as the body and returns the booking token response. The body
     * format is decided by the converter on the Retrofit instance.
     */
    @POST("customer/bookingbugToken")
    fun getBookingBugToken(@Body customerInfo: CustomerBookingBugReq): Single<CustomerBookingBugRes>

    // APP CONFIGURATION
    @Headers("Cache-Control: no-cache, max-age=0")
    @GET("apps/configuration")
    fun getCenterConfiguration(): Single<AppConfiguration>

    // FAQ
    @GET("apps/faq")
    fun getCenterFAQ(): Single<CenterFAQRes>

    // HOMEPAGE
    @GET("apps/home")
    fun getCenterHomepage(@Header("Cache-Control") cacheControl: String? = null): Single<CenterHomepageRes>

    // HOMEPAGE MOVIES
    @GET("apps/home/carousels/movies")
    fun getCenterHomepageMovies(): Single<CenterHomepageMovies>

    // HOMEPAGE NEWS
    @GET("apps/home/carousels/news")
    fun getCenterHomepageNews(): Single<CenterHomepageNewsRes>

    // HOMEPAGE OFFERS
    @GET("apps/home/carousels/offers")
    fun getCenterHomepageOffers(): Single<CenterHomepageOffersRes>

    // LEXICAL
    @GET("apps/lexical")
    fun getCenterLexical(
        @Query("limit") limit: Int? = 1000,
        @Query("page") page: Int? = 1
    ): Single<CenterLexical>

    // LOYALTY
    @GET("apps/loyalty")
    fun getCenterLoyaltyConfiguration(): Single<InfoLPRes>

    // MAP
    @GET("apps/locations")
    fun getCenterMapPlaces(): Single<CenterMapPlacesRes>

    // MOVIES
    @GET("apps/movies/{movieId}")
    fun getCenterMovieDetail(@Path("movieId") movieId: String): Single<CenterMovieDetail>

    /**
     * releaseType is required and always sent as the released parameter. With the defaults,
     * getCenterMovies("x") requests released=x&limit=10&page=1, which is the first ten movies.
     * Passing null for limit or page drops that parameter entirely.
     */
    @GET("apps/movies")
    fun getCenterMovies(
        @Query("released") releaseType: String,
        @Query("limit") limit: Int? = 10,
        @Query("page") page: Int? = 1
    ): Single<CenterMovies>

    // NEWS
    @GET("apps/news")
    fun getCenterNews(
        @Query("categoryId") categoryId: String? = null,
        @Query("limit") limit: Int? = 10,
        @Query("page") page: Int? = 1,
        @Query("ids") ids: String? = null,
        @Query("storeId") storeId: String? = null
    ): Single<CenterNewsRes>

    /**
     * newsId is URL-encoded by Retrofit and placed into the path, so one call returns the detail
     * of one article.
     */
    @GET("apps/news/{newsId}")
    fun getCenterNewsById(@Path("newsId") newsId: String): Single<CenterNewsDetailRes>

    /**
     * Takes no arguments, so every call requests the same category list URL.
     */
    @GET("apps/news/categories")
    fun getCenterNewsCategories(): Single<CenterNewsCategoryRes>

    // NOTICES
    @Headers("Cache-Control: no-cache, max-age=0")
    @GET("apps/notices")
    fun getCenterNotices(): Single<CenterNoticesRes>

    // OFFERS
    @GET("apps/offers/full")
    fun getCenterOffers(
        @Query("ids") ids: String? = null,
        @Query("storeId") storeId: String? = null,
        @Query("custom") custom: Boolean? = false
    ): Single<CenterOffersRes>

    /**
     * offerId fills the path and returns the detail of one offer. The full offer list comes from
     * getCenterOffers, not from this call.
     */
    @GET("apps/offers/{offerId}")
    fun getCenterOfferDetail(@Path("offerId") offerId: String): Single<CenterOfferDetailRes>

    // PARKING
    @GET("apps/parking")
    fun getCenterParking(): Single<CenterParkingRes>

    // RETAILER
    @GET("apps/retailers/full")
    fun getCenterRetailerFull(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("type") type: String
    ): Single<CenterRetailerFullRes>

    /**
     * The single path argument is substituted for {retailerId}, and the response is the detail of
     * that one retailer.
     */
    @GET("apps/retailers/{retailerId}")
    fun getCenterRetailerById(@Path("retailerId") limit: String): Single<CenterRetailerDetailRes>

    // RETAILERS
    @GET("apps/retailers")
    fun getCenterRetailers(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("type") type: String,
        @Query("mainCategoryId") categoryId: String? = null,
        @Query("onlyNew") onlyNew: Boolean? = true,
        @Query("custom") custom: Boolean? = false,
        @Query("filter") filter: String? = null,
        @Query("ids") ids: String? = null
    ): Single<CenterRetailersRes>

    /**
     * Uses the same retailer id path as the detail call with a /related suffix. It returns the
     * retailer list linked to that retailer.
     */
    @GET("apps/retailers/{retailerId}/related")
    fun getCenterRetailerRelatedById(@Path("retailerId") limit: String): Single<CenterListRelatedRetailer>

    // RETAILER CATEGORIES
    @GET("apps/retailers/categories")
    fun getCenterRetailersCategories(
        @Query("type") type: String,
        @Query("id") id: String? = null,
        @Query("limit") limit: Int? = 10,
        @Query("page") page: Int? = 1
    ): Single<CenterRetailerCategories>

    // SCHEDULES
    @GET("apps/home/schedules")
    fun getCenterSchedule(): Single<CenterScheduleRes>

    // SERVICES
    @GET("apps/services")
    fun getCenterServices(
        @Query("limit") limit: Int? = 10,
        @Query("page") page: Int? = 1,
        @Query("categoryId") categoryId: String? = null,
        @Query("ids") particularIds: String? = null
    ): Single<CenterServicesRes>

    /**
     * The id argument fills {serviceId} and yields the detail of one service.
     */
    @GET("apps/services/{serviceId}")
    fun getCenterServiceById(@Path("serviceId") id: String): Single<CenterServiceDetail>

    /**
     * limit and page default to 10 and 1. Passing null for either omits that query parameter from
     * the URL.
     */
    @GET("apps/services/categories")
    fun getCenterServiceCategories(
        @Query("limit") limit: Int? = 10,
        @Query("page") page: Int? = 1
    ): Single<CenterServiceCategories>

    // SMART ART
    @GET("apps/smartart")
    fun getCenterSmartArt(): Single<CenterSmartArt>

    // THEATERS
    @GET("apps/movies/cinema")
    fun getCenterTheater(): Single<CenterTheater>

    // TOP BRANDS
    @GET("apps/home/carousels/brands")
    fun getCenterTopBrands(): Single<CenterTopBrandsRes>
}
