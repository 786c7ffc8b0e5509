/*
 * Supplies the base URL that EndpointInterceptor reads for each request.
 */
package com.lornenex.core.api.interceptors

interface EndpointProvider {
    fun baseUrl(): String
}
