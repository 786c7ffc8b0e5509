/*
 * Declares the contract for a WebSocket client that connects to a host, sends commands,
 * disconnects and runs a pinger, publishing events to registered listeners.
 */
package com.sendbird.android.auth.network.ws

import com.sendbird.android.auth.internal.Publisher
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.exception.SendbirdException

internal interface WebSocketClient : Publisher<WebSocketClientEventListener> {
    enum class State {
        IDLE, CLOSED, CONNECTING, CONNECTED
    }

    /**
     * Connecting can fail with SendbirdException, and the call may return a nullable string.
     */
    @Throws(SendbirdException::class)
    fun connect(either: Either<Pair<String?, String?>, String>, wsHostUrl: String): String?
    fun send(command: SendSBCommand)
    fun disconnect()
    fun startPinger()
}
