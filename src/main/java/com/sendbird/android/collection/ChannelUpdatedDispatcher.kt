/*
 * Delivers a channel-updated event to a collection handler only when the handler type matches the
 * channel type. A group channel goes to a MessageCollectionHandler with a GroupChannelContext, and
 * a feed channel goes to a NotificationCollectionHandler with a FeedChannelContext.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class ChannelUpdatedDispatcher(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail,
) : (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(handler: BaseMessageCollectionHandler) {
        when (handler) {
            is MessageCollectionHandler -> if (channel is GroupChannel) {
                GroupChannelContext(
                    collectionEventSource,
                    eventDetail
                )
                handler.onChannelUpdated()
            }
            is NotificationCollectionHandler -> if (channel is FeedChannel) {
                FeedChannelContext(
                    collectionEventSource,
                    eventDetail
                )
                handler.onChannelUpdated()
            }
        }
    }
}
