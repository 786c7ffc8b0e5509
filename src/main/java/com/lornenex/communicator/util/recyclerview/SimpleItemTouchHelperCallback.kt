/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper: a long press starts the drag,
 * onMove forwards position swaps to the ItemTouchHelperAdapter, and view holders implementing
 * ItemTouchHelperViewHolder hear when they are picked up and released. While dragging, onChildDraw
 * lifts the row above its siblings and saves its old elevation in a view tag, which clearView
 * restores and removes. Swipe gestures are off, so the swipe branches run only when a swipe is
 * started another way.
 */
package com.lornenex.communicator.util.recyclerview

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.civicplus.civicready.R
import kotlin.math.abs

class SimpleItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) :
    ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * A holder that opts out gets no movement at all. Grids drag in four directions with no swipe;
     * other layouts drag vertically and declare start/end swipe.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder is ItemTouchHelperViewHolder && !viewHolder.isDragEnabled()) {
            return makeMovementFlags(0, 0)
        }
        val dragFlags: Int
        val swipeFlags: Int
        if (recyclerView.layoutManager is GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            swipeFlags = 0
        } else {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The binding position is forwarded as is, even when it is NO_POSITION.
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Rows swap only with rows of the same view type; false tells ItemTouchHelper no move took
        // place, so the drag goes on without reordering.
        if (source.itemViewType != target.itemViewType) {
            return false
        }

        adapter.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    /**
     * Idle means the gesture ended; the release is reported through clearView instead.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is ItemTouchHelperViewHolder) {
            val itemViewHolder = viewHolder
            itemViewHolder.onItemSelected()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        // The tag is set by onChildDraw only on a lifted row; clearing it lets the next drag
        // capture the elevation afresh.
        val tag = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (tag is Float) {
            ViewCompat.setElevation(view, tag)
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.translationX = 0f
        view.translationY = 0f
        viewHolder.itemView.alpha = ALPHA_FULL
        if (viewHolder is ItemTouchHelperViewHolder) {
            val itemViewHolder = viewHolder
            itemViewHolder.onItemClear()
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            // Fade out the view as it is swiped out of the parent's bounds
            val alpha = ALPHA_FULL - abs(dX) / viewHolder.itemView.width.toFloat()
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            val view = viewHolder.itemView
            // The tag marks a row already lifted, so elevation is raised once per drag. Example:
            // siblings at 0, 2 and 4 lift the dragged row to 5, and its original elevation is
            // saved for clearView.
            if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                var originalElevation = ViewCompat.getElevation(view)
                var maxElevation = 0f
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    if (child == view) {
                        continue
                    }
                    val elevation = ViewCompat.getElevation(child)
                    if (elevation > maxElevation) {
                        maxElevation = elevation
                    }
                }
                ViewCompat.setElevation(view, maxElevation + 1)
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
            }
            view.translationX = dX
            view.translationY = dY
        }
    }

    companion object {
        const val ALPHA_FULL = 1.0f
    }
}
