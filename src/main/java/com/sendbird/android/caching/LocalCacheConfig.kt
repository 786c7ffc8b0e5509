/*
 * Holds local cache settings: optional SQLCipher encryption, a size limit defaulting to 256, the
 * order for clearing cached data, an optional comparator over CachedBaseChannelInfo, and whether
 * auto resend is on.
 */
package com.sendbird.android.caching

data class LocalCacheConfig @JvmOverloads constructor(
    // Sdk uses this config for sqlcipher database encryption.
    val sqlCipherConfig: SqlcipherConfig? = null,

    // limit of cached data size
    val maxSize: Long = 256,
    val clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
    val customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null,
    val enableAutoResend: Boolean = true
) {
    /**
     * Equality compares the cipher config, size limit, clear order and auto-resend flag. The
     * custom comparator takes no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as LocalCacheConfig

        if (sqlCipherConfig != other.sqlCipherConfig) return false
        if (maxSize != other.maxSize) return false
        if (clearOrder != other.clearOrder) return false
        if (enableAutoResend != other.enableAutoResend) return false

        return true
    }

    /**
     * Hashes only the cipher config, size limit and clear order, all of which equals also
     * compares, so equal configs hash alike.
     */
    override fun hashCode(): Int {
        var result = sqlCipherConfig?.hashCode() ?: 0
        result = 31 * result + maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=$sqlCipherConfig, maxSize=$maxSize, " +
                "clearOrder=$clearOrder, customClearOrderComparator=$customClearOrderComparator, " +
                "enableAutoResend=$enableAutoResend)"
    }
}
