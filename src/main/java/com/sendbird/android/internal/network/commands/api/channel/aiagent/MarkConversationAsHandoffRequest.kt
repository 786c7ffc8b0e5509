/*
 * A POST command whose body is always an empty JSON object; it needs a session key, lets the
 * session refresh automatically, waits for a connection and takes part in API deduplication
 * without supplying a dedup key of its own.
 */
package com.sendbird.android.internal.network.commands.api.channel.aiagent

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import okhttp3.RequestBody

internal class MarkConversationAsHandoffRequest : PostRequest {
    override val url = null

    /**
     * The getter builds a new JsonObject on every read, so each access produces a fresh `{}` body.
     */
    override val requestBody: RequestBody
        get() = JsonObject().toRequestBody()

    override val logEnabled: Boolean = true

    override val customHeader: Map<String, String> = emptyMap()

    override val currentUserId = null

    override val isCurrentUserRequired = false

    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    override val autoRefreshSession = true

    override val isSessionKeyRequired = true

    override val skipApiDedup = false

    override val waitUntilConnected = true

    override val webSocketEventDedupUniqueId = null

    override val apiDedupKey = null
}
