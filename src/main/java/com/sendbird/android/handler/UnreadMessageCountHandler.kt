package com.sendbird.android.handler

/**
 * A single abstract method, so a lambda can implement it.
 */
@JvmSuppressWildcards
public fun interface UnreadMessageCountHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
