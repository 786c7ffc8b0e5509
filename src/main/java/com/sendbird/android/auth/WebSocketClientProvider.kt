/*
 * Lets SendbirdAuthMain get its WebSocketClientImpl from an injectable factory function.
 */
package com.sendbird.android.auth

import com.sendbird.android.auth.network.ws.WebSocketClientImpl

internal fun interface WebSocketClientProvider {
    fun provide(sendbirdAuthMain: SendbirdAuthMain): WebSocketClientImpl
}
