/*
 * Describes a DELETE that passes friend discovery keys as a list-valued parameter and sends no
 * body. url and currentUserId start null and are mutable for the caller to assign.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.DeleteRequest
import okhttp3.RequestBody

internal class DeleteFriendDiscoveriesRequest(discoveryKeys: List<String>? = null) : DeleteRequest {
    override var url: String? = null
    override var currentUserId: String? = null
    override val autoRefreshSession: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val apiDedupKey: String? = null
    override val skipApiDedup: Boolean = false
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val logEnabled: Boolean = true
    override val paramsWithListValue: Map<String, List<String>?>
        get() = mutableMapOf<String, List<String>?>().apply {
            // Set even when discoveryKeys is null, so the map always has this key and the null
            // list is passed on for whatever reads paramsWithListValue to handle.
            this["friend_discovery_keys"] = discoveryKeys
        }
    override val requestBody: RequestBody? = null
    override val customHeader: Map<String, Any> = emptyMap()

    private var discoveryKeys: List<String>? = discoveryKeys
    override val webSocketEventDedupUniqueId: String? = null
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
}
