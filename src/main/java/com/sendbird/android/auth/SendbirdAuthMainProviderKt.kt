@file:JvmName("SendbirdAuthMainProviderKt")

package com.sendbird.android.auth

import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.network.RequestQueueImpl
import com.sendbird.android.auth.network.SendbirdDns
import com.sendbird.android.auth.network.client.ApiClientImpl
import com.sendbird.android.auth.network.ws.WebSocketClientImpl

/**
 * Defaults for SendbirdAuthMainProvider; each call builds a new instance.
 */
internal val defaultWebSocketClientProvider =
    WebSocketClientProvider { sendbirdAuthMain -> WebSocketClientImpl(sendbirdAuthMain.context, Broadcaster(), SendbirdDns(sendbirdAuthMain.context.useDnsFallback)) }

internal val defaultRequestQueueProvider =
    RequestQueueProvider { eventListener, apiClient, webSocketClient ->
        RequestQueueImpl(
            eventListener.context,
            apiClient,
            webSocketClient, eventListener.statsCollectorManager, eventListener, eventListener.currentUserManager
        )
    }

/**
 * baseUrl is passed through unchanged to ApiClientImpl.
 */
internal val defaultApiClientProvider = ApiClientProvider { listener, baseUrl, statsCollectorManager ->
    ApiClientImpl(listener.context, baseUrl, statsCollectorManager, SendbirdDns(listener.context.useDnsFallback))
}
