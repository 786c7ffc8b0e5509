package com.sendbird.android.collection

/**
 * A context object holding the relevant information.
 */
internal class NotificationContext
internal constructor(collectionEventSource: CollectionEventSource) : BaseMessageContext(collectionEventSource) {
    // Prefixes the base context's own text with this type's name.
    override fun toString(): String = "NotificationContext() ${super.toString()}"
}
