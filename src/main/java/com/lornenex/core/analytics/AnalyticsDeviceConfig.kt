package com.lornenex.core.analytics

/**
 * Device specific config information.
 *
 * @property buildType i.e. debug, release
 * @property buildFlavor the build flavor
 * @property deviceUuid the device uuid or null
 */
data class AnalyticsDeviceConfig(
    val buildType: String?,
    val buildFlavor: String?,
    val deviceUuid: String?
)
