/*
 * Keeps listeners in a string-keyed map, locking on that map, and delivers events by running a
 * block on each. Publisher methods key a listener by its identity hash code; the explicit-key
 * overload can flag entries internal so a partial clear keeps them.
 */
package com.sendbird.android.auth.internal

internal open class Broadcaster<T> : Publisher<T> {
    private val listeners = mutableMapOf<String, ListenerHolder<T>>()

    final override fun subscribe(listener: T) {
        subscribe(listener, System.identityHashCode(listener).toString(), false)
    }

    final override fun unsubscribe(listener: T): Any? {
        return synchronized(listeners) { listeners.remove(System.identityHashCode(listener).toString())?.listener }
    }

    fun subscribe(
        listener: T,
        key: String,
        isInternal: Boolean,
    ) {
        synchronized(listeners) {
            listeners[key] = ListenerHolder(listener, isInternal)
        }
    }

    fun unsubscribe(key: String): Any? {
        return synchronized(listeners) { listeners.remove(key)?.listener }
    }

    open fun broadcast(block: (T) -> Unit) {
        // Copies the holders under the lock and runs the block outside it, so listeners may
        // subscribe or unsubscribe mid-broadcast.
        synchronized(listeners) { listeners.values.toList() }.forEach { block(it.listener) }
    }

    /**
     * Returns the removed entries as key, listener, internal flag.
     */
    fun clearAllSubscription(includeInternal: Boolean) = synchronized(listeners) {
        if (includeInternal) {
            listeners.toList().also { listeners.clear() }
        } else {
            listeners.filter { !it.value.isInternal }.toList().also { a ->
                a.forEach { listeners.remove(it.first) }
            }
        }
    }.map { Triple(it.first, it.second.listener, it.second.isInternal) }.let { ArrayList(it) }

    fun getListeners() = listeners
}
