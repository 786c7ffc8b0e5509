/*
 * Declares a Retrofit POST to TestNotification that sends a JSON body holding the device token and
 * a device type that defaults to "android", and delivers the response's status code through a
 * Single.
 */
package com.lornenex.communicator.data

import com.lornenex.tamarack.api.DeviceApi
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Extends [DeviceApi] with the test notification endpoint.
 */
interface ExtDeviceApi : DeviceApi {
    @Headers("Content-Type:application/json")
    @POST("TestNotification")
    fun testNotification(@Body body: TestNotificationRequest): Single<TestNotificationResponse>

    class TestNotificationRequest {
        @SerializedName("DeviceToken")
        var deviceToken: String? = null

        @SerializedName("DeviceType")
        var deviceType = "android"
    }

    class TestNotificationResponse {
        @SerializedName("StatusCode")
        var statusCode: String? = null
    }
}
