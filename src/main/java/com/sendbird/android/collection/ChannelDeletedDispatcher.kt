/*
 * Delivers a channel-deleted event to a collection handler, choosing by handler type: a
 * MessageCollectionHandler gets a GroupChannelContext built before onChannelDeleted, and a
 * NotificationCollectionHandler gets a FeedChannelContext. Both contexts are built from the same
 * stored source and detail.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class ChannelDeletedDispatcher(
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail,
    private val channelUrl: String
) : (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(handler: BaseMessageCollectionHandler) {
        // This when has no else branch, so a handler of any other type receives no callback.
        when (handler) {
            is MessageCollectionHandler -> {
                GroupChannelContext(
                    collectionEventSource,
                    eventDetail
                )
                handler.onChannelDeleted()
            }
            is NotificationCollectionHandler -> {
                FeedChannelContext(
                    collectionEventSource,
                    eventDetail
                )
                handler.onChannelDeleted()
            }
        }
    }
}
