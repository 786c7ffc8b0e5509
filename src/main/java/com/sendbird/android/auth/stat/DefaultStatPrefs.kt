/*
 * Keeps pending stats in a private SharedPreferences file as a string set of Gson JSON entries,
 * plus a stored count. appendStat reads and decodes all stored stats, adds one and rewrites the
 * whole set. setStats replaces the set and count in one go. getStats rebuilds each entry into a
 * concrete class chosen by its "type" field. Because the entries form a set, two stats that
 * serialize to identical JSON are kept as a single entry. Constructing the object opens the file
 * and runs resetIfAppIdChanged with the app id.
 */
package com.sendbird.android.auth.stat

import android.content.Context
import android.content.SharedPreferences
import com.newrelic.agent.android.instrumentation.Instrumented
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.parseAsJsonObject
import com.sendbird.android.auth.internal.utils.resetIfAppIdChanged
import com.sendbird.android.auth.log.Logger

@Instrumented
internal class DefaultStatPrefs(context: Context, appId: String) {

    val preferences: SharedPreferences by lazy {
        context.run {
            getSharedPreferences(
                PREFERENCE_FILE_NAME_STATS,
                Context.MODE_PRIVATE
            )
        }
    }

    init {
        preferences.resetIfAppIdChanged(appId)
    }

    /**
     * Synchronized because each append reads the current list and then rewrites it; two
     * unsynchronized appends could read the same list and one stat would be lost.
     */
    @Synchronized
    internal fun appendStat(stat: DefaultStat) {
        Logger.d("appendStat(stat: $stat)")
        val statList = getStats() + stat
        // The count is the stored value plus one and is not derived from the set, so it counts
        // appends rather than distinct entries.
        val statCount = preferences.getInt(
            "PREFERENCE_KEY_STAT_COUNT",
            0
        ) + 1

        preferences.edit().also {
            // toSet drops duplicate JSON strings; for example, two identical stats appended to an
            // empty store leave one entry and a count of 2.
            val statSet = statList.mapNotNull { GsonHolder.gson.toJson(it) }.toSet()
            it.putStringSet(
                "PREFERENCE_KEY_STATS",
                statSet
            )
            it.putInt(
                "PREFERENCE_KEY_STAT_COUNT",
                statCount
            )
        }.apply()
    }

    fun getStats(): ArrayList<DefaultStat> {
        // Falls back to an empty set and copies the result before iterating it.
        val jsonStrings = preferences.getStringSet(
            "PREFERENCE_KEY_STATS",
            mutableSetOf<String>()
        )?.toMutableSet()

        val stats = ArrayList<DefaultStat>()

        // Entries that are not JSON objects, or whose type is unknown, are skipped without
        // logging.
        jsonStrings?.forEach { jsonString ->
            parseAsJsonObject(jsonString)?.let { obj ->
                StatType.from(obj.getStringOrNull("type"))
            }?.let { type ->
                try {
                    when (type) {
                        StatType.WS_CONNECT -> {
                            GsonHolder.gson.fromJson(jsonString, WebSocketConnectionStat::class.java)
                        }
                        StatType.API_RESULT -> {
                            GsonHolder.gson.fromJson(jsonString, ApiResultStat::class.java)
                        }
                        StatType.WS_DISCONNECT -> {
                            GsonHolder.gson.fromJson(jsonString, WebSocketDisconnectedStat::class.java)
                        }
                        // These types are not rebuilt here, so they never appear in the result;
                        // the next appendStat rewrites the set from this result and drops such
                        // entries.
                        StatType.NOTIFICATION_STATS,
                        StatType.FEATURE_LOCAL_CACHE -> {
                            null
                        }
                        StatType.FEATURE_LOCAL_CACHE_EVENT -> {
                            GsonHolder.gson.fromJson(jsonString, LocalCacheEventStat::class.java)
                        }
                    }?.let {
                        stats.add(it)
                    }
                } catch (e: Exception) {
                    // A failed decode is logged and only that entry is skipped; the rest still
                    // load.
                    Logger.d(e)
                }
            }
        }

        return stats
    }

    @Synchronized
    internal fun setStats(stats: List<DefaultStat>) {
        preferences.edit().also {
            val statSet = stats.map { stat -> GsonHolder.gson.toJson(stat) }.toSet()
            it.putStringSet(
                "PREFERENCE_KEY_STATS",
                statSet
            )
            it.putInt(
                "PREFERENCE_KEY_STAT_COUNT",
                stats.size
            )
        }.apply()
    }
}

/**
 * Name of the SharedPreferences file that holds the stat set and count.
 */
internal const val PREFERENCE_FILE_NAME_STATS =
    "com.sendbird.sdk.messaging.default_stats_preference"

private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
