/*
 * Describes a GET that fetches friend change logs, optionally passing a token as a query
 * parameter. url and currentUserId start null and are mutable for the caller to assign.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest

internal class GetFriendChangeLogsByTokenRequest(token: String? = null) : GetRequest {
    override var url: String? = null
    override var currentUserId: String? = null
    override val autoRefreshSession: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val apiDedupKey: String? = null
    override val skipApiDedup: Boolean = false
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val logEnabled: Boolean = true
    /**
     * A fresh map on every read; the token is added through putIfNonNull, and a request built with
     * the default null token has no other entries in this map.
     */
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            putIfNonNull("token", token)
        }
    override val paramsWithListValue: Map<String, List<String>?> = emptyMap()
    override val customHeader: Map<String, Any> = emptyMap()

    private var token: String? = token

    override val webSocketEventDedupUniqueId: String? = null
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
}
