/*
 * Caches the initializer's result behind double-checked locking, and lets clear reset it so that
 * the next read runs the initializer again.
 */
package com.lornenex.core.utility

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
internal class ClearableLazyImpl<T>(
    private val initializer: () -> T,
    lock: Any? = null
) : ClearableLazy<T>, Serializable {

    @Volatile
    private var _value: Any? = UninitializedValue

    /**
     * With no lock given, the instance itself is the monitor, shared by clear and by
     * initialization.
     */
    private val lock = lock ?: this

    override fun clear() = synchronized(lock) {
        _value = UninitializedValue
    }

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                return _v1 as T
            }

            // Rechecking inside the lock keeps concurrent first readers from each running the
            // initializer.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    _v2 as T
                } else {
                    val typedValue = initializer()
                    _value = typedValue
                    typedValue
                }
            }
        }

    override fun isInitialized() = _value !== UninitializedValue

    /**
     * isInitialized is checked first, so printing never triggers initialization.
     */
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
