/*
 * Fans each command out to every subscribed listener, running each listener on its own
 * single-thread executor so its events arrive in order. subscribe creates that executor, and
 * unsubscribe removes it and shuts it down. dispatch copies the map under the same lock before
 * posting. When asked to wait, dispatch blocks for up to ten seconds, until every listener has
 * called onFinish or been skipped.
 */
package com.sendbird.android.auth.eventdispatcher

import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.executeIfEnabled
import com.sendbird.android.auth.internal.utils.isEnabled
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.Command
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

internal class EventDispatcher {
    private val eventListeners = ConcurrentHashMap<EventListener, ExecutorService>()

    fun dispatch(command: Command, shouldWait: Boolean = false) {
        val timeout = TimeUnit.SECONDS.toMillis(10)
        // The copy means subscribe or unsubscribe calls made during delivery don't change this
        // loop.
        val eventListeners = synchronized(eventListeners) {
            eventListeners.toMap()
        }
        Logger.dev("dispatch(command: ${command.javaClass} listeners: ${eventListeners.map { it.key }.joinToString()}")
        // With no wait, a zero-count latch makes await return at once; with three listeners the
        // count starts at 3.
        val latch = when (shouldWait) {
            true -> CountDownLatch(eventListeners.size)
            else -> CountDownLatch(0)
        }
        eventListeners.forEach { (eventListener, executor) ->
            if (executor.isEnabled()) {
                try {
                    executor.executeIfEnabled {
                        eventListener.onEvent(command) { latch.countDown() }
                    }
                } catch (e: RejectedExecutionException) {
                    // Rejected or disabled executors count down here, so a waiting dispatch
                    // doesn't sit out the full timeout.
                    latch.countDown()
                }
            } else {
                latch.countDown()
            }
        }

        try {
            // Returns at the timeout even if some listener never calls onFinish.
            latch.await(timeout, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Logger.dev(e)
        }
    }

    fun subscribe(eventListener: EventListener) {
        // A repeated subscribe keeps the existing executor.
        if (eventListeners.containsKey(eventListener)) {
            return
        }
        synchronized(eventListeners) {
            eventListeners[eventListener] = NamedExecutors.newSingleThreadExecutor("el-$eventListener")
        }
    }

    fun unsubscribe(eventListener: EventListener) {
        synchronized(eventListeners) {
            eventListeners.remove(eventListener)?.let { executor ->
                if (!executor.isShutdown) {
                    executor.shutdown()
                }
            }
        }
    }
}
