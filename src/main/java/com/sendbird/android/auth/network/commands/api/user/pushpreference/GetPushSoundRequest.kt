/*
 * Describes a GET request that takes no arguments. Its url and currentUserId are fields
 * initialized to null, and every other property returns a constant, so all instances are
 * interchangeable. GetPushTemplateRequest, GetPushTriggerOptionRequest and GetSnoozePeriodRequest
 * hold the same values and differ only in their type.
 */
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest

internal class GetPushSoundRequest : GetRequest {
    /**
     * No constructor parameter or setter assigns this, so every instance keeps null.
     */
    override val url: String? = null
    override val currentUserId: String? = null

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
     * Null for plain parameters and an empty map for list-valued ones: both mean that no query
     * string entries are added.
     */
    override val params: Map<String, String>?
        get() = null
    override val paramsWithListValue: Map<String, Collection<String>>
        get() = emptyMap()
    override val skipApiDedup: Boolean
        get() = false
    override val waitUntilConnected: Boolean
        get() = true
    override val webSocketEventDedupUniqueId: String?
        get() = null
    override val isCurrentUserRequired: Boolean
        get() = true
    override val isSessionKeyRequired: Boolean
        get() = true
}
