// Paths are relative to the queue service base URL this service is built on.
package com.pritalia.webservice;

import com.pritalia.datas.bean.queue.LocationDetail;
import com.pritalia.datas.bean.queue.LocationList;
import com.pritalia.datas.bean.queue.VisitRequestBody;
import com.pritalia.datas.bean.queue.VisitResponseBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Queue (waitlist and booking) calls. Location ids are the waitWhileId of the retailers. Errors
 * come back as HTTP errors whose body is an ErrorResponse.
 */
public interface QueueApiService {

    /**
     * Takes no parameter. A non-2xx answer arrives through onError as an HttpException whose body
     * holds the ErrorResponse.
     */
    @GET("locations")
    Observable<List<LocationList>> getLocations();

    @GET("locations/{locationId}")
    Observable<LocationDetail> getLocationByLocation(@Path("locationId") String locationId);

    /**
     * A null locationId lists the customer's visits at every location.
     */
    @GET("customers/{customerId}/visits")
    Observable<List<VisitResponseBody>> getCustomerVisits(@Path("customerId") String customerId,
                                                          @Query("locationId") String locationId);

    /**
     * Creates a visit, or changes the one whose id is in the body (e.g. to cancel it).
     */
    @POST("customers/{customerId}/visits")
    Observable<VisitResponseBody> postCustomerVisits(@Path("customerId") String customerId, @Body VisitRequestBody visit);
}
