/*
 * Declares the callbacks a session refresh process uses: the services it covers, fetching a new
 * token through a callback, accepting new session keys, and reporting a finished result.
 */
package com.sendbird.android.auth.handler

import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.network.session.SessionKeyInfo
import com.sendbird.android.auth.network.session.SessionRefreshResult
import com.sendbird.android.auth.network.session.TokenFetchCallback

internal interface SessionRefresherHandler {
    val serviceList: List<Service>

    fun onRefreshSessionTaskFinished(
        result: SessionRefreshResult,
    )

    fun fetchNewToken(apiCallback: TokenFetchCallback)

    fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean
}
