/*
 * Builds the POST request that submits feedback on a message. The JSON body sent to the given url
 * carries a rating and an optional comment. The request needs a session key but no current user.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.message.FeedbackRating
import okhttp3.RequestBody

internal class SubmitFeedbackRequest(
    private val feedbackRating: FeedbackRating,
    private val feedbackComment: String?,
    override val url: String
) : PostRequest {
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
     * The body is rebuilt on each read. The rating is always written from feedbackRating.value.
     * The comment goes through addIfNonNull, so a null comment is left to that helper instead of
     * being passed to addProperty.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("rating", feedbackRating.value)
            addIfNonNull("comment", feedbackComment)
        }.toRequestBody()
}
