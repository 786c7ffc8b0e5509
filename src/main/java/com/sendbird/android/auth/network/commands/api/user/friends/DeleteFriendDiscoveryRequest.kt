/*
 * Describes a DELETE with no body, no list parameters and no custom headers. The target is carried
 * entirely by url, which starts null and, like currentUserId, is mutable so the caller can fill it
 * in.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.DeleteRequest
import okhttp3.RequestBody

internal class DeleteFriendDiscoveryRequest : DeleteRequest {
    override var url: String? = null
    override var currentUserId: String? = null
    override val autoRefreshSession: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val apiDedupKey: String? = null
    override val skipApiDedup: Boolean = false
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val logEnabled: Boolean = true
    override val paramsWithListValue: Map<String, List<String>?> = emptyMap()
    override val requestBody: RequestBody? = null
    override val customHeader: Map<String, Any> = emptyMap()

    override val webSocketEventDedupUniqueId: String? = null
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
}
