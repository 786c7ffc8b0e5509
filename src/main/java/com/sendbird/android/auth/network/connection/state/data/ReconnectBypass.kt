/*
 * Reconnect options; shouldCallReconnectEvent is true unless a caller passes false.
 */
package com.sendbird.android.auth.network.connection.state.data

internal data class ReconnectBypass(
    val lazyCallNotAllowed: Boolean,
    val shouldCallReconnectEvent: Boolean = true
)
