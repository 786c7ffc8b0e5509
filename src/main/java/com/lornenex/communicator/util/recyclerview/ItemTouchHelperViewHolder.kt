/*
 * Lets a row react to being picked up and released, or refuse dragging.
 */
package com.lornenex.communicator.util.recyclerview

interface ItemTouchHelperViewHolder {
    fun onItemSelected()
    fun onItemClear()
    fun isDragEnabled() : Boolean
}
