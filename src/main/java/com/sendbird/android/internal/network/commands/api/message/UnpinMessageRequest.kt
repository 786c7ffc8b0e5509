/*
 * Describes a DELETE to the given url that unpins a message, and the caller chooses whether a
 * current user is required. No query lists or custom headers are added.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.DeleteRequest
import okhttp3.RequestBody

internal class UnpinMessageRequest(
    override val isCurrentUserRequired: Boolean,
    override val url: String
) : DeleteRequest {
    override val autoRefreshSession: Boolean = true
    override val isSessionKeyRequired: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean = false
    override val logEnabled: Boolean = true
    override val paramsWithListValue: Map<String, List<String>> = emptyMap()
    override val customHeader: Map<String, String> = emptyMap()
    /**
     * Unlike DeleteFeedbackRequest, which sends an empty JSON object, this DELETE carries no body
     * at all.
     */
    override val requestBody: RequestBody? = null
    override val currentUserId: String? = null
    override val apiDedupKey: String? = null
    override val webSocketEventDedupUniqueId: String? = null
}
