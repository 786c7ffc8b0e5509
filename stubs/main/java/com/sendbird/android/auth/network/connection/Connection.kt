// Stand-in for the Sendbird auth module's connection-manager contract and data.
package com.sendbird.android.auth.network.connection

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.internal.ConnectionCommand
import com.sendbird.android.auth.network.connection.state.SocketConnectionState
import com.sendbird.android.auth.stat.WebSocketStatCollector
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException

internal enum class LogoutReason { NORMAL, SESSION_TOKEN_REVOKED, LOGI_EXCEPTION, WEB_SOCKET_NOT_CONNECTED, EXTERNAL_DISCONNECT }

internal fun interface ConnectionStateEventListener {
    fun onConnectionCommand(command: ConnectionCommand)
}

internal data class ConnectionManagerData(val authToken: String?, val imHost: String) {
    val wsHostUrl: String get() = imHost
}

/** Connection timing from the LOGI response; seconds in the payload, milliseconds here. */
internal class ConnectionConfig(json: JsonObject = JsonObject()) {
    private val reconnect = json.getJsonObjectOrNull("reconnect") ?: JsonObject()
    val pingInterval: Int = json.getIntOrDefault("ping_interval", 15) * 1000
    val pongTimeout: Int = json.getIntOrDefault("pong_timeout", 5) * 1000
    val bcDuration: Long = json.getLongOrDefault("bc_duration", 0) * 1000
    val maxRetryCount: Int = reconnect.getIntOrDefault("retry_cnt", -1)
    private val baseInterval = reconnect.getLongOrDefault("interval", 3) * 1000
    private val maxInterval = reconnect.getLongOrDefault("max_interval", 20) * 1000
    private val multiplier = reconnect.getIntOrDefault("mul", 2)

    fun getRetryDelayMillis(retryCount: Int): Long {
        var delay = if (retryCount == 0) 0L else baseInterval
        repeat(maxOf(retryCount - 1, 0)) { delay = minOf(delay * multiplier, maxInterval) }
        return minOf(delay, maxInterval)
    }
}

internal interface ConnectionManagerContext {
    val connectionManagerData: ConnectionManagerData
    val wsStatCollector: WebSocketStatCollector
    val connectionConfig: ConnectionConfig
    val currentUser: AuthUser?
    val useLocalCache: Boolean
    val hasSessionKey: Boolean

    fun changeState(state: SocketConnectionState): Boolean
    fun runHandler(functions: () -> Unit)
    fun tryReconnect()
    fun tryDisconnect()
    fun setUserInfoFromCache(): Boolean
    fun stopStateTimer()
    fun startPinger()
    fun notifyConnected()
    fun notifyReconnected()
    fun notifyReconnectionStarted()
    fun notifyReconnectionFailed()
    fun notifySessionRelatedError(e: SendbirdException)
}

internal fun MutableList<(AuthUser?, SendbirdException?) -> Unit>.flush(
    context: ConnectionManagerContext,
    firstParam: AuthUser?,
    secondParam: SendbirdException?
) {
    val handlers = synchronized(this) { toList().also { clear() } }
    context.runHandler { handlers.forEach { it(firstParam, secondParam) } }
}
