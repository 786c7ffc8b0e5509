package com.sendbird.android.auth.handler

import com.sendbird.android.exception.SendbirdException

/**
 * Unlike AuthSessionHandler, onSessionClosed here takes a callback argument.
 */
interface InternalSessionHandler {
    /** called when access token is refreshed */
    fun onSessionRefreshed()

    /** called when session is closed */
    fun onSessionClosed(callback: () -> Unit)

    /** called on session error */
    fun onSessionError(e: SendbirdException)
}
