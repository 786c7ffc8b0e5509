package com.sendbird.android.handler

/**
 * A fun interface, so callers can pass a lambda.
 */
@JvmSuppressWildcards
public fun interface UIKitConfigurationHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
