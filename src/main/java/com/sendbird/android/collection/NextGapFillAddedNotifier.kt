/*
 * Reports localExcludedMessages as added to the stored collection, with source MESSAGE_FILL and
 * isNextOrInitialized true; invoke ignores its collection argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class NextGapFillAddedNotifier(
    private val collection: BaseMessageCollection<*>,
    private val localExcludedMessages: List<BaseMessage>
) : (BaseMessageCollection<*>) -> Unit {
    override fun invoke(p1: BaseMessageCollection<*>) =
        collection.notifyMessagesAdded(
            CollectionEventSource.MESSAGE_FILL,
            localExcludedMessages,
            isNextOrInitialized = true
        )
}
