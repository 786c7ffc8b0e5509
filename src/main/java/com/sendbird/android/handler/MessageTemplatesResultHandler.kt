package com.sendbird.android.handler

/**
 * A single abstract method, so a lambda can stand in for it.
 */
@JvmSuppressWildcards
public fun interface MessageTemplatesResultHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
