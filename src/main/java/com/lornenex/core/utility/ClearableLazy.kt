package com.lornenex.core.utility

interface ClearableLazy<T> : Lazy<T> {

    /**
     * Drops the cached value so the next read runs the initializer again.
     */
    fun clear()
}
