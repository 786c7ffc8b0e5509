/*
 * Fetches one page of conversations with the stored token and params, maps the response into
 * ConversationImpl objects and keeps the returned cursor for the next call.
 * ConversationListQueryNextTask calls nextBlocking, clears isLoading afterwards and wraps the
 * outcome as a NextResult or NextError callback.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.aiagent.conversation.Conversation
import com.sendbird.android.aiagent.conversation.ConversationImpl
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.aiagent.GetConversationListRequest
import com.sendbird.android.params.ConversationListQueryParams

/**
 * A query class which is used to fetch conversations.
 */
public class ConversationListQuery {

    private lateinit var params: ConversationListQueryParams
    private lateinit var context: SendbirdContext

    private var hasNext: Boolean = false
    internal var isLoading: Boolean = false
    /**
     * Paging cursor sent with each request; as a lateinit it must be assigned before nextBlocking
     * runs, or reading it throws.
     */
    private lateinit var token: String

    @Throws(SendbirdException::class)
    internal fun nextBlocking(): List<Conversation> {
        Logger.dev(">> ConversationListQuery::nextBlocking()")
        // Waits on get() for the response, so the calling thread blocks; a Failure is rethrown as
        // its SendbirdException.
        return context.requestQueue.send(GetConversationListRequest(token, params), null).get().let { res ->
            when (res) {
                is Response.Success -> {
                    val json = res.value
                    // A missing conversations array gives an empty list rather than an error.
                    val conversations = json.getAsJsonObjectList("conversations", listOf())
                    conversations.map { ConversationImpl(it) }.apply {
                        // Example: next_token "abc" stores "abc" for the next request, while an
                        // absent or empty next_token clears hasNext and stores the empty value.
                        json.getStringOrDefault("next_token", "").also {
                            if (it.isEmpty()) {
                                hasNext = false
                            }
                        }.also {
                            token = it
                        }
                    }
                }
                is Response.Failure -> throw res.e
            }
        }
    }
}
