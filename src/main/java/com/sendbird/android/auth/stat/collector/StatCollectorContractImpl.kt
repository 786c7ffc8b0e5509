/*
 * Drives sending of stats held in a StatRepository on a single-thread scheduled executor.
 * tryToSendStats asks the repository whether enough stats are waiting, and if no send is in flight
 * schedules sendStatsInWorker after a delay. The worker takes batches from the repository, hands
 * each to onStatFlushed, and reports the outcome back through onStatsSent, which is what removes
 * delivered stats. The isFlushing flag is set when a worker is scheduled and cleared when it ends
 * or when collection is disabled, so only one worker is scheduled at a time.
 */
package com.sendbird.android.auth.stat.collector

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.CancelableScheduledExecutorService
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.isEnabled
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.stat.BaseStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatConfigType
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.exception.SendbirdException

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal open class StatCollectorContractImpl constructor(
    private val statConfigType: StatConfigType,
    override val repository: StatRepository,
    private var onStatFlushed: (List<BaseStat>) -> Response<JsonObject>,
    private val repeat: Boolean,
) : StatCollectorContract {

    private var onAfterStatFlushed: ((SendbirdException?) -> Unit)? = null
    private var onBeforeStatsFlushed: ((List<BaseStat>) -> Unit)? = null

    private val dispatcher = CancelableScheduledExecutorService(
        NamedExecutors.newSingleThreadScheduledExecutor("sc-sw")
    )

    /**
     * True from scheduling a worker until that worker ends; checked and set atomically in
     * tryToSendStats.
     */
    private val isFlushing = AtomicBoolean(false)

    private fun sendStatsInWorker(allowedStatTypes: Set<StatType>, config: StatConfig) {
        try {
            // Drops stats of disallowed types before any batch is taken, so they are not sent.
            repository.clearDisallowedStats(allowedStatTypes)

            val lowerThreshold = config.lowerThreshold
            while (true) {
                val stats = repository.take(config.maxStatCountPerRequest)
                Logger.dev("sendStats($statConfigType) in worker. stats: ${stats.size}")
                // Stops when nothing is left or the batch is smaller than lowerThreshold, e.g. 2
                // stats with lowerThreshold 3.
                if (stats.isEmpty() || stats.size < lowerThreshold) {
                    Logger.dev("sendStats($statConfigType) in worker. no more sendable stats.")
                    break
                }

                onBeforeStatsFlushed?.invoke(stats)
                val response = onStatFlushed.invoke(stats)
                val flushed = response is Response.Success
                // Reporting the result lets the repository drop delivered stats before the next
                // take; a failure leaves them for a later attempt.
                repository.onStatsSent(
                    stats = stats,
                    e = (response as? Response.Failure)?.e
                )
                onAfterStatFlushed?.invoke((response as? Response.Failure)?.e)

                // A failed send ends the loop, and with repeat false only one batch is sent per
                // worker.
                if (!flushed) break
                if (!repeat) break
            }
        } catch (e: Throwable) {
            Logger.dev(e)
        } finally {
            // Runs even when the worker throws, so a later tryToSendStats can schedule again.
            isFlushing.set(false)
        }
    }

    final override fun appendStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        // No stat is stored while the dispatcher reports itself disabled.
        if (!dispatcher.isEnabled()) return false
        return repository.saveStats(state, stat)
    }

    final override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        repository.clearDisallowedStats(allowedStatTypes)
    }

    final override fun destroy() {
        Logger.dev("destroy($statConfigType)")
        // Stops the executor before clearing the repository.
        dispatcher.shutdownNow()
        repository.clearStats()
    }

    final override fun onStatStatusChanged(state: StatCollectorManager.State, config: StatConfig) {
        Logger.dev(">> StatCollectorContractImpl::onStatStatusChanged($statConfigType) stats: $state")
        when (state) {
            StatCollectorManager.State.DISABLED -> {
                dispatcher.cancelAll(true)
                // A cancelled worker that never started cannot reset the flag itself.
                isFlushing.set(false)
            }
            else -> Unit
        }
        // Forwarded in every state, after any cancellation above.
        repository.onStatStatusChanged(state, config)
    }

    @Synchronized
    final override fun tryToSendStats(
        config: StatConfig,
        allowedStatTypes: Set<StatType>,
        force: Boolean,
        delayMs: Long?
    ) {
        Logger.dev(">> StatCollectorContractImpl::trySendStats($statConfigType).")
        val isSendable = repository.isSendable(config, force)
        Logger.dev(">> StatCollectorContractImpl::trySendStats($statConfigType), isFlushing: ${isFlushing.get()}, isSendable: $isSendable")
        // The flag is claimed only when sendable; a call made while a worker is pending or running
        // returns here.
        if (!isSendable || isFlushing.getAndSet(true)) return

        // Without an explicit delay, waits a random whole number of seconds from 0 to
        // requestDelayRangeSec; a range of 3 yields 0, 1000, 2000 or 3000 ms.
        val randomDelayMs = delayMs ?: (0L..config.requestDelayRangeSec).random() * 1000
        Logger.dev("sendStats() sendWorker: ${dispatcher.isEnabled()}, randomDelayMs: $randomDelayMs")
        try {
            if (dispatcher.isEnabled()) {
                dispatcher.schedule(
                    Runnable { sendStatsInWorker(allowedStatTypes, config) },
                    randomDelayMs,
                    TimeUnit.MILLISECONDS
                )
            }
        } catch (e: Exception) {
        }
    }
}
