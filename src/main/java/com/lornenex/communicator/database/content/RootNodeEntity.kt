/*
 * Holds one stored root content node with its bucket, folder, checksum, display order and text,
 * and builds such rows from content nodes.
 */
package com.lornenex.communicator.database.content

import com.lornenex.walnut.model.ContentNode

data class RootNodeEntity(
    val id: Long,
    val bucketId: String,
    var rootNodeId: String,
    var folderId: String,
    var checksum: String,
    var displayOrder: Int,
    var title: String?,
    var content: String?,
    var elements: String? = null,
    var bucketExternalId: String? = null
) {
    companion object {
        private const val EN = "en"

        /**
         * Throws a NullPointerException if the node's bucket id or id is null; elements always
         * start as null, and a non-English node without a folder id gets an empty folderId.
         */
        fun from(
            id: Long,
            node: ContentNode,
            checksum: String,
            displayOrder: Int
        ) = RootNodeEntity(
            id = id,
            bucketId = node.contentBucketId!!,
            rootNodeId = node.id!!,
            // Without a folder id, English nodes fall back to their folder name
            folderId = node.folderId ?: if (node.languageId == EN) node.folder ?: "" else "",
            checksum = checksum,
            displayOrder = displayOrder,
            title = node.title,
            content = node.content,
            elements = null,
            bucketExternalId = node.contentBucketExternalId
        )
    }
}
