/*
 * Builds a GET request for one page of pinned messages. url is lateinit, so the caller must assign
 * it before the request is built or sent. isCurrentUserRequired starts as false and can be
 * changed. params converts the token, limit, payload flags and poll flag into query strings and
 * leaves out each one that is empty or null.
 */
package com.sendbird.android.internal.network.commands.api.query.message

import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.params.common.MessagePayloadParams

internal class GetPinnedMessageListRequest(
    token: String,
    limit: Int?,
    messagePayloadParams: MessagePayloadParams?,
    includePollDetails: Boolean?
) : GetRequest {
    /**
     * Reading url before it has been assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var url: String
    override var isCurrentUserRequired: Boolean = false

    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            // An empty token is left out rather than sent as a blank value.
            if (token.isNotEmpty()) put("token", token)
            putIfNonNull("limit", limit?.toString())

            // A payload flag is sent only when it is set; for example, includeReactions=false
            // gives include_reactions_summary=false, and a null flag sends nothing.
            messagePayloadParams?.let { payloadParams ->
                payloadParams.includeMetaArray?.let { put("with_sorted_meta_array", it.toString()) }
                payloadParams.includeReactions?.let { put("include_reactions_summary", it.toString()) }
                payloadParams.includeThreadInfo?.let { put("include_thread_info", it.toString()) }
                payloadParams.includeParentMessageInfo?.let { put("include_parent_message_info", it.toString()) }
            }
            includePollDetails?.let { put("include_poll_details", it.toString()) }
        }

    /**
     * params reads these private fields each time it is accessed, so any change made to them after
     * construction appears in the next read.
     */
    private var token: String = token
    private var limit: Int? = limit
    private var messagePayloadParams: MessagePayloadParams? = messagePayloadParams
    private var includePollDetails: Boolean? = includePollDetails
}
