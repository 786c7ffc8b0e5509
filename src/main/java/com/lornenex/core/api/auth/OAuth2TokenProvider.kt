package com.lornenex.core.api.auth

/**
 * After a successful refreshAccessToken, accessToken is read again to get the new value.
 */
interface OAuth2TokenProvider {

    /**
     * Returns the raw OAuth 2.0 access token, if any
     */
    val accessToken: String?

    /**
     * Updates the OAuth 2.0 access token and returns whether this succeeded.
     */
    fun refreshAccessToken(): Boolean
}
