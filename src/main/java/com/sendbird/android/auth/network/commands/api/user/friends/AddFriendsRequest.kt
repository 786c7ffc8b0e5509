/*
 * Describes a POST that adds friends for the current user by sending their ids in a JSON body. It
 * requires both a current user and a session key. url and currentUserId start null for the caller
 * to set.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import okhttp3.RequestBody

internal class AddFriendsRequest(userIds: List<String>? = null) : PostRequest {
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
            // With a null userIds the add call receives null, which Gson's JsonObject.add stores
            // as a JSON null under user_ids; a list of two ids gives a two-element array.
            add("user_ids", userIds?.toJsonArray())
        }.toRequestBody()
    override val customHeader: Map<String, Any> = emptyMap()

    private var userIds: List<String>? = userIds
    override val webSocketEventDedupUniqueId: String? = null
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
}
