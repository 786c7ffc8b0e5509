/*
 * Turns the JSON returned at login into typed values: the user, session keys, connection and app
 * settings, enabled services, and per-key stat upload settings. Every value is read once, at
 * construction, from the same JSON. Absent keys give null, 0, empty collections or defaults.
 */
package com.sendbird.android.auth

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.internal.utils.getAsStringList
import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonObjectOrNull
import com.sendbird.android.auth.network.connection.ConnectionConfig
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.user.AuthUser
import java.util.concurrent.TimeUnit

/**
 * As a data class, equality, hashCode and copy use only context and json; every other field is
 * derived from them.
 */
internal data class LoginInfo(
    val context: SendbirdAuthContext,
    val json: JsonObject,
) {
    val user: AuthUser = AuthUser(context, json)
    /**
     * Null when the key is absent, as are eKey and newKey.
     */
    val sessionKey: String? = json.getStringOrNull(KEY_SESSION_KEY)
    val eKey: String? = json.getStringOrNull(KEY_EKEY)
    val newKey: String? = json.getStringOrNull(KEY_NEW_KEY)
    val connectionConfig = ConnectionConfig(json)
    val appInfo = AuthAppInfo(json)
    /**
     * 0 when the key is absent.
     */
    val deviceTokenLastDeletedAt: Long = json.getLongOrDefault(KEY_DEVICE_TOKEN_LAST_DELETED_AT, 0)

    /**
     * Names that Service.from maps to null are dropped, so unknown services are skipped rather
     * than causing a failure.
     */
    val services: List<Service> =
        json.getAsStringList(KEY_SERVICES, emptyList()).mapNotNull { Service.from(it) }
    /**
     * A missing log_publish_config gives an empty map. Each entry inside it becomes one StatConfig
     * under the same key.
     */
    val statConfigs: Map<String, StatConfig> =
        json.getJsonObjectOrNull(KEY_LOG_PUBLISH_CONFIG)?.let { statsJson ->
            mutableMapOf<String, StatConfig>().apply {
                // An entry whose value is not an object is read as an empty object, so it gets all
                // the defaults. Example: {"x":{"min_stat_count":50}} yields StatConfig(50, 10800,
                // 1000, 10, 180) for key x.
                statsJson.entrySet().forEach { (key: String, value: JsonElement) ->
                    val v = value.toJsonObjectOrNull() ?: JsonObject()
                    put(
                        key,
                        StatConfig(
                            v.getIntOrDefault(KEY_MIN_STAT_COUNT_FOR_UPLOAD,
                                DEFAULT_MIN_STAT_COUNT_FOR_UPLOAD),
                            v.getLongOrDefault(KEY_MIN_INTERVAL_IN_SECONDS,
                                DEFAULT_MIN_INTERVAL_SECONDS),
                            v.getIntOrDefault(KEY_MAX_STAT_COUNT_PER_UPLOAD,
                                DEFAULT_MAX_STAT_COUNT_PER_UPLOAD),
                            v.getIntOrDefault(KEY_DELETE_LOGS_THRESHOLD,
                                DEFAULT_DELETE_LOGS_THRESHOLD),
                            v.getLongOrDefault(KEY_UPLOAD_REQUEST_DELAY,
                                DEFAULT_UPLOAD_REQUEST_DELAY)
                        )
                    )
                }
            }
        } ?: emptyMap()

    companion object {
        private const val KEY_SESSION_KEY = "key"
        private const val KEY_EKEY = "ekey"
        private const val KEY_NEW_KEY = "new_key"
        private const val KEY_SERVICES = "services"
        private const val KEY_DEVICE_TOKEN_LAST_DELETED_AT = "device_token_last_deleted_at"
        private const val KEY_LOG_PUBLISH_CONFIG = "log_publish_config"
        private const val KEY_MIN_STAT_COUNT_FOR_UPLOAD = "min_stat_count"
        private const val KEY_MIN_INTERVAL_IN_SECONDS = "min_interval"
        private const val KEY_MAX_STAT_COUNT_PER_UPLOAD = "max_stat_count_per_request"
        private const val KEY_DELETE_LOGS_THRESHOLD = "lower_threshold"
        private const val KEY_UPLOAD_REQUEST_DELAY = "request_delay_range"
        private const val DEFAULT_MIN_STAT_COUNT_FOR_UPLOAD = 100
        // 3 hours, which is 10800 seconds.
        private val DEFAULT_MIN_INTERVAL_SECONDS = TimeUnit.HOURS.toSeconds(3)
        private const val DEFAULT_MAX_STAT_COUNT_PER_UPLOAD = 1000
        private const val DEFAULT_DELETE_LOGS_THRESHOLD = 10
        // 3 minutes expressed in seconds, which is 180.
        private val DEFAULT_UPLOAD_REQUEST_DELAY = TimeUnit.MINUTES.toSeconds(3)
    }
}
