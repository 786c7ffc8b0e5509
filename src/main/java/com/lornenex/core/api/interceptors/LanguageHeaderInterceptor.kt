/*
 * Sets Accept-Language on every request from the device's default locale list. The list is
 * formatted by buildLanguagePriority.
 */
package com.lornenex.core.api.interceptors

import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import com.lornenex.core.utility.buildLanguagePriority
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class LanguageHeaderInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header(ACCEPT_LANGUAGE, getLocaleString())
                .build()
        )
    }

    /**
     * The default locale list is read on each call, not cached, so a change to the device language
     * applies from the next request onward.
     */
    private fun getLocaleString(): String {
        val list = LocaleListCompat.wrap(LocaleList.getDefault())
        return list.buildLanguagePriority()
    }

    companion object {
        private const val ACCEPT_LANGUAGE = "Accept-Language"
    }
}
