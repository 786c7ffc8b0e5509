/*
 * Describes a DELETE with no body that removes all push tokens of the current user, expressed only
 * as fixed flags for DeleteRequest. url and currentUserId are the only mutable members and both
 * start as null, so the path and the user come from whoever sets them.
 */
package com.sendbird.android.auth.network.commands.api.user.pushtoken

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.DeleteRequest
import okhttp3.RequestBody

internal class UnregisterAllPushTokenRequest : DeleteRequest {
    override var url: String? = null

    /**
     * The request body is null rather than empty, so the whole request is carried by the URL.
     */
    override val requestBody: RequestBody?
        get() = null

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

    override val paramsWithListValue: Map<String, List<String>>
        get() = emptyMap()

    override val customHeader: Map<String, String>
        get() = emptyMap()
}
