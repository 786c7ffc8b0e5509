package com.sendbird.android.handler

/**
 * A single abstract method, so this callback accepts a lambda.
 */
@JvmSuppressWildcards
public fun interface NotificationTemplateListHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
