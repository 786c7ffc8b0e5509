package com.lornenex.core.api.interceptors

import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every cache on the way for a fresh response.
 */
class NoCacheHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build()
        )
    }
}
