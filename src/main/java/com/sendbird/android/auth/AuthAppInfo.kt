/*
 * Holds app settings read from a server JSON object and lets later JSON update them. Reads and
 * writes are synchronized on the instance, and the attribute list is handed out as a copy.
 */
package com.sendbird.android.auth

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsStringListOrNull
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getLongOrNull

internal class AuthAppInfo(json: JsonObject) {
    private val _attributesInUse: MutableList<String> = mutableListOf()
    val attributesInUse: List<String> @Synchronized get() = _attributesInUse.toList()
    var allowSdkStatsUpload: Boolean = true
        private set
    var json: JsonObject = json
        private set
    /**
     * Null until a JSON containing request_dedup_interval_ms arrives.
     */
    var requestDedupIntervalInMillis: Long? = null
        private set

    init {
        upsert(json)
    }

    @Synchronized override fun toString(): String =
        ("AuthAppInfo{" +
                "attributesInUse=$attributesInUse, " +
                "allowSdkStatsUpload=$allowSdkStatsUpload, " +
                "requestDedupIntervalInMillis=$requestDedupIntervalInMillis" +
                "}").trimMargin()

    /**
     * Only keys present in the JSON overwrite values. For example, a JSON with just
     * allow_sdk_log_ingestion false keeps the earlier attribute list and dedup interval. The json
     * field itself, though, is replaced by the new object.
     */
    @Synchronized
    internal fun upsert(json: JsonObject) {
        json.getAsStringListOrNull(KEY_APPLICATION_ATTRIBUTES)?.also {
            _attributesInUse.clear()
            _attributesInUse.addAll(it)
        }
        json.getBooleanOrNull(KEY_ALLOW_SDK_STATS_UPLOAD)?.also {
            allowSdkStatsUpload = it
        }
        json.getLongOrNull(KEY_REQUEST_DEDUP_INTERVAL_MS)?.also {
            requestDedupIntervalInMillis = it
        }
        this.json = json
    }

    companion object {
        private const val KEY_APPLICATION_ATTRIBUTES = "application_attributes"
        private const val KEY_ALLOW_SDK_STATS_UPLOAD = "allow_sdk_log_ingestion"
        private const val KEY_REQUEST_DEDUP_INTERVAL_MS = "request_dedup_interval_ms"
    }
}
