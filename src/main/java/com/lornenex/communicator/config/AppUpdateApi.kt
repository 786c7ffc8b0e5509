/*
 * Retrofit declaration that fetches mobile/{env}/config.json. For example, env "qa" requests
 * mobile/qa/config.json and returns a Single of MobileConfigResponse.
 */
package com.lornenex.communicator.config

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface AppUpdateApi {
    @GET("mobile/{env}/config.json")
    @Headers("Content-Type:application/json")
    fun mobileConfig(@Path("env") env: String): Single<MobileConfigResponse>
}
