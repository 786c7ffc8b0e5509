/*
 * Retrofit interface that fetches one page of an app's directories as an RxJava Single. Retrofit
 * drops null query arguments and repeats a list's query name once per element.
 */
package com.lornenex.handweave.api

import com.lornenex.handweave.model.DirectoryPagedApiResponse
import com.lornenex.handweave.model.Order
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DirectoriesApi {
    @GET("api/v1/{appId}/directories")
    fun directoriesGetItems(
        @Path("appId") appId: String,
        @Query("ids") ids: List<String>?,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("sort") sort: String?,
        @Query("sortOrder") sortOrder: Order?,
        @Query("query") query: String?,
        @Query("queryFields") queryFields: List<String>?,
    ): Single<DirectoryPagedApiResponse>
}
