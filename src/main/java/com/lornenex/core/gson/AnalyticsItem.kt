/*
 * An analytics event name with a mutable map of attribute values.
 */
package com.lornenex.core.gson

data class AnalyticsItem(var event: String, var attributes: java.util.HashMap<String, Any>)
