package com.sendbird.android.handler

/**
 * A fun interface, so a lambda can serve as this handler.
 */
@JvmSuppressWildcards
public fun interface NotificationTemplateHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
