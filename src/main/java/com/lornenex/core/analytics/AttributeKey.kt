/*
 * Maps a fixed set of analytics attribute names to their string keys and turns a key plus a raw
 * value into a New Relic AnalyticsAttribute. String, Boolean and Double pass through as they are,
 * Float and Int are widened to Double, and null or any other type yields null. Companion helpers
 * look an entry up by key and build String-valued attributes for the last group of entries.
 */
package com.lornenex.core.analytics

import com.lornenex.core.logger.AppLogger
import com.newrelic.agent.android.analytics.AnalyticsAttribute

enum class AttributeKey(val key: String) {
    AdminId("adminId"),
    BuildFlavor("flavor"),
    BuildType("buildType"),
    ContactId("contactId"),
    CredentialId("credentialId"),
    DeviceLocale("deviceLocale"),
    DeviceRooted("deviceRooted"),
    DeviceUuid("deviceUuid"),
    InstallSource("installSource"),
    MemAvail("memAvail"),
    MemLow("memLow"),
    MemThresh("memThresh"),
    MemTotal("memTotal"),
    OsSdkInt("osSdkInt"),
    Tenant("tenant"),
    TenantId("tenantId"),
    TimeOffset("timeOffset"),

    AppId("appId"),
    AppName("appName"),
    AppVersion("appVersion"),
    Category("category"),
    EventType("eventType"),
    Name("name"),
    NewRelicAgent("newRelicAgent");

    /**
     * Returning the key means string interpolation of an entry gives "deviceUuid" rather than
     * "DeviceUuid".
     */
    override fun toString(): String {
        return this.key
    }

    /**
     * For example, MemTotal.toAttribute(4) yields "memTotal" with 4.0, while a Long falls through
     * to the warning branch and returns null.
     */
    fun toAttribute(value: Any?): AnalyticsAttribute? {
        if (value == null) return null
        return when (value) {
            is String -> AnalyticsAttribute(this.key, value)
            is Boolean -> AnalyticsAttribute(this.key, value)
            is Double -> AnalyticsAttribute(this.key, value)
            is Float -> AnalyticsAttribute(this.key, value.toDouble())
            is Int -> AnalyticsAttribute(this.key, value.toDouble())
            else -> {
                logger.w("toAttribute: unsupported value type: $value (key=$key)")
                null
            }
        }
    }

    companion object {

        private val logger = AppLogger.get(Companion)

        /**
         * Matching is exact and case-sensitive, and a null or unknown value returns null.
         */
        fun from(value: String?) = entries.find { it.key == value }

        /**
         * The non-null assertion holds because a String argument always takes the String branch.
         */
        fun toAppId(value: String): AnalyticsAttribute = AppId.toAttribute(value)!!

        fun toAppName(value: String): AnalyticsAttribute = AppName.toAttribute(value)!!

        fun toAppVersion(value: String): AnalyticsAttribute = AppVersion.toAttribute(value)!!

        fun toCategory(value: String): AnalyticsAttribute = Category.toAttribute(value)!!

        fun toEventType(value: String): AnalyticsAttribute = EventType.toAttribute(value)!!

        fun toName(value: String): AnalyticsAttribute = Name.toAttribute(value)!!

        fun toNewRelicAgent(value: String): AnalyticsAttribute = NewRelicAgent.toAttribute(value)!!
    }
}
