// Stand-in for the Sendbird auth module's WebSocket client listener.
package com.sendbird.android.auth.network.ws

import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.exception.SendbirdException

internal interface WebSocketClientEventListener {
    fun onOpened(webSocketId: String, result: DnsLookUpResult?)
    fun onMessage(webSocketId: String, payload: String)
    fun onError(webSocketId: String, isConnectionError: Boolean, result: DnsLookUpResult?, e: SendbirdException)
    fun onClosed(webSocketId: String, isConnectionError: Boolean, e: SendbirdException, closeStatusCode: Int)
}
