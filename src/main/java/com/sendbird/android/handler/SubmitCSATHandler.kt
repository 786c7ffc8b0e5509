package com.sendbird.android.handler

/**
 * A fun interface, so a lambda can serve as this callback.
 */
@JvmSuppressWildcards
public fun interface SubmitCSATHandler {
    /**
     * Invoked upon sending csat rating.
     */
    public fun onResult()
}
