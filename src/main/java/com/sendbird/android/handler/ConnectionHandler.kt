/*
 * Lets a ConnectionHandler stand in wherever an AuthConnectionHandler is expected. Each of the
 * five auth events calls the same-named method on the wrapped handler.
 */
package com.sendbird.android.handler

import com.sendbird.android.auth.handler.AuthConnectionHandler
import com.sendbird.android.internal.utils.runOnThreadOption

/**
 * Wraps this [ConnectionHandler] as an [AuthConnectionHandler] that forwards every event through [runOnThreadOption].
 */
internal fun ConnectionHandler.toAuthConnectionHandler(): AuthConnectionHandler = object : AuthConnectionHandler {
    override fun onReconnectStarted() {
        // this@toAuthConnectionHandler names the wrapped ConnectionHandler. A plain this here
        // would be the adapter object itself.
        runOnThreadOption({ it.onReconnectStarted() }, this@toAuthConnectionHandler)
    }

    override fun onReconnectSucceeded() {
        runOnThreadOption({ it.onReconnectSucceeded() }, this@toAuthConnectionHandler)
    }

    override fun onReconnectFailed() {
        runOnThreadOption({ it.onReconnectFailed() }, this@toAuthConnectionHandler)
    }

    override fun onConnected(userId: String) {
        // The lambda captures userId and passes it on unchanged.
        runOnThreadOption({ it.onConnected(userId) }, this@toAuthConnectionHandler)
    }

    override fun onDisconnected(userId: String) {
        runOnThreadOption({ it.onDisconnected(userId) }, this@toAuthConnectionHandler)
    }
}
