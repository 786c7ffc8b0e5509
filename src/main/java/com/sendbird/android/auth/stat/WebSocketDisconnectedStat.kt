package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A model class about the disconnection stat of a websocket
 * @param errorCode the error code associated with the disconnection
 * @param errorDescription the extra description associated with the disconnection
 */
internal class WebSocketDisconnectedStat(
    errorCode: Int,
    errorDescription: String,
) : DefaultStat(statType = StatType.WS_DISCONNECT) {

    /**
     * Fixed to true for every instance and not taken from the constructor, so it never makes
     * equals or hashCode differ.
     */
    @SerializedName("success")
    private val success: Boolean = true

    @SerializedName("error_code")
    private val errorCode: Int = errorCode

    @SerializedName("error_description")
    private val errorDescription: String = errorDescription

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebSocketDisconnectedStat) return false
        if (success != other.success) return false
        if (errorCode != other.errorCode) return false
        if (errorDescription != other.errorDescription) return false
        return true
    }

    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        result = 31 * result + errorCode
        result = 31 * result + errorDescription.hashCode()
        return result
    }

    override fun toJson(): JsonObject {
        return super.toJson().apply {
            val data = JsonObject().apply {
                addProperty("success", success)
                addProperty("error_code", errorCode)
                // The description is sent as the raw value, e.g. "session_expired", the same
                // value equals and toString use.
                addProperty("error_description", errorDescription)
            }
            add("data", data)
        }
    }

    /**
     * Reason strings passed as errorDescription; the collector uses SESSION_EXPIRED on session
     * refresh.
     */
    companion object {
        const val BACKGROUND = "background"
        const val NETWORK_DISCONNECTED = "network_closed"
        const val EXPLICIT_DISCONNECT = "explicit_disconnect"
        const val EXPLICIT_DISCONNECT_WEBSOCKET = "explicit_disconnect_websocket"
        const val EXPLICIT_RECONNECT = "explicit_reconnect"
        const val PING_PONG_TIMEOUT = "ping_pong_timedout"
        const val SESSION_EXPIRED = "session_expired"
        const val SOCKET_CONNECTION_FAILED = "socket_connection_failed"
    }

    override fun toString(): String {
        return "WebSocketDisconnectedStat(success=$success, errorCode=$errorCode, errorDescription=$errorDescription)"
    }
}
