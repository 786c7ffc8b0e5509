/*
 * Retrofit interface for an app's users: page through the results of a POSTed Search or of a
 * search named by id, or fetch one User by id, all as RxJava Singles.
 */
package com.lornenex.handweave.api

import com.lornenex.handweave.model.Search
import com.lornenex.handweave.model.User
import com.lornenex.handweave.model.UserPagedApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UsersApi {
    @POST("api/v1/{appId}/users/search")
    fun usersGetBySearch(
        @Path("appId") appId: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Body body: Search?,
    ): Single<UserPagedApiResponse>

    /**
     * Names the search by searchId in the path instead of sending a Search body, yet returns the
     * same paged type as usersGetBySearch.
     */
    @GET("api/v1/{appId}/users/search/{searchId}")
    fun usersGetBySearchId(
        @Path("appId") appId: String,
        @Path("searchId") searchId: String?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): Single<UserPagedApiResponse>

    @GET("api/v1/{appId}/users/{id}")
    fun usersGetById(
        @Path("appId") appId: String,
        @Path("id") id: String,
    ): Single<User>
}
