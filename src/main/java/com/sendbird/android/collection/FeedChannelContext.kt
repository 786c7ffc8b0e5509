/*
 * Feed channel context that only prefixes the base class's toString with its own name.
 */
package com.sendbird.android.collection

internal class FeedChannelContext(
    collectionEventSource: CollectionEventSource,
    eventDetail: EventDetail
) : BaseChannelContext(collectionEventSource, eventDetail) {

    override fun toString(): String {
        return "FeedChannelContext() ${super.toString()}"
    }
}
