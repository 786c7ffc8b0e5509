package com.sendbird.android.handler

/**
 * A fun interface, so one lambda is enough to implement it.
 */
@JvmSuppressWildcards
public fun interface PinnedMessagesHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
