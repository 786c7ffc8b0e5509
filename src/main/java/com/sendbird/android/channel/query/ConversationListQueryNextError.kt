/*
 * Callback wrapper built when a conversation page fetch fails; it holds the SendbirdException and,
 * when invoked, calls the handler's onResult.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConversationListHandler

internal class ConversationListQueryNextError(val e: SendbirdException) : (ConversationListHandler) -> Unit {
    override fun invoke(handler: ConversationListHandler) {
        handler.onResult()
    }
}
