/*
 * Describes a DELETE that removes friends of the current user by passing their ids as a
 * list-valued parameter. It sends no body. url and currentUserId start null for the caller to set.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.DeleteRequest
import okhttp3.RequestBody

internal class DeleteFriendsRequest(userIds: List<String>? = null) : DeleteRequest {
    override var url: String? = null
    override var currentUserId: String? = null
    override val autoRefreshSession: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val apiDedupKey: String? = null
    override val skipApiDedup: Boolean = false
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val logEnabled: Boolean = true
    /**
     * Recomputed on each read; the user_ids key is present even when userIds is null, so a null
     * list reaches the code that reads these parameters.
     */
    override val paramsWithListValue: Map<String, List<String>?>
        get() = mutableMapOf<String, List<String>?>().apply {
            this["user_ids"] = userIds
        }
    override val requestBody: RequestBody? = null
    override val customHeader: Map<String, Any> = emptyMap()

    private var userIds: List<String>? = userIds
    override val webSocketEventDedupUniqueId: String? = null
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
}
