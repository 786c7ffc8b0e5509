package com.lornenex.communicator.service.content

import com.lornenex.communicator.domain.content.getAllFileIds
import com.lornenex.communicator.domain.content.getAllNodeIds
import com.lornenex.communicator.domain.content.preferredLang
import com.lornenex.communicator.domain.content.rootChecksum
import com.lornenex.walnut.model.ContentBucket

/**
 * A simple element class to bucketize content items.
 */
class BucketItem(
    val bucketId: String,
    val rootId: String,
    val lang: String,
    val checksum: String,
    val order: Int,
    val nodeIds: Set<String>,
    val fileIds: Set<String>,
) {
    /**
     * Checks the internal consistency of the bucket item object
     * and return true if all the fields are set to some meaningful
     * value and not empty.
     */
    fun isValid(): Boolean {
        // Only the ID, root and checksum are checked. from() turns a missing value into "", so
        // this rejects items whose source lacked any of them.
        return (bucketId.isNotEmpty() && rootId.isNotEmpty() && checksum.isNotEmpty())
    }

    /**
     * Returns the short ID of the bucket which is a truncated 8 characters
     * from the original bucket ID.
     */
    fun shortId(): String = bucketId.substring(0, 8)

    companion object {

        /**
         * Extracts bucket information from the given [ContentBucket] object
         * and returns a bucket item
         */
        fun from(source: ContentBucket, order: Int, lang: String? = null): BucketItem {
            // An explicit language wins over the bucket's preferred one. The same language then
            // selects both the checksum and the node IDs, so they stay consistent.
            val language = lang ?: source.preferredLang()
            return BucketItem(
                bucketId = source.id ?: "",
                rootId = source.rootNodeId ?: "",
                lang = language,
                checksum = source.rootChecksum(language) ?: "",
                order = order,
                nodeIds = source.getAllNodeIds(language),
                fileIds = source.getAllFileIds(),
            )
        }
    }
}
