package com.sendbird.android.auth.handler

import com.sendbird.android.auth.network.session.TokenFetchCallback
import com.sendbird.android.exception.SendbirdException

/**
 * Session lifecycle callbacks. onSessionTokenRequired passes a TokenFetchCallback for the
 * implementer to answer through, and refresh failures arrive as a SendbirdException.
 */
interface AuthSessionHandler {

    /**
     * Called when the current user's session is ready to refresh.
     */
    fun onSessionTokenRequired(callback: TokenFetchCallback)

    /**
     * Invoked when the session token has been renewed.
     */
    fun onSessionRefreshed()

    /**
     * Called when the session has been closed.
     */
    fun onSessionClosed()

    /**
     * When there is an exception thrown during a session refresh, this handler function is called, and SendbirdException is returned.
     *
     * @param error Exception thrown
     *
     * @see com.sendbird.android.exception.SendbirdException
     */
    fun onSessionError(error: SendbirdException)
}
