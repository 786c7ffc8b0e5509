package com.lornenex.core.api.auth

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor adds the provided [hkAuthToken] to the `hk-AuthToken` header of each request.
 */
@Instrumented
class HkAuthTokenInterceptor(private val hkAuthToken: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Added to every request; an existing hk-AuthToken header is kept alongside this one, not
        // replaced.
        return chain.proceed(
            chain.request().newBuilder().addHeader(HK_AUTH_TOKEN, hkAuthToken)
                .build()
        )
    }

    companion object {
        private const val HK_AUTH_TOKEN = "hk-AuthToken"
    }
}
