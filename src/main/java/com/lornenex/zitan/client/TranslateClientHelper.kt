package com.lornenex.zitan.client

import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.interceptors.EndpointInterceptor
import com.lornenex.core.api.interceptors.EndpointProvider
import com.lornenex.core.api.interceptors.HeaderInterceptor

/**
 * Builds the translate host's client: requests follow the endpoint provider's host and carry the
 * service's API key and its bearer token.
 */
object TranslateClientHelper {
    private const val API_KEY_HEADER = "X-Api-Key"

    fun getClient(endpointProvider: EndpointProvider, apiKey: String, token: String): ApiClient =
        ApiClient(endpointProvider.baseUrl()).apply {
            okBuilder.addInterceptor(EndpointInterceptor(endpointProvider))
            okBuilder.addInterceptor(HeaderInterceptor(API_KEY_HEADER, apiKey))
            authenticateWithBearerToken(token)
        }
}
