/*
 * Holds a handler set through invoke(handler) and runs it when invoked with no arguments; invoking
 * before one is set throws.
 */
package com.sendbird.android.auth.network.connection.state

private class ReconnectingDisconnectWebSocketHandler : () -> Unit {
    private lateinit var handler: () -> Unit

    operator fun invoke(handler: () -> Unit) {
        this.handler = handler
    }

    override fun invoke() = handler.invoke()
}
