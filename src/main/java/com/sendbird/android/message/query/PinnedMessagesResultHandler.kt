/*
 * Callback whose pinnedMessages list has to be assigned before it is read; invoking it calls the
 * handler's onResult.
 */
package com.sendbird.android.message.query

import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.message.PinnedMessage

private class PinnedMessagesResultHandler : Function1<PinnedMessagesHandler, Unit> {
    lateinit var pinnedMessages: List<PinnedMessage>

    override fun invoke(handler: PinnedMessagesHandler) {
        handler.onResult()
    }
}
