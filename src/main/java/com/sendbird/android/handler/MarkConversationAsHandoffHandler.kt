package com.sendbird.android.handler

/**
 * A fun interface, so a lambda can implement this callback.
 */
@JvmSuppressWildcards
public fun interface MarkConversationAsHandoffHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
