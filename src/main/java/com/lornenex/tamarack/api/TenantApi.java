package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.NavigationElementResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * API for getting Tenant data.
 */
public interface TenantApi {

    /**
     * Get list of navigation elements.
     *
     * @param target (required)
     * @return Single&lt;NavigationElementResponse&gt;
     */
    @GET("v2/tenant/settings/navigation")
    Single<NavigationElementResponse> getTenantNavigation(
            @Query("target") String target
    );

}
