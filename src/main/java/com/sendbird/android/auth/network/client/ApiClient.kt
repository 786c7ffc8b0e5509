/*
 * Defines a client that sends an ApiRequest with an optional session ID and returns a JsonObject.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonObject
import com.sendbird.android.auth.network.commands.ApiRequest

internal interface ApiClient {
    fun send(request: ApiRequest, sid: String?): JsonObject
    fun setBaseUrl(baseUrl: String)

    fun evictAllConnections()
    fun cancelAllRequests()
}
