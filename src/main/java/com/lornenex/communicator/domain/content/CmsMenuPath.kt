package com.lornenex.communicator.domain.content

/**
 * A path used to uniquely identify nodes within a menu.
 */
class CmsMenuPath(val fullPath: String) {

    /**
     * Top-level menu key.
     */
    val key: String
    /**
     * Descendant path.
     */
    val path: List<Int>

    /**
     * Default constructor.
     */
    constructor() : this(fullPath = MENU_ROOT)

    /**
     * Parse a flat path.
     */
    init {
        val pathComponents = fullPath.split(MENU_DELIMITER)

        if (pathComponents.isEmpty()) {
            throw IllegalArgumentException("The shortest allowed path is \"$MENU_ROOT\"")
        } else {
            key = pathComponents.first()

            // Pull the indexes associated with the descendant path.
            path = if (pathComponents.size > 1) {
                // Every component, including the key, must parse as an Int, or a
                // NumberFormatException is thrown. For example, "0:2:1" gives key "0" and path [2,
                // 1].
                pathComponents.map { it.toInt() }.subList(1, pathComponents.size)
            } else {
                emptyList()
            }
        }
    }

    /**
     * Create a path descendant to the current instance.
     */
    fun createDescendant(child: Int): CmsMenuPath {
        // Appends one level. For example, "0:2" with child 1 gives "0:2:1".
        return CmsMenuPath("$fullPath:$child")
    }

    companion object {
        /**
         * Base menu path.
         */
        const val MENU_ROOT = "0"
        /**
         * Delimiter used when walking nodes.
         */
        const val MENU_DELIMITER = ":"
    }
}
