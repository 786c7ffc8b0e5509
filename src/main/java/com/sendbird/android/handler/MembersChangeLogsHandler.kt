package com.sendbird.android.handler

/**
 * A single abstract method, so a lambda works as this handler.
 */
@JvmSuppressWildcards
public fun interface MembersChangeLogsHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
