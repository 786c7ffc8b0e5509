/*
 * Wraps a listener with an internal flag for Broadcaster; equality and hash code both use the
 * listener and the flag together.
 */
package com.sendbird.android.auth.internal

internal class ListenerHolder<T>(listener: Any?, val isInternal: Boolean) {

    val listener: T

    init {
        // Generic erasure leaves this cast unchecked, so a mismatched type surfaces only where the
        // listener is used as T.
        this.listener = listener as T
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListenerHolder<*>) return false

        if (listener != other.listener) return false
        if (isInternal != other.isInternal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listener?.hashCode() ?: 0
        result = 31 * result + if (isInternal) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ListenerHolder(listener=$listener, isInternal=$isInternal)"
    }
}
