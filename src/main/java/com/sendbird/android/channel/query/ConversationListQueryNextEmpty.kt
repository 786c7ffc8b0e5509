/*
 * Callback wrapper for an empty conversation page: invoking it calls the handler's onResult.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.handler.ConversationListHandler

internal object ConversationListQueryNextEmpty : (ConversationListHandler) -> Unit {
    override fun invoke(handler: ConversationListHandler) {
        handler.onResult()
    }
}
