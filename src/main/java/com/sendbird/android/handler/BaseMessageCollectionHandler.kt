package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.collection.BaseChannelContext
import com.sendbird.android.collection.BaseMessageContext

/**
 * Every method here is abstract, so an implementation must override all six callbacks. Each needs
 * its own override, and none can be passed as a lambda.
 */
@JvmSuppressWildcards
public interface BaseMessageCollectionHandler {
    /**
     * A callback for when a collection adds messages.
     */
    public fun onMessagesAdded()

    /**
     * A callback for when a collection updates messages.
     */
    public fun onMessagesUpdated()

    /**
     *  A callback for when a collection deletes messages.
     */
    public fun onMessagesDeleted()

    /**
     * A callback for when channel is deleted.
     */
    public fun onChannelDeleted()

    /**
     * A callback for when a collection updates channel.
     */
    public fun onChannelUpdated()

    /**
     * A callback for when a huge gap is detected.
     */
    public fun onHugeGapDetected()
}
