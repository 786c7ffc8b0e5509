/*
 * Status part of a Hickory error body, which tells whether its code marks a validation failure.
 */
package com.lornenex.communicator.util

import com.lornenex.tamarack.model.ValidationFailure

data class HickoryErrorStatus(
        val isSuccess: Boolean?,
        val errorCode: String?,
        val errorMessage: String?,
        val validationFailures: List<ValidationFailure>?,
        val messages: List<String>?
) {
    /**
     * True only for an exact match with a listed code, and a null errorCode gives false.
     */
    val isValidationError: Boolean
        get() = validationCodes.contains(errorCode)

    companion object {
        private val validationCodes = listOf(
                "ValidationError",
                "InvalidRequest"
        )
    }
}
