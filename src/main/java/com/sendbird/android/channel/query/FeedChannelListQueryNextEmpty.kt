/*
 * Callback wrapper for an empty feed channel page: invoking it calls the handler's onResult.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.handler.FeedChannelsCallbackHandler

internal object FeedChannelListQueryNextEmpty : (FeedChannelsCallbackHandler) -> Unit {
    override fun invoke(handler: FeedChannelsCallbackHandler) {
        handler.onResult()
    }
}
