/*
 * Records the outcome of one API call (endpoint, HTTP method, success flag, latency and an
 * optional error code and description) as an API_RESULT stat stamped with the device time. Gson
 * stores it under the @SerializedName names, such as "httpMethod" and "isSucceeded". toJson
 * reports it under shorter keys such as "method", "success" and "error_code", nested under "data"
 * beside the base stat fields. equals and hashCode both cover all six constructor fields, so two
 * stats are equal exactly when every field matches.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sendbird.android.auth.internal.utils.addIfNonNull

internal class ApiResultStat(
    @SerializedName(KEY_ENDPOINT)
    private val endpoint: String,
    @SerializedName("httpMethod")
    private val httpMethod: String?,
    @SerializedName("isSucceeded")
    private val isSucceeded: Boolean,
    @SerializedName(KEY_LATENCY)
    private val latency: Long,
    @SerializedName("errorCode")
    private val errorCode: Int?,
    @SerializedName("errorDescription")
    private val errorDescription: String?
) : DefaultStat(StatType.API_RESULT) {
    /**
     * Builds the nested data object first; a null httpMethod is still written, because Gson's
     * addProperty turns a null string into a JSON null, while the two error fields go through
     * addIfNonNull.
     */
    override fun toJson(): JsonObject {
        val data = JsonObject().also {
            it.addProperty(KEY_ENDPOINT, endpoint)
            it.addProperty(KEY_IS_SUCCEEDED, isSucceeded)
            it.addProperty(KEY_LATENCY, latency)
            it.addProperty(KEY_HTTP_METHOD, httpMethod)
            it.addIfNonNull(KEY_ERROR_CODE, errorCode)
            it.addIfNonNull(KEY_ERROR_DESCRIPTION, errorDescription)
        }

        // The base object supplies stat_type, ts and date, so the result looks like
        // {"stat_type":…, "ts":…, "date":…, "data":{"endpoint":…, "success":…, …}}.
        return super.toJson().also {
            it.add(KEY_DATA, data)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResultStat) return false

        if (endpoint != other.endpoint) return false
        if (httpMethod != other.httpMethod) return false
        if (isSucceeded != other.isSucceeded) return false
        if (latency != other.latency) return false
        if (errorCode != other.errorCode) return false
        if (errorDescription != other.errorDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = endpoint.hashCode()
        // httpMethod is nullable; Kotlin's hashCode on a null receiver returns 0, so this never
        // throws.
        result = 31 * result + httpMethod.hashCode()
        // The Boolean contributes 1 or 0, mixed in with the usual multiply-by-31 chaining.
        result = 31 * result + (if (isSucceeded) 1 else 0)
        result = 31 * result + latency.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiResultStat(" +
            "endpoint=$endpoint, " +
            "httpMethod=$httpMethod, " +
            "isSucceeded=$isSucceeded, " +
            "latency=$latency, " +
            "errorCode=$errorCode, " +
            "errorDescription=$errorDescription)"
    }

    companion object {
        private const val KEY_ENDPOINT = "endpoint"
        private const val KEY_HTTP_METHOD = "method"
        private const val KEY_IS_SUCCEEDED = "success"
        private const val KEY_LATENCY = "latency"
        private const val KEY_ERROR_CODE = "error_code"
        private const val KEY_ERROR_DESCRIPTION = "error_description"
        private const val KEY_DATA = "data"
    }
}
