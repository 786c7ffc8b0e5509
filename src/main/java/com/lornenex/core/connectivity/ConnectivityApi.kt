/*
 * Retrofit GET to an arbitrary URL, delivering the raw response body as an RxJava Single.
 */
package com.lornenex.core.connectivity

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

@JvmSuppressWildcards
interface ConnectivityApi {
    @GET
    fun getUrl(@Url url: String): Single<ResponseBody>
}
