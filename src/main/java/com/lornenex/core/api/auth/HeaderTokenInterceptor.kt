/*
 * Adds a header named by the provider's key() to each request, with its token() as the value,
 * reading both anew for every request.
 */
package com.lornenex.core.api.auth

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor that applies a token to a given header name
 */
@Instrumented
class HeaderTokenInterceptor(
    private val provider: HeaderTokenProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With a null token the request goes out unchanged and key() is never called.
        val token = provider.token() ?: return chain.proceed(request)
        return chain.proceed(
            request
                .newBuilder()
                .addHeader(provider.key(), token)
                .build()
        )
    }
}
