/*
 * Delivers a messages-added event only when the handler type and channel type match: a
 * MessageCollectionHandler with a GroupChannel, or a NotificationCollectionHandler with a
 * FeedChannel. The message context takes the first message's sendingStatus, and the notification
 * context takes only the source.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class MessagesAddedDispatcher(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>,
) : (BaseMessageCollectionHandler) -> Unit {

    override fun invoke(handler: BaseMessageCollectionHandler) {
        when (handler) {
            is MessageCollectionHandler -> if (channel is GroupChannel) {
                // Reads messages[0], so the list must be non-empty on this branch, or
                // IndexOutOfBoundsException is thrown; the list's first message stands for the
                // whole batch.
                MessageContext(
                    collectionEventSource,
                    messages[0].sendingStatus
                )
                handler.onMessagesAdded()
            }
            is NotificationCollectionHandler -> if (channel is FeedChannel) {
                // The notification branch needs no message status, so an empty list does not throw
                // here.
                NotificationContext(
                    collectionEventSource
                )
                handler.onMessagesAdded()
            }
        }
    }
}
