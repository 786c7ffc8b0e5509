package com.lornenex.communicator.data

/**
 * A network state, which comprises the status (such as [Status.SUCCESS], or [Status.RUNNING]), and
 * an optional error object. If an error object is not present, then its value is [null].
 *
 */
data class NetworkState(
    val status: Status,
    val error: Throwable? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS, null)
        val LOADING = NetworkState(Status.RUNNING, null)
        fun failed(error: Throwable) = NetworkState(Status.FAILED, error)

        /**
         * Wraps the message in a RuntimeException, so a failed state built here always carries a
         * non-null error.
         */
        fun failed(message: String) = NetworkState(Status.FAILED, RuntimeException(message))
    }

    /**
     * False for both RUNNING and SUCCESS.
     */
    val failed: Boolean
        get() = status == Status.FAILED
}
