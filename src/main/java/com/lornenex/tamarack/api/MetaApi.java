package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.AvailableServicesResponse;
import com.lornenex.tamarack.model.ServiceAccessRequest;
import com.lornenex.tamarack.model.ServiceAccessResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * API for getting Meta Services data.
 */
public interface MetaApi {
    /**
     * Get Available Services for this tenant. * * @return Single&lt;AvailableServicesResponse&gt;
     */
    @GET("v2/meta/services")
    Single<AvailableServicesResponse> getAvailableServices();

    /**
     * Get service access info. * * @return Single&lt;ServiceAccessResponse&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("v2/meta/services")
    Single<ServiceAccessResponse> getServiceAccessInfo(
        @Body ServiceAccessRequest body
    );
}
