package com.sendbird.android.auth.stat

import android.content.Context
import android.content.SharedPreferences
import com.newrelic.agent.android.instrumentation.Instrumented
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.internal.utils.resetIfAppIdChanged

@Instrumented
internal class DailyRecordStatPrefs(context: Context, appId: String) {

    /**
     * Lazy, but init reads it at once, so the file is opened when the object is constructed.
     */
    internal val preferences: SharedPreferences by lazy {
        context.run {
            getSharedPreferences(
                PREFERENCE_FILE_NAME_DAILY_RECORD_STATS,
                Context.MODE_PRIVATE
            )
        }
    }

    /**
     * Runs on every construction, before any upsert can touch the file.
     */
    init {
        preferences.resetIfAppIdChanged(appId)
    }

    /**
     * Synchronized so that the read, merge and write in one upsert never interleave with another
     * on this instance.
     */
    @Synchronized
    internal fun upsert(stat: DailyRecordStat) {
        val prevStat = preferences.getString(stat.key, null)
        // A record marked as deleted is not written again
        if (prevStat == "deleted") return

        // The result is null when there is no earlier entry or it cannot be parsed as a
        // FEATURE_LOCAL_CACHE stat; the new stat is then written as is and replaces the old entry.
        val statToSave = prevStat?.toDailyRecordStat()?.update(stat)
        preferences.edit()
            .putString(stat.key, GsonHolder.gson.toJson(statToSave ?: stat))
            .apply()
    }

    companion object {
        @JvmStatic
        fun isDailyStatKey(key: String): Boolean {
            return key != "PREFERENCE_KEY_LAST_SENT_AT" && key != "PREFERENCE_KEY_APP_ID"
        }
    }
}

internal const val PREFERENCE_FILE_NAME_DAILY_RECORD_STATS =
    "com.sendbird.sdk.messaging.daily_record_stats_preference"

private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"

private const val DAILY_RECORD_STAT_KEY_FORMAT = "yyyyMMdd"
private const val DELETED = "deleted"
