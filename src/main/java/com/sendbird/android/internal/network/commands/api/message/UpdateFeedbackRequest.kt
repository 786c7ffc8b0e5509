/*
 * Builds the PUT request that changes feedback already given on a message, sending a new rating
 * and an optional comment as JSON to the given url. Its body has the same shape as the one in
 * SubmitFeedbackRequest, and only the HTTP method differs.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.message.FeedbackRating
import okhttp3.RequestBody

internal class UpdateFeedbackRequest(
    private val feedbackRating: FeedbackRating,
    private val feedbackComment: String?,
    override val url: String
) : PutRequest {
    override val autoRefreshSession: Boolean = true
    override val isCurrentUserRequired: Boolean = false
    override val isSessionKeyRequired: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean = false
    override val logEnabled: Boolean = true
    override val customHeader: Map<String, String> = emptyMap()
    override val currentUserId: String? = null
    override val apiDedupKey: String? = null
    override val webSocketEventDedupUniqueId: String? = null

    /**
     * The body is computed on each read. The rating always comes from feedbackRating.value, and a
     * null comment is handed to addIfNonNull instead of being written directly.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("rating", feedbackRating.value)
            addIfNonNull("comment", feedbackComment)
        }.toRequestBody()
}
