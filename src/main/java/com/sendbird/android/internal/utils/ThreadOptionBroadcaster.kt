/*
 * Broadcasts to a copy of the listeners, calling each directly or via runOnThreadOption according
 * to the constructor flag.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.auth.internal.Broadcaster

internal class ThreadOptionBroadcaster<T>(
    private val runOnThreadOption: Boolean,
) : Broadcaster<T>() {
    override fun broadcast(block: T.() -> Unit) {
        synchronized(getListeners()) {
            // Copying inside the lock and iterating outside it lets listeners be added or removed
            // during a broadcast without disturbing the loop.
            getListeners().values.toList()
        }.forEach { holder ->
            val listener = holder.listener
            if (runOnThreadOption) {
                listener.runOnThreadOption { block(listener) }
            } else {
                block(listener)
            }
        }
    }
}
