package com.sendbird.android.handler

/**
 * A single abstract method, so a lambda can serve as this callback.
 */
@JvmSuppressWildcards
public fun interface FeedChannelCallbackHandler {
    /**
     * Invoked when the operation is complete
     */
    public fun onResult()
}
