/*
 * Declares a Lazy whose cached value can be dropped, plus factories that create the lock-guarded
 * implementation.
 */
package com.lornenex.core.utility

interface ClearableLazy<T> : Lazy<T> {

    fun clear()
}

fun <T> clearableLazy(initializer: () -> T): ClearableLazy<T> = ClearableLazyImpl(initializer)

fun <T> clearableLazy(lock: Any? = null, initializer: () -> T): ClearableLazy<T> = ClearableLazyImpl(initializer, lock)
