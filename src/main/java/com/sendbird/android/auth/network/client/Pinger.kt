/*
 * Keeps the socket alive by sending pings on a repeating timer and catching missing replies with a
 * one-shot pong timer. start() builds a ping timer that fires at once and then every pingInterval
 * ms. Each tick sends a ping unless activity was seen recently, then arms a pong timer that calls
 * onPongTimedOut after pongInterval ms. A call to onActive records activity and cancels that pong
 * timer, so it prevents the timeout. stop() clears the running flag and both timers.
 */
package com.sendbird.android.auth.network.client

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag.PINGER
import com.sendbird.android.auth.network.commands.ws.PingCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import java.util.concurrent.atomic.AtomicBoolean

class Pinger internal constructor(
    private val context: SendbirdAuthContext,
    private val pingInterval: Int,
    private val pongInterval: Int,
    private val send: (SendSBCommand) -> Unit,
    private val onPongTimedOut: (SendbirdException) -> Unit
) {

    private var pingTimer: TimeoutScheduler? = null
    private var pongTimer: TimeoutScheduler? = null
    /**
     * Set on start so the first tick always sends a ping, whatever the recent activity.
     */
    private val forcePing = AtomicBoolean(true)
    /**
     * Checked inside the timer callback, so a tick racing with stop() does not arm a new pong
     * timer.
     */
    private val isPingTimerRunning = AtomicBoolean(false)
    @Volatile
    private var lastActiveAt: Long = 0

    fun onActive() {
        Logger.devt(PINGER, ">> Pinger::onActive()")
        lastActiveAt = System.currentTimeMillis()
        stopPongTimer()
    }

    @Synchronized
    fun start() {
        Logger.devt(PINGER, "[Pinger] start()")

        forcePing.set(true)
        // An existing ping timer and its pong timer are stopped before being replaced, so two ping
        // loops never run at once.
        pingTimer?.let { timer ->
            timer.stop(false)
            stopPongTimer()
        }

        isPingTimerRunning.set(true)
        pingTimer = TimeoutScheduler(
            "c-ping",
            0,
            pingInterval.toLong(),
            true
        ) {
            Logger.devt(PINGER, ">> Pinger::onTimeout(timer : $pingTimer)")
            val isForcePing = forcePing.getAndSet(false)

            // The 500 ms tolerance: with pingInterval 15000 and activity 14600 ms ago, diff is
            // 15100, which is not below 15000, so the ping is sent instead of being skipped.
            val diff = System.currentTimeMillis() - lastActiveAt + 500 // INFO: tolerate time-consuming
            if (!isForcePing && diff < pingInterval) {
                Logger.devt(PINGER, "-- skip sendPing interval=$pingInterval, diff=$diff")
            } else {
                Logger.devt(PINGER, "[Pinger] sendPing(forcedPing: $isForcePing)")

                val command = PingCommand(context.isActive)
                try {
                    send(command)
                } catch (e: SendbirdException) {
                    Logger.dev("Failed to send ping. e = $e")
                }

                // create timeout timer for detecting the case where Pong events did not come for the ping
                synchronized(this) {
                    if (!isPingTimerRunning.get()) {
                        Logger.devt(PINGER, "++ exit startPongTimer(), PingTimer is not running")
                        return@synchronized
                    }
                    Logger.devt(PINGER, "++ startPongTimer() pongTimer: $pongTimer")
                    pongTimer = TimeoutScheduler(
                        "pong",
                        pongInterval.toLong(),
                        pongInterval.toLong(),
                        false
                    ) {
                        Logger.devt(PINGER, "[Pinger] sendPing timeout")

                        // The timeout is reported as a network exception through the constructor
                        // callback; the Pinger itself does not stop or reconnect.
                        onPongTimedOut(
                            SendbirdNetworkException("sendPing timed out.", null)
                        )
                    }
                    pongTimer?.once()
                }
            }
        }

        pingTimer?.start()
    }

    @Synchronized
    fun stop() {
        Logger.devt(PINGER, "[Pinger] stop ${pingTimer ?: "timer is null"}")
        isPingTimerRunning.set(false)

        pingTimer?.stop(false)
        stopPongTimer()
    }

    @Synchronized
    fun stopPongTimer() {
        Logger.devt(PINGER, "++ stopPongTimer() pongTimer: $pongTimer")
        pongTimer?.stop(true)
        pongTimer = null
    }
}
