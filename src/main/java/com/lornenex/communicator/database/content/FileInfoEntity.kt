/*
 * Row form of a ContentFileInfo. from() stores the whole object as JSON in data, next to the file,
 * bucket and hash keys, and toContentFileInfo() parses that JSON back.
 */
package com.lornenex.communicator.database.content

import com.lornenex.communicator.domain.content.buildIdentifier
import com.lornenex.core.utility.GsonHelper
import com.lornenex.walnut.model.ContentFileInfo

data class FileInfoEntity(
    val id: Long,

    val fileId: String,

    val bucketId: String,

    val hashId: String,

    var data: String
) {
    companion object {
        /**
         * id starts at 0. A ContentFileInfo with a null id or contentBucketId throws
         * NullPointerException here.
         */
        fun from(info: ContentFileInfo): FileInfoEntity {
            return FileInfoEntity(
                id = 0,
                fileId = info.id!!, // TODO: How do we handle null
                bucketId = info.contentBucketId!!, // TODO: How do we handle null
                hashId = info.buildIdentifier(),
                data = GsonHelper.toJson(info, false)
            )
        }
    }

    /**
     * The return type is nullable, so callers must handle data that does not parse back.
     */
    fun toContentFileInfo(): ContentFileInfo? = GsonHelper.tryParseJson(data, ContentFileInfo::class.java)
}
