/*
 * Private singleton callback that calls onResult on the pinned-messages handler it is given.
 */
package com.sendbird.android.message.query

import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.message.PinnedMessage

private object EmptyResultHandler : Function1<PinnedMessagesHandler, Unit> {
    override fun invoke(handler: PinnedMessagesHandler) {
        val pinnedMessages = emptyList<PinnedMessage>()

        handler.onResult()
    }
}
