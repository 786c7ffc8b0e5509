/*
 * Retrofit interface for an app's surveys: list a page with query-parameter filters, page through
 * a POSTed Search, or fetch one Survey by id, each delivered as an RxJava Single.
 */
package com.lornenex.handweave.api

import com.lornenex.handweave.model.Order
import com.lornenex.handweave.model.Search
import com.lornenex.handweave.model.Survey
import com.lornenex.handweave.model.SurveyPagedApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SurveysApi {
    /**
     * Each element of ids and queryFields is sent as a repeated query parameter, and any null
     * argument is left out of the URL.
     */
    @GET("api/v1/{appId}/surveys")
    fun surveysGetItems(
        @Path("appId") appId: String,
        @Query("ids") ids: List<String>?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?,
        @Query("sortOrder") sortOrder: Order?,
        @Query("query") query: String?,
        @Query("queryFields") queryFields: List<String>?,
    ): Single<SurveyPagedApiResponse>

    /**
     * Returns the same paged response as the GET above, but the criteria come from the body
     * instead of the URL.
     */
    @POST("api/v1/{appId}/surveys/search")
    fun surveysGetBySearch(
        @Path("appId") appId: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Body body: Search?,
    ): Single<SurveyPagedApiResponse>

    @GET("api/v1/{appId}/surveys/{id}")
    fun surveysGetById(
        @Path("appId") appId: String,
        @Path("id") id: String,
    ): Single<Survey>
}
