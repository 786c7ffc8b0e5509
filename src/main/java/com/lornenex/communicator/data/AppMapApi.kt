/*
 * Declares a Retrofit endpoint that sends a string body by PUT with a JSON content type and emits
 * a Boolean.
 */
package com.lornenex.communicator.data

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

interface AppMapApi {
    @Headers("Content-Type:application/json")
    @PUT("v2/user/device/location")
    public abstract fun putUserLocation(@Body request: String): Single<Boolean>
}
