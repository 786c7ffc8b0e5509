/*
 * Adapts an auth-layer token requester to the public SessionTokenRequester by delegation.
 */
package com.sendbird.android.handler

import com.sendbird.android.auth.handler.AuthSessionTokenRequester

/**
 * Wraps this [AuthSessionTokenRequester] as a [SessionTokenRequester].
 */
internal fun AuthSessionTokenRequester.toSessionTokenRequester(): SessionTokenRequester = object : SessionTokenRequester {
    override fun onSessionTokenRequired() {
        // The qualified this targets the wrapped requester, which avoids recursing into itself.
        this@toSessionTokenRequester.onSessionTokenRequired()
    }
}
