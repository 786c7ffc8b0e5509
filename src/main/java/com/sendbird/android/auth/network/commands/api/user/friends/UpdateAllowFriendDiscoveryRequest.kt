/*
 * Describes a PUT that sets whether the current user allows friend discovery, with a single
 * boolean in a JSON body. url and currentUserId start null and are mutable for the caller to fill
 * in.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import okhttp3.RequestBody

internal class UpdateAllowFriendDiscoveryRequest(allow: Boolean = false) : PutRequest {
    override var url: String? = null
    override var currentUserId: String? = null
    override val autoRefreshSession: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val apiDedupKey: String? = null
    override val skipApiDedup: Boolean = false
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val logEnabled: Boolean = true
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            // Always present because a Boolean cannot be null; with the default false the body is
            // {"allow_friend_discovery": false}, and true gives the same key set to true.
            addProperty("allow_friend_discovery", allow)
        }.toRequestBody()
    override val customHeader: Map<String, Any> = emptyMap()

    private var allow = allow
    override val webSocketEventDedupUniqueId: String? = null
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
}
