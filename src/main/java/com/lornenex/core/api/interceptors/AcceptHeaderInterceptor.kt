/*
 * Sets the Accept header of every outgoing request to application/json before passing it down the
 * OkHttp chain. Because header() replaces existing values, any Accept value the caller set is
 * overwritten.
 */
package com.lornenex.core.api.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

@Instrumented
class AcceptHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header(ACCEPT, APPLICATION_JSON)
                .build()
        )
    }

    companion object {
        private const val ACCEPT = "Accept"
        private const val APPLICATION_JSON = "application/json"
    }
}
