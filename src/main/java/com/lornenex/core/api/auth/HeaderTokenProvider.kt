package com.lornenex.core.api.auth

/**
 * A simple interface that describes what will provide a token to an interceptor
 */
interface HeaderTokenProvider {
    fun key() : String
    /**
     * Returning null means no header is added to the request.
     */
    fun token() : String?
}
