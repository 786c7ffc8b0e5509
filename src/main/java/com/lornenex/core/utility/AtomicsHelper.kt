package com.lornenex.core.utility

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

object AtomicsHelper {

    /**
     * Sentinel for a value not yet loaded, so Int.MIN_VALUE itself is never cached.
     */
    const val UNINITIALIZED_INT = Int.MIN_VALUE

    private val UNINITIALIZED_REF = null

    fun lazyInt(): AtomicInteger = AtomicInteger(UNINITIALIZED_INT)

    @Suppress("UNCHECKED_CAST")
    fun <T> lazyRef(): AtomicReference<T> = AtomicReference(UNINITIALIZED_REF as? T)
}
