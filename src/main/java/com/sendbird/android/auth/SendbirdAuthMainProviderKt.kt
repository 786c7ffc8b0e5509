@file:JvmName("SendbirdAuthMainProviderKt")

package com.sendbird.android.auth

import com.sendbird.android.auth.network.RequestQueueImpl
import com.sendbird.android.auth.network.client.ApiClientImpl
import com.sendbird.android.auth.network.ws.WebSocketClientImpl

/**
 * Defaults for SendbirdAuthMainProvider; each call builds a new instance.
 */
val defaultWebSocketClientProvider =
    WebSocketClientProvider { sendbirdAuthMain -> WebSocketClientImpl(sendbirdAuthMain) }

val defaultRequestQueueProvider =
    RequestQueueProvider { eventListener, apiClient, webSocketClient ->
        RequestQueueImpl(
            eventListener,
            apiClient,
            webSocketClient
        )
    }

/**
 * baseUrl is passed through unchanged to ApiClientImpl.
 */
val defaultApiClientProvider = ApiClientProvider { listener, baseUrl, statsCollectorManager ->
    ApiClientImpl(listener, baseUrl, statsCollectorManager)
}
