// Paths are relative to the proxy (content) API base URL this service is built on.
package com.pritalia.webservice;

import com.pritalia.datas.bean.ServicesSpace;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Services space pages of the proxy API.
 */
public interface ProxyApiService {

    @GET("apps/services-space/{spaceId}")
    Observable<ServicesSpace> getServicesSpace(@Path("spaceId") String spaceId);

    /**
     * Uses the same space id as getServicesSpace, under services-plus, and answers with its own
     * response type.
     */
    @GET("apps/services-plus/{spaceId}")
    Observable<ServicesPlusResponse> getServicePlus(@Path("spaceId") String spaceId);
}
