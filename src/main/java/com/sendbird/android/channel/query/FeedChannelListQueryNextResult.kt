/*
 * Callback wrapper built after a successful feed channel page fetch; it holds the fetched channels
 * and, when invoked, calls the handler's onResult.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.handler.FeedChannelsCallbackHandler

internal class FeedChannelListQueryNextResult(val channels: List<FeedChannel>) :
    (FeedChannelsCallbackHandler) -> Unit {
    override fun invoke(handler: FeedChannelsCallbackHandler) {
        handler.onResult()
    }
}
