/*
 * Gives every stat its type, a timestamp that defaults to the device time and a readable date
 * string derived once from that timestamp. toJson writes these three values, and subclasses extend
 * the object it returns. toDailyRecordStat turns a stored JSON string back into a stat and yields
 * null for anything it cannot or does not rebuild.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sendbird.android.auth.internal.utils.getDeviceTimestamp
import com.sendbird.android.auth.internal.utils.toDateString
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.parseAsJsonObject
import com.sendbird.android.auth.log.Logger

internal abstract class BaseStat(
    @SerializedName("type")
    val type: StatType,
    @SerializedName("ts")
    internal val ts: Long = getDeviceTimestamp()
) {
    @SerializedName("date")
    private val date: String

    init {
        val formattedDate = ts.toDateString("yyyy-MM-dd HH:mm:ss")
        // If formatting fails, the date falls back to the raw timestamp digits, so date is never
        // null.
        date = formattedDate ?: ts.toString()
    }

    open fun toJson(): JsonObject {
        return JsonObject().also {
            // Here the type goes under "stat_type", but Gson stores it under "type", the key that
            // the parsers read back.
            it.addProperty("stat_type", type.value)
            it.addProperty("ts", ts)
            it.addProperty("date", date)
        }
    }
}

internal fun String.toDailyRecordStat(): LocalCacheStat? {
    val obj = parseAsJsonObject(this) ?: return null
    // Returns null for text that is not a JSON object, or whose "type" value StatType.from does
    // not map to a type.
    val type = StatType.from(obj.getStringOrNull("type")) ?: return null
    return try {
        when (type) {
            StatType.WS_CONNECT,
            StatType.API_RESULT,
            StatType.WS_DISCONNECT,
            StatType.NOTIFICATION_STATS,
            StatType.FEATURE_LOCAL_CACHE_EVENT -> {
                // Only FEATURE_LOCAL_CACHE is rebuilt here; every other type gives null, and
                // callers then treat the entry as unreadable.
                null
            }
            StatType.FEATURE_LOCAL_CACHE -> {
                GsonHolder.gson.fromJson(this, LocalCacheStat::class.java)
            }
        }
    } catch (e: Exception) {
        // Gson failures are logged and turned into null instead of being thrown.
        Logger.d(e)
        null
    }
}
