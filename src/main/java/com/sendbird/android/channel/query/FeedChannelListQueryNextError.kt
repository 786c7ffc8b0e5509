/*
 * Callback wrapper built when a feed channel page fetch fails; it holds the SendbirdException and,
 * when invoked, calls the handler's onResult.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FeedChannelsCallbackHandler

internal class FeedChannelListQueryNextError(val e: SendbirdException) :
    (FeedChannelsCallbackHandler) -> Unit {
    override fun invoke(handler: FeedChannelsCallbackHandler) {
        handler.onResult()
    }
}
