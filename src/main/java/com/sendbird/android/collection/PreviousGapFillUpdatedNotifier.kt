/*
 * Reports upsertedToSentMessages as updated on the stored collection, with source
 * EVENT_MESSAGE_SENT and isNextOrInitialized true; invoke ignores its collection argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class PreviousGapFillUpdatedNotifier(
    private val collection: BaseMessageCollection<*>,
    private val upsertedToSentMessages: List<BaseMessage>
) : (BaseMessageCollection<*>) -> Unit {
    override fun invoke(p1: BaseMessageCollection<*>) =
        collection.notifyMessagesUpdated(
            CollectionEventSource.EVENT_MESSAGE_SENT,
            upsertedToSentMessages,
            isNextOrInitialized = true
        )
}
