/*
 * Holds one process-wide MainThreadBus wrapping a new Otto Bus, created on first access inside a
 * lock so that concurrent first callers share it.
 */
package com.lornenex.communicator.otto

import com.squareup.otto.Bus

object BusProvider {

    private val lock = Any()

    private var eventBus: MainThreadBus? = null
        get() {
            synchronized(lock) {
                return field ?: MainThreadBus(Bus()).also {
                    field = it
                }
            }
        }

    fun getInstance(): MainThreadBus {
        return eventBus!!
    }

    @get:JvmName("instance")
    val instance: MainThreadBus get() = getInstance()

}
