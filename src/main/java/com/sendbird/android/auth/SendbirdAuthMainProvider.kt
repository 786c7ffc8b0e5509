/*
 * Builds SendbirdAuthMain instances from three swappable providers and defines the default ones.
 * The defaults create the concrete WebSocket client, request queue and API client, pulling shared
 * state from the SendbirdAuthMain they receive. Both network clients get a SendbirdDns configured
 * by the context's DNS fallback flag.
 */
package com.sendbird.android.auth

import android.content.Context
import android.net.ConnectivityManager
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.network.RequestQueueImpl
import com.sendbird.android.auth.network.SendbirdDns
import com.sendbird.android.auth.network.client.ApiClientImpl
import com.sendbird.android.auth.network.ws.WebSocketClientImpl

/**
 * Each provider defaults to the implementation defined below, so a caller passes only the ones it
 * replaces.
 */
internal data class SendbirdAuthMainProvider(
    private val webSocketClientProvider: WebSocketClientProvider = defaultWebSocketClientProvider,
    private val requestQueueProvider: RequestQueueProvider = defaultRequestQueueProvider,
    private val apiClientProvider: ApiClientProvider = defaultApiClientProvider
) {
    fun provideSendbirdAuthMain(
        params: SendbirdAuthInitParams,
        applicationStateHandler: ApplicationStateHandler
    ): SendbirdAuthMain {
        return SendbirdAuthMain(
            initParams = params,
            applicationStateHandler = applicationStateHandler,
            networkReceiver = NetworkReceiver(
                params.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            ),
            requestQueueProvider = requestQueueProvider,
            apiClientProvider = apiClientProvider,
            webSocketClientProvider = webSocketClientProvider
        )
    }
}

internal val defaultWebSocketClientProvider =
    WebSocketClientProvider { sendbirdAuthMain -> WebSocketClientImpl(sendbirdAuthMain.context, Broadcaster(), SendbirdDns(sendbirdAuthMain.context.useDnsFallback)) }

/**
 * Reads statsCollectorManager and currentUserManager from the listener, so it relies on both being
 * ready when SendbirdAuthMain first touches requestQueue.
 */
internal val defaultRequestQueueProvider =
    RequestQueueProvider { eventListener, apiClient, webSocketClient ->
        RequestQueueImpl(
            eventListener.context,
            apiClient,
            webSocketClient, eventListener.statsCollectorManager, eventListener, eventListener.currentUserManager
        )
    }

internal val defaultApiClientProvider = ApiClientProvider { listener, baseUrl, statsCollectorManager ->
    ApiClientImpl(listener.context, baseUrl, statsCollectorManager, SendbirdDns(listener.context.useDnsFallback))
}
