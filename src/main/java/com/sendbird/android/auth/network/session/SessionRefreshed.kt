/*
 * Successful refresh outcome; SessionManagerImpl checks firstRefresh before notifying handlers.
 */
package com.sendbird.android.auth.network.session

data class SessionRefreshed(
    val firstRefresh: Boolean
) : SessionRefreshResult()
