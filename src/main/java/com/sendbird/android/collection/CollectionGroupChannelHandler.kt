/*
 * Applies reaction and thread-info events from group channel callbacks to a collection's cached
 * messages and reports a changed message as updated. Each handler drops an event if the collection
 * is not live, the channel url is not the collection's, or the target message is not cached.
 * collection must be assigned before any callback arrives.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.InternalGroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent

internal class CollectionGroupChannelHandler(

) : InternalGroupChannelHandler() {
    lateinit var collection: BaseMessageCollection<*>
    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
        // Received messages are not handled here
    }

    override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
        if (!collection.isLive || !collection.isCurrentChannel(channel.url)) {
            return
        }
        // The Boolean from applyReactionEvent decides the outcome: only true reports the message
        // as updated with source EVENT_REACTION_UPDATED, so an event that leaves the message
        // unchanged produces no callback.
        collection.cachedMessages[reactionEvent.messageId]
            ?.let { message: BaseMessage ->
                message.applyReactionEvent(reactionEvent).run {
                    if (this) collection.onMessagesUpdated(
                        channel,
                        CollectionEventSource.EVENT_REACTION_UPDATED,
                        listOf(message)
                    )
                }
            }
    }

    override fun onThreadInfoUpdated(
        channel: BaseChannel,
        threadInfoUpdateEvent: ThreadInfoUpdateEvent
    ) {
        if (!collection.isLive || !collection.isCurrentChannel(channel.url)) {
            return
        }
        // Looked up by targetMessageId; applyThreadInfoUpdateEvent's Boolean result decides
        // whether an EVENT_THREAD_INFO_UPDATED update is reported.
        collection.cachedMessages[threadInfoUpdateEvent.targetMessageId]
            ?.let { message ->
                message.applyThreadInfoUpdateEvent(threadInfoUpdateEvent).run {
                    if (this) collection.onMessagesUpdated(
                        channel,
                        CollectionEventSource.EVENT_THREAD_INFO_UPDATED,
                        listOf(message)
                    )
                }
            }
    }
}
