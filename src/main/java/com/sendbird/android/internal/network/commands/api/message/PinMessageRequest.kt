/*
 * Describes a POST to the given url that pins a message, with an empty JSON object as the body.
 * The caller decides whether a current user is required, yet currentUserId stays null here.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import okhttp3.RequestBody

internal class PinMessageRequest(
    override val isCurrentUserRequired: Boolean,
    override val url: String
) : PostRequest {
    override val autoRefreshSession: Boolean = true
    override val isSessionKeyRequired: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean = false
    override val logEnabled: Boolean = true
    override val customHeader: Map<String, String> = emptyMap()
    /**
     * This is computed on each read, so every send gets its own empty body.
     */
    override val requestBody: RequestBody
        get() = JsonObject().toRequestBody()
    override val currentUserId: String? = null
    override val apiDedupKey: String? = null
    override val webSocketEventDedupUniqueId: String? = null
}
