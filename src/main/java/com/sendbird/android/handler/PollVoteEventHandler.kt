package com.sendbird.android.handler

/**
 * A single abstract method, so callers can pass a lambda.
 */
@JvmSuppressWildcards
public fun interface PollVoteEventHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
