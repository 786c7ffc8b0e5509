/*
 * Gives shared executors for main-thread, IO and CPU work. UI posts tasks to the main looper. IO
 * and CPU each wrap a single background thread, so tasks sent to one of them run one at a time in
 * the order they were submitted. uiThread runs work on the main thread either inline or through
 * UI. runAsync launches its block in a fresh scope that nothing else cancels.
 */
package com.lornenex.core.utility

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ExecutorsHelper {

    val UI: Executor = MainThreadExecutor()

    /**
     * With one thread, a slow IO task delays every task queued behind it; CPU behaves the same
     * way.
     */
    val IO: Executor = Executors.newSingleThreadExecutor()

    val CPU: Executor = Executors.newSingleThreadExecutor()

    /**
     * Each read builds a new executor bound to the reading thread's looper, or to the main looper
     * when that thread has none.
     */
    val currentExecutor: Executor
        get() = CurrentThreadExecutor()

    // runs the given action on the UI thread
    fun uiThread(action: () -> Unit) {
        // When already on the main thread, the action finishes before this call returns; otherwise
        // it is posted and runs later.
        if (isMainThread()) {
            action()
        } else {
            UI.execute {
                action()
            }
        }
    }

    fun uiThread(command: Runnable) {
        if (isMainThread()) {
            command.run()
            return
        }
        UI.execute(command)
    }

    fun ioThread(action: () -> Unit) {
        IO.execute {
            action()
        }
    }

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    class CurrentThreadExecutor : Executor {
        private val handler = Looper.myLooper()?.let { looper -> Handler(looper) } ?: Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}

/**
 * Starts [block] on a background dispatcher without waiting for it.
 */
fun runAsync(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.Default).launch(block = block)
