/*
 * Reports one child message to a message collection as a pending local message added with
 * isNextOrInitialized true. invoke always targets the constructor's collection, not its own
 * argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage

internal class ApplyParentMessageNotifier(
    messageCollection: MessageCollection,
    private val childMessage: BaseMessage
) :
    (BaseMessageCollection<*>) -> Unit {
    /**
     * Unchecked generic cast so that notifyMessagesAdded can be called on the given
     * MessageCollection; only the class part is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val collection = messageCollection as BaseMessageCollection<BaseChannel>
    override fun invoke(p1: BaseMessageCollection<*>) {
        collection.notifyMessagesAdded(
            CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            listOf(childMessage),
            isNextOrInitialized = true
        )
    }
}
