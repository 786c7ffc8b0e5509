package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.PagedContactResponse;
import com.lornenex.tamarack.model.PagedGroups;
import com.lornenex.tamarack.model.SingleGroupResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API for working with contacts.
 */
public interface V21Api {

    // V2.1

    /**
     * Get contacts by group ID
     *
     * @param id              (required)
     * @param chatEnabledOnly (optional)
     * @param page            (optional)
     * @param pageSize        (optional)
     * @return Single&lt;PagedContactResponse&gt;
     */
    @GET("v2.1/groups/{id}/contacts")
    Single<PagedContactResponse> getContactsByGroupId(
            @Path("id") Integer id,
            @Query("chatEnabledOnly") Boolean chatEnabledOnly,
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );

    /**
     * Get Group by ID for V21.
     *
     * @param id              ID of single group
     * @param chatEnabledOnly optional
     * @return Single&lt;SingleGroupResponse&gt;
     */
    @GET("v2.1/groups/{id}")
    Single<SingleGroupResponse> getGroupsByIdV21(
            @Path("id") Integer id,
            @Query("chatEnabledOnly") Boolean chatEnabledOnly
    );


    /**
     * Get list of groups V21.
     *
     * @param groupIds         (optional)
     * @param importedGroupIds (optional)
     * @param page             (optional)
     * @param pageSize         (optional)
     * @param search           (optional)
     * @param classification   (optional)
     * @return Single&lt;PagedGroups&gt;
     */
    @GET("v2.1/groups")
    Single<PagedGroups> getGroupsV21(
            @Query("groupIds") CollectionFormats.CSVParams groupIds,
            @Query("importedGroupIds") CollectionFormats.CSVParams importedGroupIds,
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize,
            @Query("search") String search,
            @Query("classification") String classification
    );

    /**
     * Get list of subgroups by parent group id
     *
     * @param id       group id (required)
     * @param page     (optional)
     * @param pageSize (optional)
     * @return Single&lt;PagedGroups&gt;
     */
    @GET("v2.1/groups/{id}/groups")
    Single<PagedGroups> getSubgroupsByParentId(
            @Path("id") Integer id,
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );

}
