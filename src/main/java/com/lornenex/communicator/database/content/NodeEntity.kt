/*
 * Row form of a ContentNode, holding the node and bucket keys plus the whole node serialised as
 * JSON in data, which toContentNode() parses back.
 */
package com.lornenex.communicator.database.content

import com.lornenex.core.utility.GsonHelper
import com.lornenex.walnut.model.ContentNode

data class NodeEntity(
    val id: Long,

    val nodeId: String,

    val bucketId: String,

    var data: String
) {
    companion object {
        /**
         * id starts at 0. A node with a null id or contentBucketId throws NullPointerException.
         */
        fun from(node: ContentNode): NodeEntity {
            return NodeEntity(
                id = 0,
                nodeId = node.id!!, // TODO: How do we handle null
                bucketId = node.contentBucketId!!, // TODO: How do we handle null
                data = GsonHelper.toJson(node, false)
            )
        }
    }

    fun toContentNode(): ContentNode? = GsonHelper.tryParseJson(data, ContentNode::class.java)
}
