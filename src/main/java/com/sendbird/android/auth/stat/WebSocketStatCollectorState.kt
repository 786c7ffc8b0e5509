/*
 * Tracks one WebSocket connection attempt as a chain of immutable states and turns its timing and
 * outcome into stat records. Each state wraps a data snapshot, and its transition methods build
 * the next state from it. Latencies are computed as deviceTimestamp minus connectionStartedAt. The
 * main path runs Idle, ConnectionStarted, WsOpened, Connected, Disconnected, and ConnectionFailed
 * can be reached from ConnectionStarted or WsOpened. Transition methods never touch the collector;
 * stats are appended, and the collector is re-initialized, only inside onStateChanged, which
 * receives the WebSocketStatCollectorImpl.
 */
package com.sendbird.android.auth.stat

import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.exception.SendbirdException
import java.util.UUID

internal sealed interface WebSocketStatCollectorState {

    val stateName: String

    /**
     * The default only logs the state name; every state calls super first, so each state change is
     * logged before any stat work.
     */
    fun onStateChanged(impl: WebSocketStatCollectorImpl) {
        Logger.d("$stateName onStateChanged()")
    }

    /**
     * A null data means there was no earlier attempt, so toConnectionStarted falls back to trial 1
     * and a fresh random UUID.
     */
    class Idle(private val data: WebSocketStatData.IdleStatData?) : WebSocketStatCollectorState {
        override val stateName: String
            get() = this::class.java.simpleName

        override fun onStateChanged(impl: WebSocketStatCollectorImpl) {
            super.onStateChanged(impl)
        }

        /**
         * Values carried in Idle are reused. After one failure, ConnectionFailed.toIdle gives
         * accumulatedTrial 2 and the old connectionId, so the retry reports trial 2 under the same
         * id.
         */
        fun toConnectionStarted(hostUrl: String): ConnectionStarted {
            return ConnectionStarted(
                WebSocketStatData.ConnectionStartedStatData(
                    accumulatedTrial = data?.accumulatedTrial ?: 1,
                    connectionStartedAt = deviceTimestamp,
                    hostUrl = hostUrl,
                    connectionId = data?.connectionId ?: UUID.randomUUID().toString(),
                )
            )
        }
    }

    data class ConnectionStarted(private val data: WebSocketStatData.ConnectionStartedStatData) :
        WebSocketStatCollectorState {
        override val stateName: String
            get() = this::class.java.simpleName

        override fun onStateChanged(impl: WebSocketStatCollectorImpl) {
            super.onStateChanged(impl)
        }

        fun toConnectionFailed(e: SendbirdException): ConnectionFailed {
            // The elapsed time until failure is stored as webSocketOpenedLatency, although no
            // socket opened, and logiReceivedLatency stays null. For example, a start at 1000 and
            // a failure at 1350 give 350. A null connectionId becomes an empty string.
            val connectionTriedMillis = deviceTimestamp - data.connectionStartedAt
            return ConnectionFailed(
                WebSocketStatData.ConnectionFailedStatData(
                    hostUrl = data.hostUrl,
                    connectionId = data.connectionId.orEmpty(),
                    connectionStartedAt = data.connectionStartedAt,
                    accumulatedTrial = data.accumulatedTrial,
                    webSocketOpenedLatency = connectionTriedMillis,
                    logiReceivedLatency = null,
                    e = e
                )
            )
        }

        /**
         * The DNS result may be null and is passed through unchanged; Connected later checks it
         * for fallback DNS.
         */
        fun toWsOpened(result: DnsLookUpResult?): WsOpened {
            val webSocketOpenedLatency = deviceTimestamp - data.connectionStartedAt

            return WsOpened(
                WebSocketStatData.WsOpenedStatData(
                    hostUrl = data.hostUrl,
                    connectionId = data.connectionId.orEmpty(),
                    connectionStartedAt = data.connectionStartedAt,
                    accumulatedTrial = data.accumulatedTrial,
                    webSocketOpenedLatency = webSocketOpenedLatency,
                    dnsLookUpResult = result
                )
            )
        }
    }

    data class WsOpened(private val data: WebSocketStatData.WsOpenedStatData) : WebSocketStatCollectorState {
        override val stateName: String
            get() = this::class.java.simpleName

        override fun onStateChanged(impl: WebSocketStatCollectorImpl) {
            super.onStateChanged(impl)
        }

        /**
         * Both latencies are measured from the same start, so the LOGI latency includes the open
         * latency. For example, a start at 1000, an open at 1200 and LOGI at 1500 give 200 and
         * 500.
         */
        fun toConnected(): Connected {
            return Connected(
                WebSocketStatData.ConnectedStatData(
                    hostUrl = data.hostUrl,
                    connectionId = data.connectionId,
                    connectionStartedAt = data.connectionStartedAt,
                    accumulatedTrial = data.accumulatedTrial,
                    webSocketOpenedLatency = data.webSocketOpenedLatency,
                    logiReceivedLatency = deviceTimestamp - data.connectionStartedAt,
                    dnsLookUpResult = data.dnsLookUpResult
                )
            )
        }

