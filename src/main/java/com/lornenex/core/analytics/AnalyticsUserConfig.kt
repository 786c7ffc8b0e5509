package com.lornenex.core.analytics

/**
 * User config information.
 *
 * @property userId The user id or null
 * @property others A map of custom user related values or null
 */
data class AnalyticsUserConfig(
    val userId: String?,
    val others: Map<AttributeKey, String>?
)
