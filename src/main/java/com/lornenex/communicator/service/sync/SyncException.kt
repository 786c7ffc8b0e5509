/*
 * Exception with a numeric code and optional string extras; the companion's codes cover an invalid
 * database, an invalid store, and cancelled or stopped jobs.
 */
package com.lornenex.communicator.service.sync

open class SyncException(message: String, val code: Int, val extras: Map<String, String>? = null): Exception(message) {

    companion object {
        const val INVALID_DATABASE = 400200
        const val INVALID_STORE = 400100
        const val JOB_CANCELLED = 400300
        const val JOB_STOPPED = 400400
    }
}
