/*
 * Guards one list with a single lock, so whole-list reads and replacements never interleave.
 */
package com.lornenex.core.utility

class SynchronizedList<T> {

    private val lock = Any()
    private val _values = mutableListOf<T>()
    var values: List<T>
        get() = synchronized(lock) { _values.mutableCopy() }
        set(values) = synchronized(lock) {
            _values.clear()
            _values.addAll(values)
        }
}
