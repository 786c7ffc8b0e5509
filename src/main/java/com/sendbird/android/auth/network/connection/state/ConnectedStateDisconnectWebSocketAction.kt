/*
 * Holds a settable no-argument callback and runs it when invoked; setHandler must be called before
 * invoke.
 */
package com.sendbird.android.auth.network.connection.state

internal class ConnectedStateDisconnectWebSocketAction : () -> Unit {
    private lateinit var handler: () -> Unit

    fun setHandler(handler: () -> Unit) {
        this.handler = handler
    }

    override fun invoke() {
        handler()
    }
}
