package com.lornenex.core.livedata

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<T>(private val content: T) {
    private val _hasBeenHandled = AtomicBoolean(false)
    val hasBeenHandled: Boolean get() = _hasBeenHandled.get()

    /**
     * Returns the content and prevents its use again.
     * Note: The content is only returned once while wrapped in an Event.
     */
    val ifNotHandled: T? get() {
        // compareAndSet lets only one caller receive the content, even across threads; later calls
        // get null.
        return if (_hasBeenHandled.compareAndSet(false, true)) {
            content
        } else {
            null
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peek(): T {
        return content
    }
}
