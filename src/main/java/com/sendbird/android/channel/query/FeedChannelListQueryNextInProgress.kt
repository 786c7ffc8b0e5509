/*
 * Callback used when a feed channel fetch is already running: it logs a new
 * SendbirdQueryInProgressException's message as a warning, without throwing it, then calls
 * onResult.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.log.Logger

internal object FeedChannelListQueryNextInProgress : (FeedChannelsCallbackHandler) -> Unit {
    override fun invoke(handler: FeedChannelsCallbackHandler) {
        Logger.w(SendbirdQueryInProgressException().message)
        handler.onResult()
    }
}
