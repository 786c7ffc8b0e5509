/*
 * Retrofit interface that lists an app's stored searches page by page, or fetches one Search by
 * id, each as an RxJava Single.
 */
package com.lornenex.handweave.api

import com.lornenex.handweave.model.Order
import com.lornenex.handweave.model.Search
import com.lornenex.handweave.model.SearchPagedApiResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchesApi {
    @GET("api/v1/{appId}/searches")
    fun searchesGetItems(
        @Path("appId") appId: String,
        @Query("ids") ids: List<String>?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?,
        @Query("sortOrder") sortOrder: Order?,
        @Query("query") query: String?,
        @Query("queryFields") queryFields: List<String>?,
    ): Single<SearchPagedApiResponse>

    /**
     * Returns the same Search type that the search POST calls in the other interfaces accept as a
     * body.
     */
    @GET("api/v1/{appId}/searches/{id}")
    fun searchesGetById(
        @Path("appId") appId: String,
        @Path("id") id: String,
    ): Single<Search>
}
