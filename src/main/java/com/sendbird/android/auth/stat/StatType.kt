package com.sendbird.android.auth.stat

import com.google.gson.annotations.SerializedName

/**
 * Definitions of Stat Type.
 * @param value string representation of this enum instance.
 * @param statConfigType the config type applied to this stat type.
 * @param isExternal indicate whether this stat type is for external stats entity.
 */
internal enum class StatType(val value: String, val statConfigType: StatConfigType = StatConfigType.DEFAULT, val isExternal: Boolean = false) {
    /**
     * Each SerializedName repeats value, so Gson uses the same string that from() matches.
     */
    @SerializedName("api:result") API_RESULT(value = "api:result"),
    @SerializedName("ws:connect") WS_CONNECT(value = "ws:connect"),
    @SerializedName("ws:disconnect") WS_DISCONNECT(value = "ws:disconnect"),
    @SerializedName("feature:local_cache") FEATURE_LOCAL_CACHE(value = "feature:local_cache", statConfigType = StatConfigType.DAILY),
    @SerializedName("feature:local_cache_event") FEATURE_LOCAL_CACHE_EVENT(value = "feature:local_cache_event"),
    @SerializedName("noti:stats") NOTIFICATION_STATS(value = "noti:stats", statConfigType = StatConfigType.NOTIFICATION, isExternal = true);

    companion object {
        /**
         * Matches value ignoring case; returns null for a null or unknown string.
         */
        @JvmStatic
        fun from(value: String?) = values().firstOrNull { it.value.equals(value, true) }
    }
}
