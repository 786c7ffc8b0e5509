/*
 * Base ListAdapter for rows that swipe open, with all open and close state held by one
 * SwipeItemMangerImpl owned by the adapter. Each bind hands the row's view and position to that
 * manager. The subclass names the swipe layout inside each row through getSwipeLayoutResourceId.
 * The mode, the open lists and the open and close calls all read or change the manager's state,
 * while holders work on their own SwipeLayout to check, close or block swiping of a single row.
 */
package com.lornenex.core.adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implementation.SwipeItemMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.util.Attributes

abstract class SwipeListAdapter<T, VH: SwipeListAdapter.ViewHolder>
constructor(diffCallback: DiffUtil.ItemCallback<T>)
    : ListAdapter<T, VH>(diffCallback), SwipeAdapterInterface {

    /**
     * Lazy, so the manager is built and handed this on first use.
     */
    val itemManager: SwipeItemMangerImpl by lazy { SwipeItemMangerImpl(this) }
    /**
     * Resource id of the SwipeLayout inside the row at this position, as required by
     * SwipeAdapterInterface for the manager.
     */
    abstract override fun getSwipeLayoutResourceId(position: Int): Int

    open val mode get() = itemManager.mode

    // read from the manager on each access
    open val openItems: List<Int>
        get() = when (itemManager.mode) {
            // Multiple mode copies the manager's positions; any other mode yields exactly one
            // entry, whatever openPosition currently holds.
            Attributes.Mode.Multiple -> ArrayList(itemManager.openPositions)
            else -> listOf(itemManager.openPosition)
        }

    // read from the manager on each access
    open val openLayouts: List<SwipeLayout>
        get() = itemManager.shownLayouts.toMutableList()

    /**
     * bind your item mode. It can be
     * [Attributes.Mode.Single]
     * or
     * [Attributes.Mode.Multiple]
     */
    open fun setMode(mode: Attributes.Mode) = itemManager.setMode(mode)

    abstract class ViewHolder
        constructor(itemView: View)
        : RecyclerView.ViewHolder(itemView) {

        abstract fun isSwipeEnabled() : Boolean

        open fun isOpen() : Boolean {
            // A row with no swipe layout gives a null status and so counts as closed.
            val status = swipeLayout()?.openStatus
            // Any status other than Close, including a partly dragged one, counts as open.
            return status != null && status != SwipeLayout.Status.Close
        }

        // Returns null when the holder has no swipe layout.
        open fun close(animation: Boolean = true) = swipeLayout()?.close(animation)

        abstract fun swipeLayout(): SwipeLayout?

        open fun setupSwipeDenier() {
            // The denier asks isSwipeEnabled on every touch, so enabling can change later without
            // registering again; each call adds one more denier.
            swipeLayout()?.addSwipeDenier(object : SwipeLayout.SwipeDenier {
                override fun shouldDenySwipe(ev: MotionEvent) = !isSwipeEnabled()
            })
        }

    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Overrides must call super, or the row is never bound to itemManager and its swipe state
        // is not tracked.
        itemManager.bind(position, holder.itemView)
    }

    /**
     * Required by SwipeAdapterInterface; it refreshes the whole list rather than going through
     * ListAdapter's diffing.
     */
    override fun adapterNotifyDataSetChanged() = notifyDataSetChanged()

    open fun closeAllExcept(layout: SwipeLayout) = itemManager.closeAllExcept(layout)
    open fun closeAllItems() = itemManager.closeAllItems()
    open fun closeItem(position: Int) = itemManager.closeItem(position)
    open fun openItem(position: Int) = itemManager.openItem(position)

    /**
     * Only the manager's live set changes; openLayouts reflects it on its next read.
     */
    open fun removeShownLayouts(layout: SwipeLayout) {
        itemManager.shownLayouts.remove(layout)
    }
    open fun isOpen(position: Int) = itemManager.isOpen(position)

}
