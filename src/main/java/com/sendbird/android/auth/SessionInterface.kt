/*
 * Exposes session key state and a refresh call that may return a Future.
 */
package com.sendbird.android.auth

import java.util.concurrent.Future

interface SessionInterface {
    val hasSessionKey: Boolean
    val sessionKey: String?

    fun refreshSession(timeout: Int): Future<*>?
}
