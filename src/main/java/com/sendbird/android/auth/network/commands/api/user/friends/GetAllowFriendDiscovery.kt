/*
 * Describes a GET with no query parameters, no list parameters and no extra headers. The endpoint
 * comes solely from the mutable url, which starts null, and the request requires a current user
 * and a session key.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest

internal class GetAllowFriendDiscovery : GetRequest {
    override var url: String? = null
    override var currentUserId: String? = null
    override val autoRefreshSession: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val apiDedupKey: String? = null
    override val skipApiDedup: Boolean = false
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val logEnabled: Boolean = true
    /**
     * Null here, while paramsWithListValue is an empty map, so readers of this request must handle
     * both forms of "no parameters".
     */
    override val params: Map<String, String>? = null
    override val paramsWithListValue: Map<String, List<String>?> = emptyMap()
    override val customHeader: Map<String, Any> = emptyMap()

    override val webSocketEventDedupUniqueId: String? = null
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
}
