/*
 * Describes a GET request whose url and currentUserId come from the constructor, while every other
 * property returns a fixed constant. Two instances built with the same arguments therefore behave
 * the same. It sends no query parameters, and the two parameter properties express that in
 * different forms.
 */
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest

internal class GetDoNotDisturbRequest(override val url: String?, override val currentUserId: String?) : GetRequest {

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
     * This one is null, while paramsWithListValue just below is an empty map, so "no parameters"
     * has two representations here.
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
    /**
     * Returns true, whereas the moderation requests hold false.
     */
    override val isCurrentUserRequired: Boolean
        get() = true
    override val isSessionKeyRequired: Boolean
        get() = true
}
