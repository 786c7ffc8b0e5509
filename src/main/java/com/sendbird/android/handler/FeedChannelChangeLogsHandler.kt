package com.sendbird.android.handler

/**
 * A fun interface, so this callback can be given as a lambda.
 */
@JvmSuppressWildcards
public fun interface FeedChannelChangeLogsHandler {
    /**
     * Invoked when the operation is complete
     */
    public fun onResult()
}
