package com.lornenex.core.api.auth

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A token interceptor that supports static bearer token authentication, adding the provided
 * [bearerToken] to the `Authorization` header of every request.
 */
@Instrumented
class BearerTokenInterceptor(private val bearerToken: String) : Interceptor {
    companion object {
        const val AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer"
    }

    /**
     * addHeader appends rather than replaces, so a request already carrying an Authorization
     * header is sent with both values.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain
                .request()
                .newBuilder()
                .addHeader(AUTHORIZATION, "$BEARER $bearerToken")
                .build()
        )
    }
}
