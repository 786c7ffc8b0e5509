/*
 * Buffers generic stats in two in-memory lists and also appends each one to preferences. Stats
 * saved in PENDING go to the pending list, and stats saved in ENABLED or COLLECT_ONLY go to the
 * cache. initInBackground reloads the persisted stats into pending, and a switch to ENABLED or
 * COLLECT_ONLY moves pending into the cache. isSendable decides from the cache size and the
 * config. take returns the front of the cache, and onStatsSent later drops that many stats from
 * the front and rewrites preferences with the rest. Each list and the prefs object has its own
 * lock.
 */
package com.sendbird.android.auth.stat.collector

import android.content.Context
import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.DefaultStat
import com.sendbird.android.auth.stat.DefaultStatPrefs
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException

internal class DefaultStatRepository(context: Context, appId: String) : StatRepository {
    val defaultStatPrefs by lazy { DefaultStatPrefs(context, appId) }
    /**
     * Only these stats are counted by isSendable and returned by take.
     */
    private val cachedDefaultStats: MutableList<DefaultStat> = mutableListOf()
    /**
     * Holds stats until the state allows collection; onStatStatusChanged moves them into the
     * cache.
     */
    private val pendingDefaultStats: MutableList<DefaultStat> = mutableListOf()

    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> DefaultStatRepository::saveStats(stat: $stat) state: $state")
        if (stat !is DefaultStat) {
            Logger.dev(">> DefaultStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        when (state) {
            StatCollectorManager.State.DISABLED -> return false
            StatCollectorManager.State.PENDING -> {
                synchronized(pendingDefaultStats) {
                    pendingDefaultStats.add(stat)
                }
                // The stat is also persisted, so initInBackground can restore it on the next run.
                defaultStatPrefs.appendStat(stat)
            }
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY -> {
                synchronized(cachedDefaultStats) {
                    cachedDefaultStats.add(stat)
                }
                defaultStatPrefs.appendStat(stat)
            }
            else -> {
                /* do nothing */
            }
        }
        return true
    }

    override fun initInBackground() {
        // Every persisted stat comes back into pending, whichever list it was first added to, and
        // stays there until the next ENABLED or COLLECT_ONLY switch.
        val savedStats = defaultStatPrefs.getStats()
        synchronized(pendingDefaultStats) {
            pendingDefaultStats.addAll(savedStats)
        }
    }

    override fun clearStats() {
        synchronized(cachedDefaultStats) {
            cachedDefaultStats.clear()
        }
        synchronized(pendingDefaultStats) {
            pendingDefaultStats.clear()
        }
        synchronized(defaultStatPrefs) {
            Logger.d("clearAll()")
            // Clears the whole file, including the stored stats and the last-sent time.
            defaultStatPrefs.preferences.edit().clear().apply()
        }
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(cachedDefaultStats) {
            cachedDefaultStats.removeAll {
                !allowedStatTypes.contains(it.type)
            }
        }
        synchronized(pendingDefaultStats) {
            pendingDefaultStats.removeAll {
                !allowedStatTypes.contains(it.type)
            }
        }
        synchronized(defaultStatPrefs) {
            Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
            // Rewrites the persisted list, so stored stats of disallowed types are dropped there
            // as well as in memory.
            val allowedStats = defaultStatPrefs.getStats().filter { allowedStatTypes.contains(it.type) }
            defaultStatPrefs.setStats(allowedStats)
        }
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, config: StatConfig) {
        Logger.dev(">> DefaultStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            StatCollectorManager.State.DISABLED -> {
                clearStats()
            }
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY -> {
                // The list is copied and cleared under its lock, and the copy is moved into the
                // cache outside the lock. The stats are already in preferences.
                val stats = synchronized(pendingDefaultStats) {
                    val op = pendingDefaultStats.toMutableList()
                    pendingDefaultStats.clear()
                    op
                }
                synchronized(cachedDefaultStats) {
                    cachedDefaultStats.addAll(stats)
                }
            }
            StatCollectorManager.State.PENDING -> {
                /* do nothing */
            }
        }
    }

    override fun isSendable(config: StatConfig, fromAuth: Boolean): Boolean {
        // The size is read without the cache lock.
        val count = cachedDefaultStats.size
        val lowerThreshold = config.lowerThreshold
        Logger.dev("++ DefaultStatRepository appendStatAsJson. count: $count lowerThreshold=$lowerThreshold, fromAuth=$fromAuth")
        // The count must be strictly above the threshold. With a lowerThreshold of 10, a count of
        // 10 returns false.
        if (count <= lowerThreshold) {
            return false
        }
        if (!fromAuth) {
            // Outside auth, a send happens only when the count equals minStatCount or is a
            // multiple of 20. With a minStatCount of 15, counts of 15, 20 and 40 pass and 16
            // fails; a negative minStatCount blocks every send.
            if (config.minStatCount < 0 || (count != config.minStatCount && count.mod(20) != 0)) {
                return false
            }
        } else {
            // how much time passed after the last stat was sent
            val lastSentAt = defaultStatPrefs.preferences.getLong(
                "PREFERENCE_KEY_LAST_SENT_AT",
                deviceTimestamp
            )
            val minInterval = config.minIntervalSec * 1000
            // When no send is stored, lastSentAt defaults to now, so the interval is about 0 and
            // the check fails for any positive minimum.
            val interval = deviceTimestamp - lastSentAt
            Logger.dev("++ DefaultStatRepository lastSentAt: $lastSentAt, interval: $interval, minInterval: $minInterval")
            if (interval < minInterval) {
                return false
            }
        }
        return true
    }

    override fun take(limit: Int): List<DefaultStat> {
        return synchronized(cachedDefaultStats) {
            // Returns a copy of the front of the cache and removes nothing; onStatsSent trims the
            // cache after a successful send.
            cachedDefaultStats.take(limit)
        }
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> DefaultStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        if (e == null) {
            val remainingStats = synchronized(cachedDefaultStats) {
                val remaining = try {
                    // Assumes the sent stats were the first stats.size cached entries. For
                    // example, with 25 cached and 20 sent, 5 remain. If more were sent than are
                    // cached, subList throws and nothing remains.
                    cachedDefaultStats.subList(stats.size, cachedDefaultStats.size).toList()
                } catch (e: Exception) {
                    listOf()
                }
                // The cache is rebuilt under the same lock as the read, so no add can come in
                // between the two steps.
                cachedDefaultStats.clear()
                cachedDefaultStats.addAll(remaining)
                Logger.dev("sent stats: ${stats.size}, remaining: ${remaining.size}, cached stat count: ${cachedDefaultStats.size}")
                remaining
            }

            val lastSentAt = deviceTimestamp
            synchronized(defaultStatPrefs) {
                Logger.d("updateLastSentAt()")
                val old = defaultStatPrefs.preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L)
                // The stored time only moves forward, as in the daily repository.
                if (old < lastSentAt) {
                    defaultStatPrefs.preferences.edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", lastSentAt).apply()
                }
            }

            synchronized(defaultStatPrefs) {
                Logger.d("clearStats()")
                val editor = defaultStatPrefs.preferences.edit()
                // The stored list and its count are reset first, and then setStats below writes
                // back only the stats that were not sent.
                editor.remove("PREFERENCE_KEY_STATS")
                editor.putInt("PREFERENCE_KEY_STAT_COUNT", 0)
                editor.apply()
            }
            defaultStatPrefs.setStats(remainingStats)
        }
    }
}
