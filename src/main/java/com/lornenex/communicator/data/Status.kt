/*
 * Enumerates three operation states: running, success or failure.
 */
package com.lornenex.communicator.data

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
