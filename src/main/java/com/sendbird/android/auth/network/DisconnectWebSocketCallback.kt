/*
 * Forwards each invocation to the settable handler, and does nothing while it is null.
 */
package com.sendbird.android.auth.network

private class DisconnectWebSocketCallback : () -> Unit {
    var handler: (() -> Unit)? = null

    override fun invoke() {
        handler?.invoke()
    }
}
