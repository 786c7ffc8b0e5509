/*
 * Holds the minimum flavor values read from the mobile config, possibly null.
 */
package com.lornenex.communicator.config

import androidx.annotation.Keep

@Keep
data class MobileVersions(
    val minimum: MobileFlavorValues?,
)
