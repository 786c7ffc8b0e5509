/*
 * Retrofit interface with two ways to page through an app's facilities: a GET driven by query
 * parameters, and a POST that sends a Search object as the body. Both emit the same paged response
 * type through an RxJava Single.
 */
package com.lornenex.handweave.api

import com.lornenex.handweave.model.FacilityPagedApiResponse
import com.lornenex.handweave.model.Order
import com.lornenex.handweave.model.Search
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FacilitiesApi {
    @GET("api/v1/{appId}/facilities")
    fun facilitiesGetItems(
        @Path("appId") appId: String,
        @Query("ids") ids: List<String>?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?,
        @Query("sortOrder") sortOrder: Order?,
        @Query("query") query: String?,
        @Query("queryFields") queryFields: List<String>?,
    ): Single<FacilityPagedApiResponse>

    /**
     * Only page and pageSize go in the URL; the rest of the request is the serialized Search body.
     */
    @POST("api/v1/{appId}/facilities/search")
    fun facilitiesGetBySearch(
        @Path("appId") appId: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Body body: Search?,
    ): Single<FacilityPagedApiResponse>
}
