/*
 * Retries a request inside the OkHttp chain when a transient network error occurs, up to
 * maxAttempts calls in total. intercept runs the attempt loop and sends each IOException to
 * shouldRetry. shouldRetry decides whether the error type is retryable and logs the decision
 * through the injected ApiRequestLogger. The first successful response ends the loop. A failure
 * that is not retried is rethrown unchanged to the caller.
 */
package com.lornenex.core.api.interceptors

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.StreamResetException

class ApiRequestInterceptor(
    private val requestLogger: ApiRequestLogger = ApiRequestLogger(),
    private val maxAttempts: Int = 2,
) : Interceptor {

    /**
     * attempt is 1-based, so the limit check comes first: once attempt reaches maxAttempts, even a
     * retryable error is not retried. Only the error types listed below return true.
     */
    private fun shouldRetry(request: Request, exception: IOException, attempt: Int): Boolean {
        val logSuffix = "($attempt/$maxAttempts attempts)"
        when {
            (attempt >= maxAttempts) -> {
                requestLogger.log("Not retrying - $logSuffix", exception, request)
                return false
            }

            (exception is ConnectException) -> {
                requestLogger.log("Retrying after connection failure - $logSuffix", exception, request)
            }

            (exception is SocketTimeoutException) -> {
                requestLogger.log("Retrying after socket timeout - $logSuffix", exception, request)
            }

            (exception is SocketException) -> {
                requestLogger.log("Retrying after socket error - $logSuffix", exception, request)
            }

            (exception is StreamResetException) -> {
                requestLogger.log("Retrying after stream reset error - $logSuffix", exception, request)
            }

            (exception is SSLException && exception.message?.lowercase() in retryableSslMessages) -> {
                requestLogger.log("Retrying after SSL error - $logSuffix", exception, request)
            }

            else -> {
                requestLogger.log("Not retrying - non-retryable error", exception, request)
                return false
            }
        }
        return true
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var response: Response? = null
        var exception: IOException? = null
        // With the default of 2, a first ConnectException is logged as "(1/2 attempts)" and
        // retried. A second failure hits the limit in shouldRetry and is rethrown.
        for (attempt in 0 until maxAttempts) {
            try {
                response?.close()
                // error() throws IllegalStateException, which is not an IOException, so the catch
                // below does not handle it and no retry happens.
                response = chain.proceed(request) ?: error(
                    "Null response from request: ${request.method} ${request.url}"
                )
                break
            } catch (e: IOException) {
                exception = e
                if (!shouldRetry(request, e, attempt + 1)) {
                    throw exception
                }
            }
        }
        // The loop ends either by breaking with a response or by throwing. This fallback is
        // reached only when maxAttempts is zero or less, so the loop never runs.
        return response ?: throw exception ?: IOException("")
    }

    companion object {
        private val retryableSslMessages: List<String> = listOf(
            "connection reset",
            "connection closed",
            "broken pipe"
        )
    }
}
