/*
 * Hands work to an ExecutorService only while it is neither shut down nor terminated. Exceptions
 * thrown while submitting are swallowed, so callers get null or nothing instead of an exception.
 * The nullable variant runs the callable on the calling thread instead, and submitOnce spins up a
 * one-shot single-thread executor.
 */
package com.sendbird.android.auth.internal.utils

import com.sendbird.android.auth.log.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal fun ExecutorService.isEnabled(): Boolean {
    if (isShutdown || isTerminated) {
        Logger.dev("isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated")
    }
    return !isShutdown && !isTerminated
}

internal fun <T> ExecutorService.submitIfEnabled(callable: Callable<T>): Future<T>? {
    return try {
        if (isEnabled()) submit(callable) else null
    } catch (e: Exception) {
        null
    }
}

/**
 * Same guard and swallow as the ExecutorService overload, with isEnabled and submit resolved on
 * CancelableExecutorService.
 */
internal fun <T> CancelableExecutorService.submitIfEnabled(
    callable: Callable<T>
): Future<T>? {
    return try {
        if (isEnabled()) submit(callable) else null
    } catch (e: Exception) {
        null
    }
}

internal fun ExecutorService.executeIfEnabled(runnable: Runnable) {
    try {
        if (isEnabled()) execute(runnable)
    } catch (e: Exception) {
        // rejected or failed submissions are ignored
    }
}

/**
 * Waits at most timeoutMillis (default 100 ms); a timeout or interrupt is only logged, so the call
 * always returns.
 */
internal fun ExecutorService.shutdownNowAndAwait(timeoutMillis: Long = 100L) {
    shutdownNow()
    try {
        if (!awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeoutMillis ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }
}

// Runs the callable on the calling thread when there is no usable executor.
internal fun <T> ExecutorService?.submitIfEnabledOrCall(callable: Callable<T>): Future<T>? {
    if (this == null) {
        callable.call()
        return null
    }
    if (!isEnabled()) {
        callable.call()
        return null
    }
    // A submit that throws, for example when shutdown races the isEnabled check, falls back to an
    // inline call; exceptions from the callable itself reach the caller.
    return try {
        submit(callable)
    } catch (e: Exception) {
        callable.call()
        null
    }
}

internal fun <T> NamedExecutors.submitOnce(
    threadNamePrefix: String,
    callable: Callable<T>
): Future<T> {
    return newSingleThreadExecutor(threadNamePrefix).run {
        val future = submit(callable)
        // shutdown still lets the queued callable run, then lets the thread end, so the returned
        // Future completes.
        shutdown()
        future
    }
}
