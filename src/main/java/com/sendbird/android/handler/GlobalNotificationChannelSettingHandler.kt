package com.sendbird.android.handler

/**
 * A single abstract method, so this handler can be written as a lambda.
 */
@JvmSuppressWildcards
public fun interface GlobalNotificationChannelSettingHandler {
    /**
     * Invoked upon fetch result
     */
    public fun onResult()
}
