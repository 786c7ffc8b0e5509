package com.lornenex.communicator.util

/**
 * API Problem Details class representing a Problem Details response object
 *
 * @property type String w/ error type
 * @property title String w/ Title
 * @property status Integer w/ HTTP status code
 * @property detail String w/ detailed information of the error
 * @property instance String w/ Identifier
 */
data class ApiProblemDetails(
    val type: String,
    val title: String,
    val status: Int,
    val detail: String,
    val instance: String
)
