/*
 * Holds the app identity and account keys for sending custom events straight to the New Relic
 * events collector. createApi builds a Retrofit service whose client gzips requests and sends the
 * insert key as a header. createPayload merges the agent's current session attributes with fixed
 * app fields and caller attributes into a one-event JSON array. That array is the body for
 * EventsApi.insertEvent, and accountId fills its path.
 */
package com.lornenex.core.analytics

import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.interceptors.GzipInterceptor
import com.lornenex.core.api.interceptors.HeaderInterceptor
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.Scrambler
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.newrelic.agent.android.analytics.AnalyticsAttribute
import com.newrelic.agent.android.analytics.AnalyticsControllerImpl
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

data class AnalyticsApiConfig(
    val appId: String,
    val appName: String,
    val appToken: String,
    val appVersion: String,
    val insertKey: String,
    val accountId: String,
    val debug: Boolean = false
) {
    companion object {
        private const val EVENTS_ENDPOINT = "https://insights-collector.newrelic.com"
        private const val HEADER_KEY = "X-Insert-Key"
        private val logger = AppLogger.get(AnalyticsApiConfig)
    }

    fun createApi(): EventsApi {
        val client = ApiClient(EVENTS_ENDPOINT)
        client.okBuilder.addInterceptor(GzipInterceptor())
        // insertKey is kept scrambled and is unscrambled on every call, so each call builds a new
        // client with the plain key in its header.
        client.okBuilder.addInterceptor(
            HeaderInterceptor(HEADER_KEY, Scrambler.unscramble(insertKey))
        )
        return client.createService(
            EventsApi::class.java
        )
    }

    /**
     * table is used as both the event type and the event name.
     */
    fun createPayload(
        table: String = "MobileEvent",
        attributes: HashMap<String, Any>
    ): JsonArray {
        val mac = AnalyticsControllerImpl.getInstance()

        // grab all session attributes and append custom ones
        val eventListHashSet = mac.sessionAttributes.toHashSet()
        eventListHashSet.add(AttributeKey.toAppId(appId))
        eventListHashSet.add(AttributeKey.toAppName(appName))
        eventListHashSet.add(AttributeKey.toAppVersion(appVersion))
        eventListHashSet.add(AttributeKey.toAppId(appId))
        eventListHashSet.add(AttributeKey.toCategory("Custom"))
        eventListHashSet.add(AttributeKey.toEventType(table))
        eventListHashSet.add(AttributeKey.toName(table))
        eventListHashSet.add(AttributeKey.toNewRelicAgent("AndroidAgent"))
        attributes.entries.forEach {
            if (it.key.isEmpty()) return@forEach;
            // Only Boolean, Double and String are kept, so an Int 3 is logged and dropped while
            // 3.0 is sent; empty keys are dropped silently.
            when (val value = it.value) {
                is Boolean -> eventListHashSet.add(AnalyticsAttribute(it.key, value))
                is Double -> eventListHashSet.add(AnalyticsAttribute(it.key, value))
                is String -> eventListHashSet.add(AnalyticsAttribute(it.key, value))
                else -> logger.w("unsupported attribute value for ${it.key}: $value")
            }
        }
        val events = JsonArray()
        val attrs = JsonObject()
        // Each attribute becomes one JSON property; a repeated name overwrites the earlier one,
        // and the set has no fixed order.
        eventListHashSet.forEach { attr ->
            if (attr.isBooleanAttribute)
                attrs.add(attr.name, JsonPrimitive(attr.booleanValue))
            if (attr.isDoubleAttribute)
                attrs.add(attr.name, JsonPrimitive(attr.doubleValue))
            if (attr.isStringAttribute)
                attrs.add(attr.name, JsonPrimitive(attr.stringValue))
        }

        // add attributes to event and add to event list
        events.add(attrs)
        // A single event wrapped in an array, the body shape insertEvent expects.
        return events
    }

    interface EventsApi {
        @Headers("Content-Type:application/json")
        @POST("/v1/accounts/{accountId}/events")
        fun insertEvent(
            @Path("accountId") accountId: String,
            @Body event: JsonArray
        ): Single<JsonObject>
    }

}
