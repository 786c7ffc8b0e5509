/*
 * Keeps one daily record stat per key in preferences and decides when the records of earlier days
 * may be sent. saveStats upserts a record in every state except DISABLED. isSendable counts stored
 * records whose key lacks today's date and whose value is not "deleted", then checks the time
 * since the last send. take returns the same past-day records. onStatsSent stamps the last-sent
 * time and overwrites the sent keys with "deleted". The edits made in this class lock on the prefs
 * object, and a switch to DISABLED wipes the whole preference file.
 */
package com.sendbird.android.auth.stat.collector

import android.content.Context
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.internal.utils.toDateString
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.DailyRecordStat
import com.sendbird.android.auth.stat.DailyRecordStatPrefs
import com.sendbird.android.auth.stat.LocalCacheStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.auth.stat.toDailyRecordStat
import com.sendbird.android.exception.SendbirdException

internal class DailyStatRepository(context: Context, appId: String) : StatRepository {
    /**
     * Created on first use; the same instance is also the lock that the preference edits below
     * synchronize on.
     */
    val dailyRecordStatPrefs by lazy { DailyRecordStatPrefs(context, appId) }
    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> DailyStatRepository::saveStats(stat: $stat) state: $state")
        // Only DailyRecordStat is stored here; false tells the caller the stat was not kept.
        if (stat !is DailyRecordStat) {
            Logger.dev(">> DailyStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        // DISABLED rejects the stat. PENDING, ENABLED and COLLECT_ONLY all upsert, and every state
        // except DISABLED ends with true.
        when (state) {
            StatCollectorManager.State.DISABLED -> return false
            StatCollectorManager.State.PENDING -> dailyRecordStatPrefs.upsert(stat)
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY -> {
                dailyRecordStatPrefs.upsert(stat)
            }
            else -> {
                /* do nothing */
            }
        }
        return true
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> DailyStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        if (e == null) {
            val lastSentAt = deviceTimestamp
            synchronized(dailyRecordStatPrefs) {
                Logger.d("DailyStats updateLastSentAt()")
                val old = dailyRecordStatPrefs.preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L)
                // The stored time only moves forward. For example, if the stored value is 1000 and
                // the clock now reads 900, the value stays 1000.
                if (old < lastSentAt) {
                    dailyRecordStatPrefs.preferences.edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", lastSentAt).apply()
                }
            }

            synchronized(dailyRecordStatPrefs) {
                // Only DailyRecordStat entries of the sent list give keys; other stat types in the
                // list are ignored.
                val sentKeys = stats.filterIsInstance<DailyRecordStat>()
                    .map { it.key }
                    .toSet()
                dailyRecordStatPrefs.preferences.edit().apply {
                    // Sent entries keep their key and only have their value replaced with
                    // "deleted", so upsert does not write that day's record again.
                    sentKeys.forEach { putString(it, "deleted") }
                }.apply()
            }
        }
    }

    override fun initInBackground() {
        // do nothing
    }

    override fun clearStats() {
        synchronized(dailyRecordStatPrefs) {
            // Clears every key in this file, including the last-sent time, so isSendable then
            // treats the records as never sent.
            dailyRecordStatPrefs.preferences.edit().clear().apply()
        }
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(dailyRecordStatPrefs) {
            Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
            val allKeysAndValues = dailyRecordStatPrefs.preferences.all
            val statKeysToRemove = mutableMapOf<String, Any?>()

            for ((key, value) in allKeysAndValues) {
                if (DailyRecordStatPrefs.isDailyStatKey(key)) {
                    val stat = (value as? String)?.toDailyRecordStat()
                    // A value that is not a String, or that does not parse, is removed just like a
                    // stat of a disallowed type.
                    if (stat != null && allowedStatTypes.contains(stat.type)) {
                        // keep
                    } else {
                        // mark for removal
                        statKeysToRemove[key] = value
                    }
                }
            }

            // Removal happens in a separate pass after the scan, so the map returned by `all` is
            // not modified while it is iterated.
            dailyRecordStatPrefs.preferences.edit().apply() {
                statKeysToRemove.forEach { (key, _) ->
                    this.remove(key)
                }
            }.apply()
        }
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, config: StatConfig) {
        Logger.dev(">> DailyStatRepository::onStatStatusChanged() stats: $state")
        // Only DISABLED acts, by wiping all stored records; the other states leave preferences
        // unchanged.
        when (state) {
            StatCollectorManager.State.DISABLED -> {
                clearStats()
            }

            StatCollectorManager.State.PENDING,
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY -> {
                /* do nothing */
            }
        }
    }

    override fun isSendable(config: StatConfig, fromAuth: Boolean): Boolean {
        // Seconds to milliseconds: a minIntervalSec of 3600 gives 3,600,000.
        val minInterval = config.minIntervalSec * 1000

        // count daily record stats of previous days
        var count = 0
        dailyRecordStatPrefs.preferences.all.forEach { (key, value) ->
            // Records already sent are kept as "deleted" and not counted.
            if (DailyRecordStatPrefs.isDailyStatKey(key) && value != "deleted") {
                val today = deviceTimestamp.toDateString("yyyyMMdd")
                // A key that contains today's yyyyMMdd string belongs to the day still being
                // collected and is skipped. If toDateString returns null, nothing is counted.
                if (today?.let { it !in key } == true) {
                    count += 1
                }
            }
        }

        Logger.dev("isSendable() count: $count")

        // must have at least one stat to be sent
        if (count <= 0) {
            return false
        }

        // check if last sent time has elapsed
        val lastSentAt = dailyRecordStatPrefs.preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L)
        val interval = deviceTimestamp - lastSentAt
        Logger.dev("isSendable() interval: $interval, count: $count, minimum interval: $minInterval")
        // For example, with a 3,600,000 ms minimum and the last send 3,000,000 ms ago, this
        // returns false.
        return interval >= minInterval
    }

    override fun take(limit: Int): List<LocalCacheStat> {
        // do not mark stat as sent
        val statKeys = dailyRecordStatPrefs.preferences.all.keys.mapNotNull { key ->
            if (DailyRecordStatPrefs.isDailyStatKey(key)) {
                // The date is worked out again for each key, using the same test as isSendable.
                val today = deviceTimestamp.toDateString("yyyyMMdd")
                if (today?.let { it !in key } == true) {
                    key
                } else {
                    null
                }
            } else {
                null
            }
        }
        val dailyRecordStats = statKeys
            .mapNotNull { dailyRecordStatPrefs.preferences.getString(it, null)?.toDailyRecordStat() }
            .take(limit)
        return dailyRecordStats
    }
}
