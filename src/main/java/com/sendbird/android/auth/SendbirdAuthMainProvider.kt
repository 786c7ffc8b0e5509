package com.sendbird.android.auth

import android.content.Context
import android.net.ConnectivityManager

/**
 * Each default provider can be swapped for another implementation without touching
 * SendbirdAuthMain.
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
        // If the platform returns no ConnectivityManager, this cast throws.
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
