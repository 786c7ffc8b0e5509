/*
 * Describes a POST that uploads statistics entries collected for one device. It needs no current
 * user but does need a session key. The class is open and url is a getter, so a subclass can send
 * the same body to another endpoint.
 */
package com.sendbird.android.auth.network.commands.api.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal open class UploadStatsRequest(
    private val deviceId: String,
    private val stats: ArrayList<JsonObject>,
) : PostRequest {
    override val currentUserId: String? = null
    override val isCurrentUserRequired = false
    override val autoRefreshSession: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val logEnabled: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    /**
     * Rebuilt on every read from the stored list, so entries added to that list after construction
     * are included; two entries give {"device_id": id, "log_entries": [e1, e2]}.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("device_id", deviceId)
            add("log_entries", stats.toJsonArray())
        }.toRequestBody()
    override val url: String get() = AuthApi.SDK_STATISTICS.url(true)
    override val customHeader: Map<String, Any> = emptyMap()
    override val apiDedupKey: String? = null
    override val skipApiDedup: Boolean = false
    override val webSocketEventDedupUniqueId: String? = null
    override val isSessionKeyRequired: Boolean = true
}
