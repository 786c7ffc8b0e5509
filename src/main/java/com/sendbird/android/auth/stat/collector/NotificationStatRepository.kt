/*
 * Keeps notification stats in three in-memory collections plus a preferences-backed store. Stats
 * saved while collection is PENDING wait in pendingStats. Once the state becomes ENABLED or
 * COLLECT_ONLY, they move into cachedStats, the queue the sender reads from the front through
 * take. After a successful send, onStatsSent drops that many entries from the front of the cache
 * and records them in sentStats so they are refused if saved again. It then stamps the last-sent
 * time and rewrites the stored list with what remains. Each collection is guarded by locking on
 * itself.
 */
package com.sendbird.android.auth.stat.collector

import android.content.Context
import android.content.SharedPreferences

import com.sendbird.android.auth.internal.utils.getDeviceTimestamp
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.NotificationStatPrefs
import com.sendbird.android.auth.stat.RealtimeStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException

internal class NotificationStatRepository(context: Context, appId: String) : StatRepository {

    /**
     * Stats already delivered; saveStats refuses any stat found here, and this class only adds to
     * it, never removes.
     */
    private val sentStats: MutableSet<BaseStat> = hashSetOf()
    /**
     * Ordered send queue: take reads from its front and onStatsSent removes the same count from
     * its front, so insertion order must be kept.
     */
    private val cachedStats: MutableList<RealtimeStat> = mutableListOf()
    /**
     * Stats held while the collector state is PENDING, also seeded from storage by
     * initInBackground.
     */
    private val pendingStats: MutableList<RealtimeStat> = mutableListOf()

    /**
     * Created on first use, so constructing the repository does not touch preferences; the
     * instance also serves as the lock for preferences updates here.
     */
    val statsPrefs: NotificationStatPrefs by lazy { NotificationStatPrefs(context, appId) }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(cachedStats) {
            cachedStats.removeAll { stat -> !allowedStatTypes.contains(stat.type) }
        }

        synchronized(pendingStats) {
            pendingStats.removeAll { stat -> !allowedStatTypes.contains(stat.type) }
        }

