/*
 * Traceable base for message collection contexts; holds the event source privately and prints it,
 * its name and isFromEvent.
 */
package com.sendbird.android.collection

internal abstract class BaseMessageContext(
    private val collectionEventSource: CollectionEventSource
) : Traceable {

    override fun toString(): String {
        return "BaseMessageContext(collectionEventSource=$collectionEventSource, traceName='${collectionEventSource.name}', isFromEvent=${collectionEventSource.isFromEvent()})"
    }
}
