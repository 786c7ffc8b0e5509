/*
 * Builds one-line debug log messages for ApiRequestInterceptor. Each message holds the caller's
 * text, an optional exception summary and an optional request summary, joined by "; ". Both
 * methods are open so a subclass can change the formatting or the output.
 */
package com.lornenex.core.api.interceptors

import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.getHttpMessage
import okhttp3.Request

/**
 * For use with [ApiRequestInterceptor]; this provides a generic log message builder to be
 * formatted by caller and output via [log].
 */
open class ApiRequestLogger {

    open fun createLogMessage(message: String, exception: Exception?, request: Request?): String {
        return buildString {
            append(message)
            exception?.let { append("; ${summary(it)}") }
            request?.let { append("; ${summary(it)}") }
        }
    }

    open fun log(message: String, exception: Exception?, request: Request?) {
        logger.d(createLogMessage(message, exception, request))
    }

    companion object {
        fun summary(exception: Exception): String {
            val prefix = exception.javaClass.simpleName.lowercase()
            // getHttpMessage is preferred when it returns a value; otherwise the exception's own
            // message is used, which may be null.
            val message = exception.getHttpMessage() ?: exception.message
            return "$prefix: $message"
        }

        fun summary(request: Request): String {
            // Takes the first host label and drops everything up to its first dash. For example,
            // "api-orders.host.test" gives "orders". A label with no dash is kept whole.
            val service = request.url.host.substringBefore('.').substringAfter('-')
            return "$service: (${request.method.lowercase()})/${request.url.encodedPath}"
        }

        private val logger = AppLogger.get("ApiRequest")
    }
}
