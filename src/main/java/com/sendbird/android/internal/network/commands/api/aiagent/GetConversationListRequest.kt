/*
 * Describes a GET of the current user's AI agent conversation list at a fixed public URL, with
 * query values taken from the given ConversationListQueryParams. The request needs a session key
 * and waits for a connection, but does not need a current user.
 */
package com.sendbird.android.internal.network.commands.api.aiagent

import com.sendbird.android.auth.internal.utils.putIf
import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.ConversationListQueryParams

internal class GetConversationListRequest(
    private val token: String,
    private val conversationParams: ConversationListQueryParams,
) : GetRequest {
    override val isCurrentUserRequired: Boolean = false
    override val url: String = ChatApi.AI_AGENT_MY_CONVERSATIONS.publicUrl()
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val apiDedupKey: String? = null
    override val autoRefreshSession: Boolean = true
    override val currentUserId: String? = null
    override val customHeader: Map<String, Any?> = emptyMap()
    override val logEnabled: Boolean = true
    /**
     * This is a getter built with buildMap, so every read makes a new map from the params' values
     * at that moment.
     */
    override val params: Map<String, String?>
        get() = buildMap {
            // The token goes in under a non-empty check, status and bot_userid go in only when
            // non-null, and reverse and order are added on every read.
            putIf("token", token) { token.isNotEmpty() }
            putIfNonNull("status", conversationParams.status?.value)
            putIfNonNull("bot_userid", conversationParams.aiAgentId)
            put("reverse", conversationParams.reverse.toString())
            put("order", conversationParams.order.value)
        }
    override val paramsWithListValue: Map<String, Collection<String>?> = emptyMap()
    override val skipApiDedup: Boolean = false
    override val waitUntilConnected: Boolean = true
    override val webSocketEventDedupUniqueId: String? = null
    override val isSessionKeyRequired: Boolean = true
}
