/*
 * Describes a GET that lists friends, with an optional token and a limit as query parameters. The
 * constructor values are stored in private fields, and the parameters are built from them on each
 * read. url and currentUserId start null for the caller to set.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest

internal class GetFriendListRequest(token: String? = null, limit: Int = 0) : GetRequest {
    override var url: String? = null
    override var currentUserId: String? = null
    override val autoRefreshSession: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val apiDedupKey: String? = null
    override val skipApiDedup: Boolean = false
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val logEnabled = true
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            putIfNonNull("token", token)
            // Always sent, even at the default of 0, which becomes the string "0"; a limit of 20
            // gives limit=20.
            put("limit", limit.toString())
        }
    override val paramsWithListValue: Map<String, List<String>?> = emptyMap()
    override val customHeader: Map<String, Any> = emptyMap()

    private var token: String? = token
    private var limit = limit

    override val webSocketEventDedupUniqueId: String? = null
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
}
