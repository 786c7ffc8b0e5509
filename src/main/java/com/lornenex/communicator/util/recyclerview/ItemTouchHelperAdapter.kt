/*
 * Receives row moves and dismissals reported by the item touch callback.
 */
package com.lornenex.communicator.util.recyclerview

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int) : Boolean

    fun onItemDismiss(position: Int)
}
