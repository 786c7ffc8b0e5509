/*
 * Describes a session-authenticated GET that reads the current user's push tokens, as fixed flags
 * and maps for the machinery behind GetRequest. Only url and currentUserId can change, and both
 * start as null here, so the target and the user come from whatever assigns them. The query map is
 * rebuilt each time it is read.
 */
package com.sendbird.android.auth.network.commands.api.user.pushtoken

import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest

internal class GetMyPushTokensRequest :
    GetRequest {
    override var url: String? = null

    override val okHttpType: OkHttpType
        get() = OkHttpType.DEFAULT

    override var currentUserId: String? = null

    override val isSessionKeyRequired: Boolean
        get() = true

    override val isCurrentUserRequired: Boolean
        get() = true

    override val skipApiDedup: Boolean
        get() = false

    override val apiDedupKey: String?
        get() = null

    override val waitUntilConnected: Boolean
        get() = true

    override val logEnabled: Boolean
        get() = true

    override val webSocketEventDedupUniqueId: String?
        get() = null

    override val autoRefreshSession: Boolean
        get() = true

    override val customHeader: Map<String, String>
        get() = emptyMap()

    private var token: String? = null
    private var type: String? = null
    /**
     * A new LinkedHashMap is made on every read, so key order is kept and no map instance is
     * shared between calls. The token entry goes in through putIfNonNull rather than a plain put.
     */
    override val params: Map<String, String>
        get() = LinkedHashMap<String, String>().apply {
            putIfNonNull("token", token)
        }

    override val paramsWithListValue: Map<String, List<String>>
        get() = emptyMap()
}
