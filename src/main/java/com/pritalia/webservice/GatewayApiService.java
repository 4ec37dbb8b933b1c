// Paths are relative to the LPE gateway base URL this service is built on.
package com.pritalia.webservice;

import com.pritalia.datas.bean.LPE.LPEBankError;
import com.pritalia.datas.bean.LPE.LPECustomer;
import com.pritalia.datas.bean.LPE.LPECustomerMessagesResponse;
import com.pritalia.datas.bean.LPE.LPECustomerResponse;
import com.pritalia.datas.bean.LPE.LPELastEvent;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.LPE.LPETcToken;
import com.pritalia.datas.bean.LPE.LPETimeline;
import com.pritalia.datas.bean.LPE.LPEUpdateCustomer;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Calls of the LPE (loyalty premium engine) gateway. The first argument of each call is the
 * customer's Cognito access token, sent as is in the Authorization header. Customer ids are the
 * orchestrator customer ids.
 */
public interface GatewayApiService {

    @POST("customers/bank-errors")
    Observable<LPEResponse> updateBankError(@Header("Authorization") String accessToken, @Body LPEBankError bankError);

    /**
     * Only this call takes the id as an int; Retrofit writes it into the path as decimal text.
     */
    @GET("customers/{customerId}/tc-token")
    Observable<LPEResponse<LPETcToken>> getTcToken(@Header("Authorization") String accessToken, @Path("customerId") int customerId);

    @POST("customers")
    Observable<LPEResponse> registrateUser(@Header("Authorization") String accessToken, @Body LPECustomer customer);

    /**
     * Same path as registrateUser: POST creates the customer, PATCH updates it.
     */
    @PATCH("customers")
    Observable<LPEResponse<LPECustomerResponse>> updateUser(@Header("Authorization") String accessToken, @Body LPEUpdateCustomer customer);

    @GET("customers/{customerId}/timeline")
    Observable<LPEResponse<LPETimeline>> getTimelineByCustomerId(@Header("Authorization") String accessToken, @Path("customerId") String customerId);

    @GET("customers/{customerId}/last-event")
    Observable<LPEResponse<LPELastEvent>> getLastEventByCustomerId(@Header("Authorization") String accessToken, @Path("customerId") String customerId);

    @GET("customers/{customerId}")
    Observable<LPEResponse<LPECustomerResponse>> getUserInfos(@Header("Authorization") String accessToken, @Path("customerId") String customerId);

    /**
     * Same path as getUserInfos; only the HTTP method makes this a deletion.
     */
    @DELETE("customers/{customerId}")
    Observable<LPEResponse> deleteUser(@Header("Authorization") String accessToken, @Path("customerId") String customerId);

    @GET("customers/{customerId}/messages")
    Observable<LPEResponse<LPECustomerMessagesResponse>> getUserMessages(@Header("Authorization") String accessToken, @Path("customerId") String customerId);
}
