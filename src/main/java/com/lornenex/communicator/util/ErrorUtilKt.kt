@file:JvmName("ErrorUtilKt")

package com.lornenex.communicator.util

import com.lornenex.core.utility.GsonHelper
import retrofit2.HttpException

/**
 * Returns null unless this is an HTTP 400 with a readable error body. The Hickory format is tried
 * first, then problem details.
 */
val Throwable.validationErrorMessage: String? get() {
    val httpException = this as? HttpException ?: return null
    if (httpException.code() != 400) {
        return null
    }

    val errorBody = httpException.response()?.errorBody()?.let { body ->
        body.source().peek().readString(body.contentType()?.charset() ?: Charsets.UTF_8)
    } ?: return null

    // Hickory error format
    val hickoryResponse = GsonHelper.tryParseJson(errorBody, HickoryErrorResponse::class.java)
    // A Hickory body with a non-validation code falls through to the problem-details parse.
    if (hickoryResponse != null && hickoryResponse.status.isValidationError) {
        return hickoryResponse.status.errorMessage
    }

    // Problem details error format
    val identityProblemDetails = GsonHelper.tryParseJson(errorBody, ApiProblemDetails::class.java)
    if (identityProblemDetails != null) {
        return identityProblemDetails.detail
    }

    return null
}

val Throwable.isValidationError: Boolean get() {
    val httpException = this as? HttpException ?: return false
    if (httpException.code() != 400) {
        return false
    }

    // True only when a non-empty message could be extracted.
    val errorMessage = validationErrorMessage
    return !errorMessage.isNullOrEmpty()
}
