/*
 * Tracks whether the whole process is in the foreground by observing the process lifecycle, and
 * republishes each real transition as a ForegroundEvent. get() lazily creates one shared instance
 * under a lock and registers it with ProcessLifecycleOwner, after which ON_START and ON_STOP drive
 * onMoveToForeground and onMoveToBackground. Both use compare-and-set on the shared AtomicBoolean,
 * so a repeated start or stop emits nothing. Subscribers receive only events emitted after they
 * subscribe, because a PublishSubject keeps no history.
 */
package com.lornenex.core.utility

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

open class ForegroundHelper : LifecycleEventObserver {
    private val events = PublishSubject.create<ForegroundEvent>()

    val foreground = AtomicBoolean(false)

    val isForeground: Boolean
        get() {
            return foreground.get()
        }

    val isBackground: Boolean
        get() {
            return !isForeground
        }

    open fun onMoveToForeground() {
        // compareAndSet flips false to true atomically; if the flag is already true, as on a
        // second ON_START, no event is sent.
        if (foreground.compareAndSet(false, true))
            events.onNext(ForegroundEvent(true))
    }

    open fun onMoveToBackground() {
        if (foreground.compareAndSet(true, false))
            events.onNext(ForegroundEvent(false))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                onMoveToForeground()
            }
            Lifecycle.Event.ON_STOP -> {
                onMoveToBackground()
            }
            else -> {}
        }
    }

    fun subscribe(consumer: Consumer<ForegroundEvent>): Disposable {
        return events.subscribe(consumer)
    }

    companion object {
        private val lock = Object()
        private var instance: ForegroundHelper? = null

        // Never reported below zero
        var taskRootCount: Int = 0
            get() {
                return if (field < 0) 0 else field
            }
            set(value) {
                // Negative values are stored as 0, so decrementing from 0 leaves 0 rather than -1.
                field = if (value < 0)
                    0
                else
                    value
            }

        fun get(): ForegroundHelper {
            val lifecycle: Lifecycle
            synchronized(lock) {
                // Returning from inside synchronized releases the lock, so later callers get the
                // same instance without registering a second observer.
                instance?.let { return it }
                instance = ForegroundHelper()
                lifecycle = ProcessLifecycleOwner.get().lifecycle
                lifecycle.addObserver(instance!!)
                return instance!!
            }
        }

        fun init(): ForegroundHelper {
            return get()
        }
    }
}
