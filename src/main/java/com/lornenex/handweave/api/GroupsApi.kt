/*
 * Retrofit interface that pages through an app's groups, either by GET query parameters or by
 * POSTing a Search body. Both return the same paged response type as an RxJava Single.
 */
package com.lornenex.handweave.api

import com.lornenex.handweave.model.GroupPagedApiResponse
import com.lornenex.handweave.model.Order
import com.lornenex.handweave.model.Search
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupsApi {
    /**
     * Unlike the other GET list calls in these interfaces, this one takes search and
     * groupTypeFilter in place of query and queryFields, and its sort arguments come last.
     */
    @GET("api/v1/{appId}/groups")
    fun groupsGetItems(
        @Path("appId") appId: String,
        @Query("ids") ids: List<String>?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("search") search: String?,
        @Query("groupTypeFilter") groupTypeFilter: String?,
        @Query("sort") sort: String?,
        @Query("sortOrder") sortOrder: Order?,
    ): Single<GroupPagedApiResponse>

    @POST("api/v1/{appId}/groups/search")
    fun groupsGetBySearch(
        @Path("appId") appId: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Body body: Search?,
    ): Single<GroupPagedApiResponse>
}
