// Paths are relative to the Salesforce form service base URL this service is built on.
package com.pritalia.webservice;

import com.pritalia.datas.bean.SalesForce.PostFormStep;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Salesforce form calls. The case id is the customer id.
 */
public interface SalesForceService {

    /**
     * The answer body is never read: subscribers see only completion or an error.
     */
    @POST("cases/{caseId}/cancellation-steps")
    Observable<Void> sendCancellationStep(@Path("caseId") String caseId, @Body PostFormStep step);
}
