/*
 * Holds one folder row: its identifier, its parent, its name and its nesting level.
 */
package com.lornenex.communicator.database.content

data class FolderEntity(
    val id: Long,

    val folderId: String,

    val parentId: String,

    var name: String,

    val level: Int,
)
