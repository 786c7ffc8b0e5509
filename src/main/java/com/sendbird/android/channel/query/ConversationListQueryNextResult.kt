/*
 * Callback wrapper built after a successful conversation page fetch; it holds the fetched
 * conversations and, when invoked, calls the handler's onResult.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.aiagent.conversation.Conversation
import com.sendbird.android.handler.ConversationListHandler

internal class ConversationListQueryNextResult(val channels: List<Conversation>) : (ConversationListHandler) -> Unit {
    override fun invoke(handler: ConversationListHandler) {
        handler.onResult()
    }
}
