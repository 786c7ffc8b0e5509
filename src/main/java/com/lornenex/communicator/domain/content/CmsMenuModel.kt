/*
 * Holds a menu tree read by Gson, where each node has a title, text, url and children.
 * findDescendant follows a list of child indexes one level at a time, and an empty list returns
 * this node.
 */
package com.lornenex.communicator.domain.content

import com.google.gson.annotations.SerializedName

/**
 * A menu item.
 */
data class CmsMenuModel (
    @SerializedName("title")
    val title: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("children")
    val children: List<CmsMenuModel> = listOf(),
) {

    /**
     * Walk the children to find a descendant by its index path.
     */
    fun findDescendant(path: List<Int>): CmsMenuModel {
        var focusModel = this
        path.forEach { index ->
            if (index < 0 || index >= focusModel.children.size) {
                // An out-of-range index ends the walk; for example, index 3 on a node with 3
                // children reports the whole path joined by ":".
                val message = path.joinToString(CmsMenuPath.MENU_DELIMITER) + " is not a valid descendant path."
                throw IndexOutOfBoundsException(message)
            }
            focusModel = focusModel.children[index]
        }
        return focusModel
    }
}
