/*
 * Callback used when a conversation fetch is already running: it logs a new
 * SendbirdQueryInProgressException's message as a warning, without throwing it, then calls
 * onResult.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.ConversationListHandler
import com.sendbird.android.internal.log.Logger

internal object ConversationListQueryNextInProgress : (ConversationListHandler) -> Unit {
    override fun invoke(handler: ConversationListHandler) {
        Logger.w(SendbirdQueryInProgressException().message)
        handler.onResult()
    }
}
