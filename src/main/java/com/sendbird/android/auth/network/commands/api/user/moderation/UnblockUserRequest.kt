/*
 * Describes a DELETE request that sends no body and no list-valued parameters. Only url and
 * currentUserId come from the caller; every other property is a constant. Unlike BlockUserRequest,
 * it puts no target id into a JSON body, so the request carries only what the caller placed in
 * url.
 */
package com.sendbird.android.auth.network.commands.api.user.moderation

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.DeleteRequest
import okhttp3.RequestBody

internal class UnblockUserRequest(override val url: String?, override val currentUserId: String?) : DeleteRequest {
    /**
     * This is a stored field set to false, not a getter, unlike the GET requests in the
     * pushpreference package, which return true for it.
     */
    override val isCurrentUserRequired: Boolean = false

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
    /**
     * An empty map, not null, so the DELETE adds no list-valued parameters.
     */
    override val paramsWithListValue: Map<String, Collection<String>>
        get() = emptyMap()
    override val skipApiDedup: Boolean
        get() = false
    override val waitUntilConnected: Boolean
        get() = true
    override val webSocketEventDedupUniqueId: String?
        get() = null
    override val isSessionKeyRequired: Boolean
        get() = true

    /**
     * Null because the DELETE has no payload, whereas BlockUserRequest builds a target_id JSON
     * object.
     */
    override val requestBody: RequestBody? get() = null
}
