package com.sendbird.android.handler

/**
 * A fun interface, so a lambda can be supplied wherever this handler is expected.
 */
@JvmSuppressWildcards
public fun interface AuthenticationHandler {
    /**
     * Invoked when connection is being processed successfully.
     */
    public fun onAuthenticated()
}
