// Paths are relative to the orchestrator base URL this service is built on.
package com.pritalia.webservice;

import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.Company;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.PushTokenRequest;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.datas.bean.UserChangePassword;
import com.pritalia.datas.bean.UserRegistrationStep1;
import com.pritalia.datas.bean.UserRegistrationStep1ResendCode;
import com.pritalia.datas.bean.UserRegistrationStep2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Customer, authentication and bookmark calls of the orchestrator. Every answer is an
 * OrchestratorResponse whose status carries the outcome (201 created, 204 deleted or registered,
 * 404 unknown account, 409 email in use...). The calls on "customers/me" need the connected
 * customer's Cognito access token, which the HTTP client adds.
 */
public interface SuperOrchestratorGatewayApiService {

    /**
     * A new bookmark answers with status 201. The raw response type carries no typed data.
     */
    @POST("customers/me/bookmarks")
    Observable<OrchestratorResponse> createBookmark(@Body Bookmark bookmark);

    /**
     * The sitecore id is encoded into a single path segment.
     */
    @DELETE("customers/me/bookmarks/{sitecoreId}")
    Observable<OrchestratorResponse> deleteBookmark(@Path("sitecoreId") String sitecoreId);

    /**
     * Sent as centerId, whatever the Java parameter is called; a null value leaves the query out.
     */
    @GET("companies")
    Observable<OrchestratorResponse<List<Company>>> getCompanies(@Query("centerId") String fidCenterId);

    @PATCH("customers/me")
    Observable<OrchestratorResponse<User>> patchCustomer(@Body User user);

    /**
     * Single-call sign-up, next to the step1, step2 and step3 sequence below.
     */
    @POST("customers/signup")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUp(@Body UserAuthentication userAuthentication);

    @POST("customers/signup/step1")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep1(@Body UserRegistrationStep1 registration);

    /**
     * Its answer carries the registration reference that step 3 expects in its query.
     */
    @POST("customers/signup/step2")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep2(@Body UserRegistrationStep2 registration);

    /**
     * step2Response is the registration reference returned by step 2.
     */
    @POST("customers/signup/step3")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep3(@Query("registration") String step2Response,
                                                                                @Body UserAuthentication userAuthentication);

    /**
     * Sends the step 1 code again; the answer has no data, only a status.
     */
    @POST("customers/signup/step1/resend-code")
    Observable<OrchestratorResponse<Void>> customerSignUpStep1ResendCode(@Body UserRegistrationStep1ResendCode resendCode);

    /**
     * Takes no id: the customer is the one whose access token the client adds.
     */
    @DELETE("customers/me")
    Observable<OrchestratorResponse<Void>> customerDelete();

    /**
     * Logs in by email and password, by social token, or with a refresh token when refresh is set.
     */
    @POST("customers/login")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerLogin(@Body UserAuthentication userAuthentication);

    @POST("customers/password/forgot")
    Observable<OrchestratorResponse<CognitoAuthentication>> customerForgotPassword(@Body User user);

    @POST("customers/me/password")
    Observable<OrchestratorResponse<Void>> customerChangePassword(@Body UserChangePassword changePassword);

    /**
     * No data comes back; the status alone tells whether the address is taken, with 409 meaning it
     * is in use.
     */
    @GET("customers/email-check")
    Observable<OrchestratorResponse<Void>> checkEmail(@Query("email") String email, @Query("centerId") String centerId);

    @POST("customers/me/logout")
    Observable<OrchestratorResponse<Void>> customerLogout();

    /**
     * Raw response type: only the status is available to the caller.
     */
    @POST("customers/me/push-tokens")
    Observable<OrchestratorResponse> pushToken(@Body PushTokenRequest pushTokenRequest);
}
