package com.sendbird.android.handler

/**
 * A fun interface with one abstract method, so callers can pass a lambda.
 */
@JvmSuppressWildcards
public fun interface AIAgentMessageTemplatesResultHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
