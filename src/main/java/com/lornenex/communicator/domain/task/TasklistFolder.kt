package com.lornenex.communicator.domain.task

import com.lornenex.tamarack.model.TasklistV21

/**
 * The TasklistFolder represents a parent tasklist folder with sub-folders and templates.
 */
data class TasklistFolder(
    val path: String
) {
    /** All subfolders belonging to this folder. */
    val folders = mutableListOf<TasklistFolder>()

    /** All templates in this folder. */
    val templates = mutableListOf<TasklistV21>()

    /** The name of this folder. This is not a unique id. */
    fun getName(): String {
        // Gives the last path segment, or the whole path when it has no '/': "a/b/c" gives "c",
        // "a" gives "a".
        return path.substringAfterLast('/', path)
    }

    /** The path of the parent folder. */
    fun getParentPath(): String? {
        // An empty path is the root and has no parent; "a" gives "" (the root), "a/b" gives "a".
        return if (path.isEmpty()) null else path.substringBeforeLast('/', "")
    }

    /** Clear all stored folders and tasklists. */
    fun clear() = apply {
        folders.clear()
        templates.clear()
    }

    /** Folder is considered equal if its path is equal. */
    override fun equals(other: Any?): Boolean {
        // Equality and hash use the path only, so folders with the same path but different
        // contents are equal in sets and maps.
        if (this === other) return true
        if (other !is TasklistFolder) return false
        return other.path == path
    }

    /** Hash code is based on the path only. */
    override fun hashCode(): Int {
        return path.hashCode()
    }
}
