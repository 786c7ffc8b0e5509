/*
 * Immutable records for the stages of a websocket connection attempt: idle, started, socket
 * opened, failed, connected and disconnected. Each record carries the host URL and connection id,
 * and the in-progress stages also carry a start time, a trial count and latencies. Three records
 * replace the generated hashCode and toString. Their hashes still use exactly the constructor
 * fields that the generated equals compares, so equal objects keep equal hashes.
 */
package com.sendbird.android.auth.stat

import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.exception.SendbirdException

/**
 * Because the interface is sealed, a when over its records can be exhaustive without an else
 * branch.
 */
internal sealed interface WebSocketStatData {
    data class IdleStatData(
        val accumulatedTrial: Int,
        val hostUrl: String,
        val connectionId: String,
    ) : WebSocketStatData {
        // Hash and text list the host and connection first, then the trial count.
        override fun hashCode(): Int {
            // Each step multiplies by 31 and adds the next field's hash, wrapping silently on Int
            // overflow; for example, field hashes 1, 2 and 3 give (31*1+2)*31+3 = 1026.
            var result = hostUrl.hashCode()
            result = 31 * result + connectionId.hashCode()
            result = 31 * result + accumulatedTrial.hashCode()
            return result
        }

        override fun toString(): String =
            "IdleStatData(hostUrl=$hostUrl, connectionId=$connectionId, accumulatedTrial=$accumulatedTrial)"
    }

    data class ConnectionStartedStatData(
        val accumulatedTrial: Int,
        val connectionStartedAt: Long,
        val hostUrl: String,
        val connectionId: String?,
    ) : WebSocketStatData {
        // Hash and text list the host and connection first, then the start time and trial count.
        override fun hashCode(): Int {
            var result = hostUrl.hashCode()
            // connectionId may be null, and Kotlin's nullable hashCode returns 0 for null, so no
            // exception is thrown.
            result = 31 * result + connectionId.hashCode()
            // A Long hash xors its upper and lower 32 bits into one Int.
            result = 31 * result + connectionStartedAt.hashCode()
            result = 31 * result + accumulatedTrial.hashCode()
            return result
        }

        override fun toString(): String =
            "ConnectionStartedStatData(hostUrl=$hostUrl, connectionId=$connectionId, " +
                "connectionStartedAt=$connectionStartedAt, accumulatedTrial=$accumulatedTrial)"
    }

    /**
     * This record and the two after it keep the generated hashCode and toString, which follow
     * constructor order.
     */
    data class WsOpenedStatData(
        val hostUrl: String,
        val connectionId: String,
        val connectionStartedAt: Long,
        val accumulatedTrial: Int,
        val webSocketOpenedLatency: Long,
        val dnsLookUpResult: DnsLookUpResult?,
    ) : WebSocketStatData

    /**
     * logiReceivedLatency is nullable here, while ConnectedStatData requires it.
     */
    data class ConnectionFailedStatData(
        val hostUrl: String,
        val connectionId: String,
        val connectionStartedAt: Long,
        val accumulatedTrial: Int,
        val webSocketOpenedLatency: Long,
        val logiReceivedLatency: Long?,
        val e: SendbirdException,
    ) : WebSocketStatData

    data class ConnectedStatData(
        val hostUrl: String,
        val connectionId: String,
        val connectionStartedAt: Long,
        val accumulatedTrial: Int,
        val webSocketOpenedLatency: Long,
        val logiReceivedLatency: Long,
        val dnsLookUpResult: DnsLookUpResult?,
    ) : WebSocketStatData

    data class DisconnectedStatData(
        val hostUrl: String,
        val errorCode: Int,
        val connectionId: String,
        val reason: String,
    ) : WebSocketStatData {
        // Hash and text list the connection before the error code.
        override fun hashCode(): Int {
            var result = hostUrl.hashCode()
            result = 31 * result + connectionId.hashCode()
            result = 31 * result + errorCode.hashCode()
            result = 31 * result + reason.hashCode()
            return result
        }

        override fun toString(): String =
            "DisconnectedStatData(hostUrl=$hostUrl, connectionId=$connectionId, errorCode=$errorCode, reason=$reason)"
    }
}
