/*
 * Pairs a channel change's event source with its detail; toString prints the source, its name and
 * its isFromEvent flag.
 */
package com.sendbird.android.collection

internal abstract class BaseChannelContext(
    val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail
) : Traceable {

    override fun toString(): String {
        return "BaseChannelContext(collectionEventSource=$collectionEventSource, traceName='${collectionEventSource.name}', isFromEvent=${collectionEventSource.isFromEvent()})"
    }
}
