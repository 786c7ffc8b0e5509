package com.lornenex.communicator.ui.content.v2

import com.lornenex.communicator.domain.content.CmsMenuModel

/**
 * A click listener for menu items.
 */
interface OnMenuItemClickListener {

    /**
     * Called when the user clicks a menu item.
     */
    fun onMenuItemClick(item: CmsMenuModel, position: Int)
}
