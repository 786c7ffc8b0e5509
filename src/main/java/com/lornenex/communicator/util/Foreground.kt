/*
 * Tracks whether the app process as a whole is in the foreground, and tells the rest of the app
 * through the bus. It gets its start and stop events from ProcessLifecycleOwner. A single instance
 * is made lazily by get() or init(), which also registers it as an observer once. ON_START and
 * ON_STOP flip an atomic flag, and an AppLifecycleEvent is posted only when the flag really
 * changes. Callers store taskRootCount and isLandingPageInTaskStack here, and this class only
 * keeps them.
 */
package com.lornenex.communicator.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.lornenex.communicator.otto.BusProvider
import com.lornenex.communicator.otto.events.AppLifecycleEvent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Foreground listener that uses the Android process lifecycle API.
 */
class Foreground private constructor() : LifecycleEventObserver {

    private val foreground = AtomicBoolean(false)

    //region Properties
    /**
     * Indicates whether or not the landing page is in the task stack
     */
    var isLandingPageInTaskStack = false

    val isForeground: Boolean get() = foreground.get()

    val isBackground: Boolean get() = !isForeground
    // endregion

    // region Private Methods
    private fun onMoveToBackground() {
        // compareAndSet posts only on a true-to-false change, so a repeated ON_STOP posts nothing.
        if (foreground.compareAndSet(true, false)) {
            BusProvider.instance.post(AppLifecycleEvent(false))
        }
    }

    private fun onMoveToForeground() {
        if (foreground.compareAndSet(false, true)) {
            BusProvider.instance.post(AppLifecycleEvent(true))
        }
    }
    // endregion

    // region Public Methods
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Events from the process lifecycle are for the whole app, not one activity, and all
            // other events are ignored.
            Lifecycle.Event.ON_START -> onMoveToForeground()
            Lifecycle.Event.ON_STOP -> onMoveToBackground()
            else -> {}
        }
    }
    // endregion

    companion object {
        fun init(): Foreground {
            return get()
        }

        private var instance: Foreground? = null

        private val lock = Any()

        /**
         * Negative values are clamped to 0 on both write and read, so setting -3 stores 0.
         */
        var taskRootCount: Int = 0
            get() = when {
                field < 0 -> 0
                else -> field
            }
            set(value) {
                val fixedValue = when {
                    value < 0 -> 0
                    else -> value
                }

                field = fixedValue
            }

        fun get(): Foreground {
            synchronized(lock) {
                val foreground = instance ?: Foreground()
                // The instance is created and registered only on the first call, under the lock,
                // so racing callers add one observer.
                if (instance == null) {
                    instance = foreground
                    val lifecycleOwner = ProcessLifecycleOwner.get()
                    lifecycleOwner.lifecycle.addObserver(foreground)
                }
                return foreground
            }
        }
    }
}
