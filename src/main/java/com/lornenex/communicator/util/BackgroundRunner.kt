package com.lornenex.communicator.util

import android.os.SystemClock

import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.SingletonHolder

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

/**
 * Background runner singleton to provide RX background processes
 */
class BackgroundRunner private constructor(
        @Suppress("UNUSED_PARAMETER") builder: Builder
) {

    private val jobs = CompositeDisposable()
    private val inProgress = ConcurrentHashMap<String, Boolean>()

    /**
     * Called on each 100 ms tick and returns the tick unchanged, so it can sit in map(). Fires
     * action at most once, when the job is done or waitMs has passed. With waitMs 0 the first tick
     * fires, about 100 ms in, even if the job still runs.
     */
    private fun checkTimeout(
        startMs: Long,
        waitMs: Long,
        done: AtomicBoolean,
        fired: AtomicBoolean,
        name: String,
        action: () -> Unit,
        observable: Ref.ObjectRef<Disposable?>,
        it: Long
    ): Long {
        val diff = SystemClock.elapsedRealtime() - startMs
        if (diff >= waitMs || done.get()) {
            // if this job completed, or wait condition met - cancel the observable
            synchronized(lock) {
                // element is assigned only after subscribe returns, so it can still be null here.
                observable.element?.run {
                    if (!isDisposed) {
                        jobs.remove(this)
                    }
                }
            }
            // Ticks already queued before disposal see fired set and skip the action.
            if (fired.compareAndSet(false, true)) { // has the callback been triggered yet?
                if (waitMs in 1..diff) {
                    // only log a timeout when a wait time was given and it has passed
                    logger.w("$name TIMED OUT")
                }
                logger.d("$name invoking callback...")
                action()
            }
        }
        return it
    }

    /**
     * Run a background job using the supplied scheduler.
     * @param name String identifier of this task
     * @param scheduler RxScheduler instance to schedule the task
     * @param job Single<Boolean> to run in the background
     * @param waitMs Long with milliseconds to wait to execute if specified by [action]
     * @param action Function called when the job completes or no result has been returned for [waitMs], may be null
     */
    @Suppress("RedundantLambdaArrow")
    @JvmOverloads
    fun run(
            name: String,
            scheduler: RxScheduler,
            job: Single<Boolean>,
            waitMs: Long = 0,
            action: (() -> Unit)? = null
    ) {
        // A duplicate name starts nothing and invokes action right away on the caller thread,
        // without waiting.
        if (inProgress.put(name, true) == true) {
            logger.d("""job "$name" already in progress""")
            action?.invoke()
            return
        }

        val done = AtomicBoolean(false)
        val fired = AtomicBoolean(false)
        inProgress[name] = true

        // schedule the job to run in background
        val task = Ref.ObjectRef<Disposable?>()
        jobs.add(
            job.compose(scheduler.singleIo())
                .onErrorReturn { logFailure(name, it); falseOnError(it) }
                .doFinally {
                    // Runs on success or error, letting the watcher fire on its next tick and the
                    // name run again.
                    markDone(done, this, name)
                    synchronized(lock) { task.element?.let { jobs.delete(it) } }
                }
                .subscribe(
                    { logSuccess(name, it) },
                    { logFailure(name, it) }
                )
                .also { synchronized(lock) { task.element = it } }
        )
        synchronized(lock) { if (done.get()) task.element?.let { jobs.delete(it) } }

        // watch for completion or timeout before running the action, if any
        if (action == null) {
            return
        }

        val startMs = SystemClock.elapsedRealtime()
        val observable = Ref.ObjectRef<Disposable?>()
        // Watcher ticks every 100 ms from 100 ms on, and checkTimeout disposes it once its
        // condition is met.
        jobs.add(
            Observable
                .interval(100, 100, TimeUnit.MILLISECONDS, scheduler.io())
                .map { checkTimeout(startMs, waitMs, done, fired, name, action, observable, it) }
                .compose(scheduler.observableIo())
                .subscribe()
                .also { observable.element = it }
        )
    }

    companion object : SingletonHolder<BackgroundRunner, Builder>(
            builder = ::BackgroundRunner // calling constructor reference
    ) {
        val logger = AppLogger[BackgroundRunner::class.java]

        private val lock = Any()

        private fun logSuccess(name: String, success: Boolean?) {
            logger.d("""job "$name" complete: success=$success""")
        }

        private fun falseOnError(error: Throwable): Boolean {
            return false
        }

        private fun logFailure(name: String, error: Throwable) {
            logger.d("""job "$name" failed: error=${error.message}""")
        }

        private fun markDone(
            done: AtomicBoolean,
            me: BackgroundRunner,
            name: String
        ) {
            done.set(true)
            me.inProgress[name] = false
        }

        /**
         * Gets singleton instance of this background runner
         */
        fun get(): BackgroundRunner {
            return getInstance(Builder())
        }

        /** {@inheritDoc} */
        override fun onReset() {
            super.onReset()
            // existing is null when no instance was made; clearing disposes running jobs and frees
            // every name.
            existing?.apply {
                jobs.clear()
                inProgress.clear()
            }
        }
    }

    /**
     * Builder class to construct singleton background runner.
     */
    class Builder
}
