// Paths are relative to the gift card service base URL this service is built on.
package com.pritalia.webservice;

import com.pritalia.datas.bean.giftCard.ConsultCardInfoRequestEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoResponseEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultHistoryRequestEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultHistoryResponseEnvelope;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Gift card calls. paramToForce is empty in production and "VABF" in pre-production builds.
 */
public interface NatixisApiService {

    @POST("cards/info")
    Observable<ConsultCardInfoResponseEnvelope> consultCardInfoMobile(@Query("paramToForce") String paramToForce,
                                                                      @Body ConsultCardInfoRequestEnvelope request);

    /**
     * Takes the same query parameter as consultCardInfoMobile, with its own envelope types.
     */
    @POST("cards/history")
    Observable<ConsultHistoryResponseEnvelope> consultHistoryMobile(@Query("paramToForce") String paramToForce,
                                                                    @Body ConsultHistoryRequestEnvelope request);
}
