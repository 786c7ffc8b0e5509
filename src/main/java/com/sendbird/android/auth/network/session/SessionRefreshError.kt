/*
 * Refresh outcome carrying the exception that made a session refresh fail.
 */
package com.sendbird.android.auth.network.session

import com.sendbird.android.exception.SendbirdException

data class SessionRefreshError(
    val error: SendbirdException
) : SessionRefreshResult()
