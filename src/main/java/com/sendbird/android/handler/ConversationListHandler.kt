package com.sendbird.android.handler

/**
 * A fun interface, so one lambda can implement it from Kotlin or Java.
 */
@JvmSuppressWildcards
public fun interface ConversationListHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
