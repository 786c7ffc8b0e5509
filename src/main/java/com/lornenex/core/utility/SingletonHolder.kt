package com.lornenex.core.utility

/**
 * Holds one lazily built instance, made from the argument of the first [getInstance] call.
 * [reset] runs [onReset] while the instance is still held, then drops it.
 */
open class SingletonHolder<T, A>(private val builder: (A) -> T) {
    @Volatile
    private var instance: T? = null

    val existing: T? get() = instance

    @JvmName("existingInstance")
    fun getExisting(): T? = instance

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: builder(arg).also { instance = it }
    }

    open fun onReset() {}

    fun reset() = synchronized(this) {
        onReset()
        instance = null
    }
}
