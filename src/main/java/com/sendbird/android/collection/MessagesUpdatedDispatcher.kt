/*
 * Delivers a messages-updated event only for matching handler and channel types. Group channels
 * use a MessageContext built from the first message's sendingStatus, and feed channels use a
 * NotificationContext.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class MessagesUpdatedDispatcher(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>,
) : (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(handler: BaseMessageCollectionHandler) {
        when (handler) {
            is MessageCollectionHandler -> if (channel is GroupChannel) {
                // Requires a non-empty list: messages[0] supplies the sendingStatus for the whole
                // batch.
                MessageContext(
                    collectionEventSource,
                    messages[0].sendingStatus
                )
                handler.onMessagesUpdated()
            }
            is NotificationCollectionHandler -> if (channel is FeedChannel) {
                NotificationContext(collectionEventSource)
                handler.onMessagesUpdated()
            }
            else -> Unit
        }
    }
}
