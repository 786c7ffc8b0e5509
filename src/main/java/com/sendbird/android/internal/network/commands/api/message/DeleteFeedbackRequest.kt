/*
 * Describes an authenticated DELETE call to the given url that removes message feedback, sending
 * an empty JSON object as its body. The call needs a session key, waits for the connection, may
 * refresh the session, and does not require a current user.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.DeleteRequest
import okhttp3.RequestBody

internal class DeleteFeedbackRequest(override val url: String) : DeleteRequest {
    override val autoRefreshSession: Boolean = true
    override val isCurrentUserRequired: Boolean = false
    override val isSessionKeyRequired: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean = false
    override val logEnabled: Boolean = true
    override val paramsWithListValue: Map<String, List<String>> = emptyMap()
    override val customHeader: Map<String, String> = emptyMap()
    /**
     * This is a getter, so each read builds a fresh empty JSON body instead of sharing one
     * instance.
     */
    override val requestBody: RequestBody
        get() = JsonObject().toRequestBody()
    override val currentUserId: String? = null
    override val apiDedupKey: String? = null
    override val webSocketEventDedupUniqueId: String? = null
}
