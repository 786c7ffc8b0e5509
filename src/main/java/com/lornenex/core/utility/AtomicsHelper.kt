/*
 * Creates atomic holders that start at a sentinel (Int.MIN_VALUE or null), and extension getters
 * that fill them from a provider on the first read.
 */
package com.lornenex.core.utility

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

object AtomicsHelper {

    const val UNINITIALIZED_INT = Int.MIN_VALUE

    private val UNINITIALIZED_REF = null

    fun lazyInt(): AtomicInteger = AtomicInteger(UNINITIALIZED_INT)

    @Suppress("UNCHECKED_CAST")
    fun <T> lazyRef(): AtomicReference<T> = AtomicReference(UNINITIALIZED_REF as? T)
}

fun AtomicInteger.getLazy(provider: () -> Int): Int {
    var value = get()
    // A provider result of Int.MIN_VALUE equals the sentinel, so it is computed again on the next
    // call.
    if (value == AtomicsHelper.UNINITIALIZED_INT) {
        value = provider()
        set(value)
    }
    return value
}

fun <T> AtomicReference<T>.getLazy(provider: () -> T): T {
    var value = get()
    if (value == null) {
        value = provider()
        set(value)
    }
    return value
}
