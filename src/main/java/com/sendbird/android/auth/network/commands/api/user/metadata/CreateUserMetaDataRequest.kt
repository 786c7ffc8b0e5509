/*
 * Builds a POST request that sends the constructor's string map nested under "metadata". Unlike
 * the friend and invitation requests, isCurrentUserRequired starts false and is a var, and
 * currentUserId is a fixed null. A session key and a connection are still required.
 */
package com.sendbird.android.auth.network.commands.api.user.metadata

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import okhttp3.RequestBody

internal class CreateUserMetaDataRequest(metaDataMap: Map<String, String>) : PostRequest {
    /**
     * Because this is a var, a caller may switch it to true before sending.
     */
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
     * Rebuilt on each read, putting whatever toJsonObject makes of the map under the "metadata"
     * key.
     */
    private val payload: JsonObject
        get() = JsonObject().apply {
            add("metadata", metaDataMap.toJsonObject())
        }
}
