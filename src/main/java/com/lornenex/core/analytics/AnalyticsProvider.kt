/*
 * Contract for an analytics backend that is started with an app Context, then records crumbs,
 * errors and events and sets user attributes. Each call reports success as a Boolean.
 */
package com.lornenex.core.analytics

import android.content.Context

interface AnalyticsProvider {
    fun isStarted(): Boolean

    fun start(app: Context) : Boolean

    fun stop()

    fun recordCrumb(name: String, attributes: HashMap<String, Any>?): Boolean

    fun recordError(cause: Throwable?, attributes: HashMap<String, Any>?): Boolean

    fun recordEvent(name: String, attributes: HashMap<String, Any>): Boolean

    fun setUserId(userId: String?): Boolean

    fun setAttribute(key: String, value: Any?): Boolean

    fun setAttribute(key: AttributeKey, value: Any?): Boolean

    fun sessionId(): String?
}
