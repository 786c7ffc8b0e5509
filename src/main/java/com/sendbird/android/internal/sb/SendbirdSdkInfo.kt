/*
 * Holds a product, platform and version as a value object: equality and hashing both use all three
 * fields, and the string form joins them with slashes.
 */
package com.sendbird.android.internal.sb

class SendbirdSdkInfo(private val product: SendbirdProduct, private val platform: SendbirdPlatform, val version: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendbirdSdkInfo) return false

        if (product != other.product) return false
        if (platform != other.platform) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes with the multiplier 31, matching the fields that equals
        // compares.
        var result = product.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        // For example, a product value "chat", a platform value "android" and version "4.0" give
        // "chat/android/4.0".
        return "${product.value}/${platform.value}/$version"
    }
}
