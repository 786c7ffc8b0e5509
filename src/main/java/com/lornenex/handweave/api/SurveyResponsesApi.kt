/*
 * Retrofit interface for the responses to one survey of an app: search them page by page with a
 * Search body, read one by id, create one with POST, or replace one with PUT. Every path is nested
 * under both appId and surveyId. The two write calls take an optional waitUntilIndexed query flag,
 * which Retrofit omits from the URL when it is null.
 */
package com.lornenex.handweave.api

import com.lornenex.handweave.model.Search
import com.lornenex.handweave.model.SurveyResponse
import com.lornenex.handweave.model.SurveyResponsePagedApiResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SurveyResponsesApi {
    @POST("api/v1/{appId}/surveys/{surveyId}/responses/search")
    fun surveyResponsesGetBySearch(
        @Path("appId") appId: String,
        @Path("surveyId") surveyId: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Body body: Search?,
    ): Single<SurveyResponsePagedApiResponse>

    @GET("api/v1/{appId}/surveys/{surveyId}/responses/{id}")
    fun surveyResponsesGetById(
        @Path("appId") appId: String,
        @Path("surveyId") surveyId: String,
        @Path("id") id: String,
    ): Single<SurveyResponse>

    /**
     * The created SurveyResponse comes back in the Single, unlike the update call below.
     */
    @POST("api/v1/{appId}/surveys/{surveyId}/responses")
    fun surveyResponsesCreate(
        @Path("appId") appId: String,
        @Path("surveyId") surveyId: String?,
        @Body body: SurveyResponse,
        @Query("waitUntilIndexed") waitUntilIndexed: Boolean?,
    ): Single<SurveyResponse>

    /**
     * Returns a Completable, so only success or failure comes back, not the stored response.
     */
    @PUT("api/v1/{appId}/surveys/{surveyId}/responses/{id}")
    fun surveyResponsesUpdate(
        @Path("appId") appId: String,
        @Path("surveyId") surveyId: String?,
        @Path("id") id: String?,
        @Body body: SurveyResponse,
        @Query("waitUntilIndexed") waitUntilIndexed: Boolean?,
    ): Completable
}
