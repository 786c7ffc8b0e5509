package com.sendbird.android.handler

/**
 * A fun interface, so one lambda is enough to implement it.
 */
@JvmSuppressWildcards
public fun interface FeedChannelsCallbackHandler {
    /**
     * Invoked when the operation is complete
     */
    public fun onResult()
}