        /**
         * Unlike failure before open, this keeps the measured open latency and stamps
         * logiReceivedLatency with the time until failure.
         */
        fun toConnectionFailed(e: SendbirdException): ConnectionFailed {
            return ConnectionFailed(
                WebSocketStatData.ConnectionFailedStatData(
                    hostUrl = data.hostUrl,
                    connectionId = data.connectionId,
                    connectionStartedAt = data.connectionStartedAt,
                    accumulatedTrial = data.accumulatedTrial,
                    webSocketOpenedLatency = data.webSocketOpenedLatency,
                    logiReceivedLatency = deviceTimestamp - data.connectionStartedAt,
                    e = e
                )
            )
        }
    }

    data class ConnectionFailed(private val data: WebSocketStatData.ConnectionFailedStatData) :
        WebSocketStatCollectorState {
        override val stateName: String
            get() = this::class.java.simpleName

        override fun onStateChanged(impl: WebSocketStatCollectorImpl) {
            super.onStateChanged(impl)
            // The stat is skipped when the start time is unset or the open latency is zero, for
            // example a failure in the same millisecond as the start; the state is still reset
            // below.
            val stat = if (data.connectionStartedAt > 0 && data.webSocketOpenedLatency > 0) {
                WebSocketConnectionStat(
                    connectionId = data.connectionId,
                    hostUrl = data.hostUrl,
                    success = false,
                    webSocketOpenedLatency = data.webSocketOpenedLatency,
                    accumulatedTrial = data.accumulatedTrial,
                    logiReceivedLatency = data.logiReceivedLatency,
                    errorCode = data.e.code,
                    errorDescription = data.e.message
                )
            } else null
            stat?.let {
                impl.appendStat(it)
            }
            // The reset runs after appending, so this attempt's stat is recorded before the
            // collector returns to its initial state.
            impl.initializeState()
        }

        /**
         * The trial count goes up by one and the connectionId is kept, so retries after a failure
         * are grouped under one id.
         */
        fun toIdle(): Idle {
            return Idle(
                WebSocketStatData.IdleStatData(
                    accumulatedTrial = data.accumulatedTrial + 1,
                    hostUrl = data.hostUrl,
                    connectionId = data.connectionId
                )
            )
        }
    }

    data class Connected(private val data: WebSocketStatData.ConnectedStatData) : WebSocketStatCollectorState {
        override val stateName: String
            get() = this::class.java.simpleName

        override fun onStateChanged(impl: WebSocketStatCollectorImpl) {
            super.onStateChanged(impl)

            // The same guard as ConnectionFailed applies, so a success with zero open latency
            // produces no stat.
            val stat = if (data.connectionStartedAt > 0 && data.webSocketOpenedLatency > 0) {
                val isFallback = data.dnsLookUpResult == DnsLookUpResult.SUCCEEDED_WITH_FALLBACK_DNS
                // A success through fallback DNS is still reported as success = true, but it
                // carries this error code and message; a normal success leaves both null.
                val errorCode = if (isFallback) 800210 else null
                val errorMessage = if (isFallback) "WebSocket connection succeeded with fallback DNS" else null
                WebSocketConnectionStat(
                    connectionId = data.connectionId,
                    hostUrl = data.hostUrl,
                    success = true,
                    webSocketOpenedLatency = data.webSocketOpenedLatency,
                    accumulatedTrial = data.accumulatedTrial,
                    logiReceivedLatency = data.logiReceivedLatency,
                    errorCode = errorCode,
                    errorDescription = errorMessage
                )
            } else null
            // Connected does not reset the collector; it stays current until toDisconnected is
            // used.
            stat?.let {
                impl.appendStat(it)
            }
        }

        /**
         * Only host, id, code and reason carry over; the timing and trial data of the connection
         * are dropped.
         */
        fun toDisconnected(errorCode: Int, reason: String): Disconnected {
            return Disconnected(
                WebSocketStatData.DisconnectedStatData(
                    hostUrl = data.hostUrl,
                    errorCode = errorCode,
                    connectionId = data.connectionId,
                    reason = reason
                )
            )
        }
    }

    data class Disconnected(private val data: WebSocketStatData.DisconnectedStatData) : WebSocketStatCollectorState {
        override val stateName: String
            get() = this::class.java.simpleName

        override fun onStateChanged(impl: WebSocketStatCollectorImpl) {
            super.onStateChanged(impl)
            // A disconnect stat is appended every time, with no latency guard like the one in the
            // connection states.
            impl.appendStat(
                WebSocketDisconnectedStat(
                    errorCode = data.errorCode,
                    errorDescription = data.reason
                )
            )
            impl.initializeState()
        }

        /**
         * Starts a fresh cycle with trial 1 and a new UUID, unlike ConnectionFailed.toIdle, which
         * continues the count and keeps the id.
         */
        fun toIdle(): Idle {
            return Idle(
                WebSocketStatData.IdleStatData(
                    accumulatedTrial = 1,
                    hostUrl = data.hostUrl,
                    connectionId = UUID.randomUUID().toString()
                )
            )
        }
    }
}
