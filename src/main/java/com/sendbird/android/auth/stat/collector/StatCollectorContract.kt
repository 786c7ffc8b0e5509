/*
 * Defines what a stat collector offers its owner: accept stats for a collector state, filter by
 * allowed type, react to state changes, schedule sending and shut down, with storage delegated to
 * the exposed repository.
 */
package com.sendbird.android.auth.stat.collector

import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatType

internal interface StatCollectorContract {
    fun appendStats(state: StatCollectorManager.State, stat: BaseStat): Boolean

    fun clearDisallowedStats(allowedStatTypes: Set<StatType>)

    fun destroy()

    val repository: StatRepository

    fun onStatStatusChanged(state: StatCollectorManager.State, config: StatConfig)

    fun tryToSendStats(config: StatConfig, allowedStatTypes: Set<StatType>, force: Boolean, delayMs: Long?)
}
