/*
 * Redirects each request to the server given by an EndpointProvider. It keeps the request's path
 * and query and swaps in the provider's scheme, host and port.
 */
package com.lornenex.core.api.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class EndpointInterceptor(private val provider: EndpointProvider) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The provider is asked on every request, so a changed base URL takes effect on the next
        // call without rebuilding the client.
        var baseUrlString = provider.baseUrl()
        if (!baseUrlString.endsWith("/")) baseUrlString += "/"

        val baseUrl = baseUrlString.toHttpUrlOrNull()

        // Scheme, host and port are replaced; the request's path and query stay. An
        // unparseable base URL throws here.
        val newUrl = originalRequest.url.newBuilder()
            .scheme(baseUrl!!.scheme)
            .host(baseUrl.host)
            .port(baseUrl.port)
            .build()

        return chain.proceed(
            originalRequest.newBuilder()
                .url(newUrl)
                .build()
        )
    }
}