        synchronized(statsPrefs) {
            Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
            // Keeps only stored stats whose type is allowed and writes the filtered list back.
            val stats = statsPrefs.stats.filter { allowedStatTypes.contains(it.type) }
            statsPrefs.setStats(stats)
        }
    }

    override fun clearStats() {
        synchronized(cachedStats) {
            cachedStats.clear()
        }

        synchronized(pendingStats) {
            pendingStats.clear()
        }

        synchronized(statsPrefs) {
            Logger.d("clearAll()")
            // Clears every key in these preferences, including the last-sent time, not only the
            // stored stats.
            statsPrefs.preferences.edit().clear().apply()
        }
    }

    override fun initInBackground() {
        // Reads stored stats before locking, so the pendingStats lock is not held during the
        // preferences read.
        val stats = statsPrefs.stats
        synchronized(pendingStats) {
            pendingStats.addAll(stats)
        }
    }

    override fun isSendable(config: StatConfig, force: Boolean): Boolean {
        val count = cachedStats.size
        val minStatCount = config.minStatCount
        val lowerThreshold = config.lowerThreshold
        Logger.dev("++ NotificationStatRepository appendStatAsJson. count: $count, minStatCount: $minStatCount, lowerThreshold=$lowerThreshold")
        // At or below lowerThreshold nothing is sendable, e.g. count 2 with lowerThreshold 2
        // returns false.
        if (count <= lowerThreshold) return false

        val hasEnoughStats = count >= minStatCount
        // With no stored time the default is now, so the interval below starts near zero and only
        // minStatCount can make the cache sendable until a send is recorded.
        val lastSentAt = statsPrefs.preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", getDeviceTimestamp())
        if (!hasEnoughStats && lastSentAt > 0L) {
            val minInterval = config.minIntervalSec * 1000 // milliseconds
            val interval = getDeviceTimestamp() - lastSentAt
            Logger.dev("interval: $interval, minInterval: $minInterval")
            // Example: minStatCount 10, count 3, minIntervalSec 60 and a last send 70 s ago gives
            // 70000 >= 60000, so it is sendable despite too few stats.
            if (interval >= minInterval) return true
        }
        return hasEnoughStats
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, config: StatConfig) {
        Logger.dev(">> NotificationStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            StatCollectorManager.State.PENDING -> {}
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY -> {
                synchronized(pendingStats) {
                    // Copies and clears the pending list in one locked step, then saves each copy
                    // outside the lock, where saveStats routes it into cachedStats for these
                    // states.
                    pendingStats.toMutableList().also {
                        pendingStats.clear()
                    }
                }.forEach {
                    saveStats(state, it)
                }
            }
            // Drops every cached, pending and stored stat.
            StatCollectorManager.State.DISABLED -> clearStats()
        }
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> NotificationStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        // On failure nothing changes, so the same stats stay at the front of the cache and are
        // taken again by the next send.
        if (e != null) {
            return // do nothing
        }

        // Update cachedStats
        val remain = synchronized(cachedStats) {
            val remain = try {
                // Removes the sent batch from the front, e.g. 5 cached and 3 sent leaves the last
                // 2; if more were sent than are cached, subList throws and the cache is emptied.
                cachedStats.subList(stats.size, cachedStats.size).toList()
            } catch (err: Exception) {
                emptyList()
            }

            cachedStats.clear()
            cachedStats.addAll(remain)
            Logger.dev("sent stats: ${stats.size}, remaining: ${remain.size}, cached stat count: ${cachedStats.size}")
            remain
        }

        // Update sentStats
        synchronized(sentStats) {
            sentStats.addAll(stats)
        }

        // Update statsPrefs
        val lastSentAt = getDeviceTimestamp()
        synchronized(statsPrefs) {
            Logger.d("updateLastSentAt()")
            // Only moves the last-sent time forward.
            if (statsPrefs.preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L) < lastSentAt) {
                statsPrefs.preferences.edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", lastSentAt).apply()
            }
        }
        synchronized(statsPrefs) {
            Logger.d("clearStats()")
            val editor: SharedPreferences.Editor = statsPrefs.preferences.edit()
            // The stored list is removed here and then set from remain below.
            editor.remove("PREFERENCE_KEY_STATS")
            editor.apply()
        }
        statsPrefs.setStats(remain)
    }

    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> NotificationStatRepository::saveStats(stat: $stat) state: $state")

        // Only RealtimeStat is accepted, since every collection here holds RealtimeStat.
        if (stat !is RealtimeStat) {
            Logger.dev(">> NotificationStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        // Duplicates are found through the stat's equals and hashCode, against sent and cached
        // stats; pending stats are not checked.
        synchronized(sentStats) {
            if (sentStats.contains(stat)) {
                Logger.dev(">> NotificationStatRepository::appendStats(stat: $stat) already sent")
                return false
            }
        }

        synchronized(cachedStats) {
            if (cachedStats.contains(stat)) {
                Logger.dev(">> NotificationStatRepository::appendStats(stat: $stat) already cached")
                return false
            }
        }

        // Each accepted stat is written to storage as well as memory, so initInBackground can
        // reload it later.
        when (state) {
            StatCollectorManager.State.PENDING -> {
                synchronized(pendingStats) {
                    pendingStats.add(stat)
                }
                statsPrefs.appendStat(stat)
            }
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY -> {
                synchronized(cachedStats) {
                    cachedStats.add(stat)
                }
                statsPrefs.appendStat(stat)
            }
            StatCollectorManager.State.DISABLED -> return false
        }
        return true
    }

    override fun take(count: Int): List<BaseStat> {
        synchronized(cachedStats) {
            // Returns a new list of up to count leading entries without removing them; removal
            // happens in onStatsSent once delivery succeeds.
            return cachedStats.take(count)
        }
    }
}
