package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sendbird.android.auth.internal.utils.addIfNonNull

/**
 * A model class for websocket connection stat.
 * @param connectionId the connection id for websocket.
 * @param hostUrl the host url of the websocket.
 * @param success websocket connection success or not.
 * @param webSocketOpenedLatency the latency for connecting the host url.
 * @param accumulatedTrial the number of attempts to open the websocket.
 * @param logiReceivedLatency the latency of receiving 'LOGI' command.
 * @param errorCode the integer value of the websocket connection failure.
 * @param errorDescription the string representation of the websocket connection failure.
 */
internal class WebSocketConnectionStat(
    @SerializedName("connection_id") private val connectionId: String,
    @SerializedName(value = "host_url", alternate = ["hostUrl"]) private val hostUrl: String,
    @SerializedName(value = "success", alternate = ["isSucceeded"]) private val success: Boolean,
    @SerializedName("latency") private val webSocketOpenedLatency: Long,
    @SerializedName("accum_trial") private val accumulatedTrial: Int,
    @SerializedName("logi_latency") private val logiReceivedLatency: Long?,
    @SerializedName(value = "error_code", alternate = ["errorCode"]) private val errorCode: Int?,
    @SerializedName(value = "error_description", alternate = ["errorDescription"]) private val errorDescription: String?,
) : DefaultStat(statType = StatType.WS_CONNECT) {

    /**
     * Compares this class's eight fields only; nothing from DefaultStat takes part, and
     * super.equals is not called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebSocketConnectionStat) return false
        if (connectionId != other.connectionId) return false
        if (hostUrl != other.hostUrl) return false
        if (success != other.success) return false
        if (webSocketOpenedLatency != other.webSocketOpenedLatency) return false
        if (accumulatedTrial != other.accumulatedTrial) return false
        if (logiReceivedLatency != other.logiReceivedLatency) return false
        if (errorCode != other.errorCode) return false
        if (errorDescription != other.errorDescription) return false
        return true
    }

    override fun hashCode(): Int {
        var result = connectionId.hashCode()
        result = 31 * result + hostUrl.hashCode()
        // Boolean hashes as 1 or 0 and each null field as 0, matching the null-safe comparisons in
        // equals.
        result = 31 * result + (if (success) 1 else 0)
        result = 31 * result + webSocketOpenedLatency.hashCode()
        result = 31 * result + accumulatedTrial
        result = 31 * result + (logiReceivedLatency?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorDescription?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields are nested under "data" using the primary SerializedName keys; the camelCase
     * alternates are accepted only when Gson reads. The three nullable fields go through
     * addIfNonNull instead of addProperty.
     */
    override fun toJson(): JsonObject {
        val data = JsonObject().apply {
            addProperty("connection_id", connectionId)
            addProperty("host_url", hostUrl)
            addProperty("success", success)
            addProperty("latency", webSocketOpenedLatency)
            addProperty("accum_trial", accumulatedTrial)
            addIfNonNull("logi_latency", logiReceivedLatency)
            addIfNonNull("error_code", errorCode)
            addIfNonNull("error_description", errorDescription)
        }

        // Gson's JsonObject.add replaces an existing key, so any "data" entry from the base object
        // is overwritten here.
        return super.toJson().apply { add("data", data) }
    }

    override fun toString(): String {
        return "WebSocketConnectionStat(" +
                "connectionId=$connectionId, " +
                "hostUrl=$hostUrl, " +
                "success=$success, " +
                "webSocketOpenedLatency=$webSocketOpenedLatency, " +
                "accumulatedTrial=$accumulatedTrial, " +
                "logiReceivedLatency=$logiReceivedLatency, " +
                "errorCode=$errorCode, " +
                "errorDescription=$errorDescription)"
    }
}
