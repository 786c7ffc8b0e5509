/*
 * Models one row in a list of tasklist templates, where the row stands for either a folder or a
 * template. Each derived property prefers the folder when one is set and falls back to the
 * template. A row with neither set has no title, tag or icon.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.content.Context
import android.graphics.drawable.Drawable
import com.lornenex.android.materialicons.R
import com.lornenex.communicator.domain.task.TasklistFolder
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.tamarack.model.TasklistV21

data class TasklistTemplateListItem(
    val folder: TasklistFolder? = null,
    val template: TasklistV21? = null
) {

    /**
     * Uses the folder name when a folder is present, even if a template is also set.
     */
    val title: String?
        get() =
            folder?.getName() ?: template?.title

    val description: String?
        get() =
            template?.description

    /**
     * Only folder rows show a chevron.
     */
    val showChevron: Boolean
        get() =
            folder != null

    /**
     * Both parts are always interpolated, so a missing part becomes the text "null". For example,
     * folder "Daily" with no template gives "Daily-null".
     */
    val itemId: String
        get() = "${folder?.getName()}-${template?.id}"

    val itemTag: Any?
        get() = folder ?: template

    /**
     * Tints a folder icon for folders and a check-circle icon for templates, and returns null when
     * neither is set.
     */
    fun getIconDrawable(context: Context, color: Int): Drawable? {
        return if (folder != null)
            DrawableHelper.tintDrawable(context.getDrawable(R.drawable.mat_folder), color)
        else if (template != null)
            DrawableHelper.tintDrawable(context.getDrawable(com.lornenex.communicator.R.drawable.ic_circle_check_white), color)
        else null
    }
}
