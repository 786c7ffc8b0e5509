package com.lornenex.core.api.auth

import com.lornenex.core.logger.AppLogger
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor that retrieves the OAuth 2.0 bearer token from a [tokenProvider] and passes it
 * via the `Authorization` header for every API request that doesn't already have one.
 */
@Instrumented
class OAuth2Interceptor(private val tokenProvider: OAuth2TokenProvider) : Interceptor {

    companion object {
        private val logger = AppLogger.get(this)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only add the auth token if the request doesn't already have one.
        if (request.header("Authorization") != null) {
            return chain.proceed(request)
        }

        // A null or empty token sends the request without auth instead of with an empty Bearer
        // value.
        val token = tokenProvider.accessToken

        if (token.isNullOrEmpty()) {
            logger.w("proceeding without auth for request ${request.url}")
            return chain.proceed(request)
        }

        // Uses the same Bearer format as the authenticator's retry request.
        return chain.proceed(
            request.newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        )
    }
}
