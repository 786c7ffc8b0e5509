// Stand-in for the Sendbird auth module's utilities: Either, timers, cancelable executors, small helpers.
package com.sendbird.android.auth.internal.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal val MIME_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

internal fun getDeviceTimestamp(): Long = System.currentTimeMillis()

internal fun Long.toDateString(pattern: String): String? =
    try {
        SimpleDateFormat(pattern, Locale.US).format(Date(this))
    } catch (e: Exception) {
        null
    }

internal fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) put(key, value)
}

internal fun <K, V> MutableMap<K, V>.putIf(key: K, value: V, predicate: () -> Boolean) {
    if (predicate()) put(key, value)
}

sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()

    val left: L? get() = (this as? Left<L>)?.value
    val right: R? get() = (this as? Right<R>)?.value
}

internal class TimeoutException(message: String) : Exception(message)

/** Runs [handler] after [delay] ms, then every [period] ms if [repeat]. */
internal class TimeoutScheduler(
    private val name: String,
    private val delay: Long,
    private val period: Long,
    private val repeat: Boolean,
    private val handler: TimeoutEventHandler
) {
    fun interface TimeoutEventHandler {
        fun onTimeout(any: Any?)
    }

    private var executor: ScheduledExecutorService? = null

    @Synchronized
    fun once() = start(false)

    @Synchronized
    fun start() = start(repeat)

    private fun start(repeating: Boolean) {
        stop(false)
        val ex = NamedExecutors.newSingleThreadScheduledExecutor(name)
        executor = ex
        val task = Runnable { handler.onTimeout(this) }
        if (repeating) ex.scheduleAtFixedRate(task, delay, period, TimeUnit.MILLISECONDS)
        else ex.schedule(task, delay, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun stop(mayInterruptIfRunning: Boolean) {
        executor?.let { if (mayInterruptIfRunning) it.shutdownNow() else it.shutdown() }
        executor = null
    }
}

/** A latch released by [countDown]; [await] throws [TimeoutException] after [timeoutSec]. */
internal class TimeoutLock(private val name: String, private val timeoutSec: Long) {
    private val latch = CountDownLatch(1)

    fun countDown() = latch.countDown()

    fun await() {
        if (!latch.await(timeoutSec, TimeUnit.SECONDS)) throw TimeoutException("$name timed out after ${timeoutSec}s")
    }

    fun shutdown() = latch.countDown()
}

/** Wraps an executor so the futures it hands out can be cancelled together. */
internal open class CancelableExecutorService(private val executor: ExecutorService) : ExecutorService by executor {
    protected val futures = ConcurrentHashMap.newKeySet<Future<*>>()

    override fun <T> submit(task: Callable<T>): Future<T> = executor.submit(task).also { futures.add(it) }

    override fun submit(task: Runnable): Future<*> = executor.submit(task).also { futures.add(it) }

    fun count() = futures.count { !it.isDone }

    fun cancelAll(mayInterruptIfRunning: Boolean) {
        futures.forEach { it.cancel(mayInterruptIfRunning) }
        futures.clear()
    }
}

internal class CancelableScheduledExecutorService(private val scheduler: ScheduledExecutorService) :
    CancelableExecutorService(scheduler), ScheduledExecutorService by scheduler {
    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        scheduler.schedule(command, delay, unit).also { futures.add(it) }
}

internal class ClearableScheduledExecutorService(presetName: String) {
    private val scheduler = NamedExecutors.newSingleThreadScheduledExecutor(presetName)
    private val jobs = ConcurrentHashMap.newKeySet<Future<*>>()
    private val live = AtomicBoolean(true)

    fun execute(runnable: Runnable) {
        if (live.get()) scheduler.execute(runnable)
    }

    fun schedule(runnable: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*>? =
        if (live.get()) scheduler.schedule(runnable, delay, unit).also { jobs.add(it) } else null

    fun cancelAllJobs(mayInterruptIfRunning: Boolean) {
        jobs.forEach { it.cancel(mayInterruptIfRunning) }
        jobs.clear()
    }
}
