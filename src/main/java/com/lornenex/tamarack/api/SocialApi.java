package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.NextdoorGroupsRequest;
import com.lornenex.tamarack.model.PagedNextdoorGroupResponse;
import com.lornenex.tamarack.model.SocialMediaAccountModel;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API for interacting with Social Media.
 */
public interface SocialApi {
    /**
     * get a list of social media connected accounts.
     *
     * @param regionId         (required)
     * @param includeActive    (optional)
     * @param includeInactive  (optional)
     * @param filterByType     (optional)
     * @param accountType      (optional)
     * @param showAccountsOnly (optional)
     * @return Single&lt;List&lt;SocialMediaAccountModel&gt;&gt;
     */
    @GET("SocialMediaAccounts")
    Single<List<SocialMediaAccountModel>> getSocialMediaAccounts(
            @Query("RegionId") Integer regionId,
            @Query("IncludeActive") Boolean includeActive,
            @Query("IncludeInactive") Boolean includeInactive,
            @Query("FilterByType") Boolean filterByType,
            @Query("AccountType") String accountType,
            @Query("ShowAccountsOnly") Boolean showAccountsOnly
    );

    /**
     * search for Nextdoor groups.
     * @param nextdoorGroupsRequest (required)
     * @return Single&lt;PagedNextdoorGroupResponse&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("SocialMedia/Nextdoor/Groups")
    Single<PagedNextdoorGroupResponse> searchNextdoorGroups(
            @Body NextdoorGroupsRequest nextdoorGroupsRequest
    );
}
