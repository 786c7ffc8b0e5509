// Stand-in for the Sendbird auth module's local-cache and notification stats and their stores.
package com.sendbird.android.auth.stat

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.getDeviceTimestamp
import com.sendbird.android.auth.internal.utils.resetIfAppIdChanged

/** Daily record of whether the local cache is used; [update] keeps the latest value of the day. */
internal class LocalCacheStat(
    @SerializedName("use_local_cache") val useLocalCache: Boolean,
    @SerializedName("remote_cache_cleared") val remoteCacheCleared: Boolean?,
    ts: Long
) : DailyRecordStat(StatType.FEATURE_LOCAL_CACHE, ts) {
    fun update(other: DailyRecordStat): LocalCacheStat = if (other is LocalCacheStat && other.ts >= ts) other else this

    override fun toJson(): JsonObject = super.toJson().apply {
        add("data", JsonObject().apply {
            addProperty("use_local_cache", useLocalCache)
            remoteCacheCleared?.let { addProperty("remote_cache_cleared", it) }
        })
    }
}

internal class LocalCacheEventStat(
    @SerializedName("event") val event: String,
    @SerializedName("detail") val detail: String?
) : DefaultStat(StatType.FEATURE_LOCAL_CACHE_EVENT) {
    override fun toJson(): JsonObject = super.toJson().apply {
        add("data", JsonObject().apply {
            addProperty("event", event)
            addProperty("detail", detail)
        })
    }
}

/** A notification stat (delivery/open of a push), sent as soon as possible. */
internal class RealtimeStat(
    @SerializedName("data") val data: JsonObject,
    ts: Long = getDeviceTimestamp()
) : BaseStat(StatType.NOTIFICATION_STATS, ts) {
    override fun toJson(): JsonObject = super.toJson().apply { add("data", data) }
}

internal class StatPrefs(context: Context?) {
    val preferences: SharedPreferences by lazy {
        requireNotNull(context).getSharedPreferences("com.sendbird.sdk.stat", Context.MODE_PRIVATE)
    }
}

internal class NotificationStatPrefs(context: Context, appId: String) {
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.notification_stats", Context.MODE_PRIVATE)
    }

    init {
        preferences.resetIfAppIdChanged(appId)
    }

    val stats: List<RealtimeStat>
        @Synchronized get() = preferences.getStringSet("PREFERENCE_KEY_STATS", emptySet()).orEmpty()
            .mapNotNull { runCatching { GsonHolder.gson.fromJson(it, RealtimeStat::class.java) }.getOrNull() }

    @Synchronized
    fun setStats(stats: List<RealtimeStat>) =
        preferences.edit().putStringSet("PREFERENCE_KEY_STATS", stats.map { GsonHolder.gson.toJson(it) }.toSet()).apply()

    @Synchronized
    fun appendStat(stat: RealtimeStat) = setStats(stats + stat)
}
