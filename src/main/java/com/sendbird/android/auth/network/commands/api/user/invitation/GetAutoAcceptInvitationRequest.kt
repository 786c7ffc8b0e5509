/*
 * Declares a GET request that carries no query parameters, since params is null and
 * paramsWithListValue is empty, so only the url that a caller assigns decides what is fetched. The
 * flags require a current user and a session key, wait for a connection and allow session refresh.
 */
package com.sendbird.android.auth.network.commands.api.user.invitation

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest

internal class GetAutoAcceptInvitationRequest : GetRequest {
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
    override val waitUntilConnected: Boolean = true
    override var currentUserId: String? = null
    override val apiDedupKey: String?
        get() = null
    override val autoRefreshSession: Boolean
        get() = true
    override val customHeader: Map<String, String>
        get() = emptyMap()
    override val logEnabled: Boolean
        get() = true
    override val okHttpType: OkHttpType
        get() = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean
        get() = false
    override val webSocketEventDedupUniqueId: String?
        get() = null

    override val params: Map<String, String>?
        get() = null
    override val paramsWithListValue: Map<String, Collection<String>>
        get() = emptyMap()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var url: String
}
