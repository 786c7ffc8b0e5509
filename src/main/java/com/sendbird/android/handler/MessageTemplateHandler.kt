package com.sendbird.android.handler

/**
 * A fun interface, so callers can pass a lambda directly.
 */
@JvmSuppressWildcards
public fun interface MessageTemplateHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
