/*
 * Sets one fixed header, given at construction, on every request. It replaces any value the
 * request already had under that name.
 */
package com.lornenex.core.api.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class HeaderInterceptor(private val headerKey: String, private val headerValue: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
            .newBuilder()
            .header(headerKey, headerValue)
            .build()
        return chain.proceed(request)
    }
}
