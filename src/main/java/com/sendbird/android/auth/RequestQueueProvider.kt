/*
 * Single-method factory that builds a RequestQueueImpl for a SendbirdAuthMain from the given API
 * and WebSocket clients.
 */
package com.sendbird.android.auth

import com.sendbird.android.auth.network.RequestQueueImpl
import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.network.ws.WebSocketClient

internal fun interface RequestQueueProvider {
    fun provide(
        main: SendbirdAuthMain,
        apiClient: ApiClient,
        webSocketClient: WebSocketClient
    ): RequestQueueImpl
}
