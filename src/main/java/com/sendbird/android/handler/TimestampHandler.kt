package com.sendbird.android.handler

/**
 * A single abstract method, so this handler accepts a lambda.
 */
@JvmSuppressWildcards
public fun interface TimestampHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
