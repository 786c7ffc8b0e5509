@file:JvmName("ClearableLazyKt")

package com.lornenex.core.utility

fun <T> clearableLazy(initializer: () -> T): ClearableLazy<T> = ClearableLazyImpl(initializer)

/**
 * Pass a shared lock so several lazies initialize one at a time.
 */
fun <T> clearableLazy(lock: Any? = null, initializer: () -> T): ClearableLazy<T> = ClearableLazyImpl(initializer, lock)
