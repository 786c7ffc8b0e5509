/*
 * Message collection bound to a feed channel. A refresh fetches that feed channel by URL through
 * the channel manager and blocks until it returns. Unregistering runs the base cleanup, then
 * unsubscribes this collection's own handler id.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger

internal class NotificationCollection : BaseMessageCollection<FeedChannel>() {
    private var notificationCollectionGroupChannelHandlerId: String? = null

    override fun refreshChannelByApiBlocking(): BaseChannel {
        // The cast throws if _channel is not a FeedChannel.
        return channelManager.getChannelBlocking(ChannelType.FEED, true, (_channel as FeedChannel).url) as FeedChannel
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        Logger.dev("unregister")
        channelManager.unsubscribe(notificationCollectionGroupChannelHandlerId, true)
    }
}
