/*
 * Forwards each retry or failure message from the API request pipeline to analytics as an
 * "ApiRequest" error, together with the built log text and any exception.
 */
package com.lornenex.communicator.service.analytics

import com.lornenex.core.api.interceptors.ApiRequestLogger
import okhttp3.Request

/**
 * Reports request retries and failures to analytics.
 */
class AnalyticsApiRequestLogger(private val analytics: AnalyticsManager) : ApiRequestLogger() {
    override fun log(message: String, exception: Exception?, request: Request?) {
        analytics.recordError("ApiRequest", createLogMessage(message, exception, request), exception)
    }
}
