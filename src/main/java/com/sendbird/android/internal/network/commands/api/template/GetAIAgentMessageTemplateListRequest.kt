/*
 * Builds a GET request for one page of AI agent message templates, which needs a session key but
 * no current user. url and both parameter maps are rebuilt on every read from the params object
 * passed at construction. limit is always sent as a single value, and keys go out as a list value.
 */
package com.sendbird.android.internal.network.commands.api.template

import com.sendbird.android.auth.internal.utils.putIf
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.AIAgentMessageTemplateListParams

@Suppress("UNCHECKED_CAST")
internal class GetAIAgentMessageTemplateListRequest(messageTemplateListParams: AIAgentMessageTemplateListParams) : GetRequest {
    override val url: String
        get() = ChatApi.AI_AGENT_MESSAGE_TEMPLATES.publicUrl()
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            this["limit"] = messageTemplateListParams.limit.toString()
        }
    override val paramsWithListValue: Map<String, List<String>>
        get() = mutableMapOf<String, List<String>>().apply {
            // keys are passed on only when non-null, and putIf receives non-emptiness as its
            // condition.
            messageTemplateListParams.keys?.let { keys -> putIf("keys", keys) { keys.isNotEmpty() } }
        }
    override val isSessionKeyRequired: Boolean get() = true
    override val isCurrentUserRequired: Boolean get() = false
    /**
     * Given at construction.
     */
    private var messageTemplateListParams: AIAgentMessageTemplateListParams = messageTemplateListParams
}
