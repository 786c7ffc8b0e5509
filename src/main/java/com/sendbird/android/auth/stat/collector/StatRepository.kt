/*
 * Storage contract used by the collector: save stats per collector state, report whether enough
 * are waiting, and hand out batches with take. It also takes send results and state changes,
 * clears stats by type or entirely, and loads stored stats in the background.
 */
package com.sendbird.android.auth.stat.collector

import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException

internal interface StatRepository {
    fun clearDisallowedStats(allowedStatTypes: Set<StatType>)

    fun clearStats()

    fun initInBackground()

    fun isSendable(config: StatConfig, force: Boolean): Boolean

    fun onStatStatusChanged(state: StatCollectorManager.State, config: StatConfig)

    fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?)

    fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean

    fun take(count: Int): List<BaseStat>
}
