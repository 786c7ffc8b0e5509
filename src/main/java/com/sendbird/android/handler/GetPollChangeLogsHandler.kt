package com.sendbird.android.handler

/**
 * A fun interface, so a lambda can be supplied as this handler.
 */
@JvmSuppressWildcards
public fun interface GetPollChangeLogsHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
