/*
 * Gson target for the top-level body of a Hickory error response.
 */
package com.lornenex.communicator.util

data class HickoryErrorResponse(
        val status: HickoryErrorStatus,
        val hasErrors: Boolean,
        val isValid: Boolean
)
