/*
 * Singleton callback that builds a SendbirdException with the message "Query in progress." and
 * code 800170, then calls the handler's onResult.
 */
package com.sendbird.android.message.query

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PinnedMessagesHandler

private object QueryInProgressHandler : (PinnedMessagesHandler) -> Unit {
    override fun invoke(handler: PinnedMessagesHandler) {
        val e = SendbirdException(
            "Query in progress.",
            800170
        )
        handler.onResult()
    }
}
