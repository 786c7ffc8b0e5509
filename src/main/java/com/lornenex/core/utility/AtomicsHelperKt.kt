@file:JvmName("AtomicsHelperKt")

package com.lornenex.core.utility

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

fun AtomicInteger.getLazy(provider: () -> Int): Int {
    var value = get()
    // A provider result equal to the sentinel is fetched again on the next call.
    if (value == AtomicsHelper.UNINITIALIZED_INT) {
        value = provider()
        set(value)
    }
    return value
}

fun <T> AtomicReference<T>.getLazy(provider: () -> T): T {
    var value = get()
    // Null means unloaded, so a null result is fetched again.
    if (value == null) {
        value = provider()
        set(value)
    }
    return value
}
