/*
 * Builds a PUT request that sends the constructor's string map under "metadata" together with the
 * "upsert" flag. payload is rebuilt from the two stored values on every read of requestBody. As in
 * the other metadata requests, isCurrentUserRequired starts false but is mutable, currentUserId
 * stays null, and a session key and a connection are required. The url must be assigned first.
 */
package com.sendbird.android.auth.network.commands.api.user.metadata

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import okhttp3.RequestBody

internal class UpdateUserMetaDataRequest(metaDataMap: Map<String, String>, upsert: Boolean) : PutRequest {
    override var isCurrentUserRequired: Boolean = false
    override val isSessionKeyRequired: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val currentUserId: String? = null
    override val apiDedupKey: String?
        get() = null
    override val autoRefreshSession: Boolean
        get() = true
    override val customHeader: Map<String, String>
        get() = emptyMap()
    override val logEnabled: Boolean
        get() = true
    override val okHttpType: OkHttpType
        get() = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean
        get() = false
    override val webSocketEventDedupUniqueId: String?
        get() = null

    override val requestBody: RequestBody
        get() = payload.toRequestBody()
    override lateinit var url: String
    /**
     * The map given at construction; requestBody sends it.
     */
    private var metaDataMap: Map<String, String> = metaDataMap
    /**
     * Given at construction. The body always includes "upsert", false included.
     */
    private var upsert: Boolean = upsert

    /**
     * Keys come out as "metadata" and then "upsert", because Gson's JsonObject keeps insertion
     * order.
     */
    private val payload: JsonObject
        get() = JsonObject().apply {
            add("metadata", metaDataMap.toJsonObject())
            addProperty("upsert", upsert)
        }
}
