/*
 * Shows task lists in a RecyclerView as data rows, empty rows and loading rows, with each
 * PagedListItem's itemType choosing its view type. getItemViewType maps a position to an ItemType
 * ordinal, and onCreateViewHolder turns that ordinal into a holder. onBindViewHolder passes the
 * item's matching payload to that holder and, near the end of the list, notifies boundaryCallback
 * so more pages can load. itemClickListener is handed to each row at creation, so it should be set
 * before rows are created.
 */
package com.lornenex.communicator.ui.tasklist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.task.completedTasks
import com.lornenex.communicator.domain.task.totalTasks
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.tamarack.model.TasklistV21

class TasklistsAdapter(
    context: Context,
    private val translateHelper: ListViewTranslationHelper
) :
    ListAdapter<PagedListItem<TasklistV21>, RecyclerView.ViewHolder>(diffCallback) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    var boundaryCallback: ListBoundaryCallback<PagedListItem<TasklistV21>>? = null

    var itemClickListener: TasklistItemViewHolder.ItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // A position past the current list is reported as LOADING, as is a null item.
        val item = if (itemCount > position) {
            getItem(position)
        } else {
            null
        }
        return (item?.itemType ?: ItemType.LOADING).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = if (itemCount > position) {
            getItem(position)
        } else {
            null
        }

        // Each holder receives only its own part of the item, or null when the position is out of
        // range.
        when (holder) {
            is TasklistItemViewHolder -> holder.bind(item?.data, translateHelper)
            is HeaderViewHolder -> holder.bind(item?.header)
            is EmptyViewHolder -> holder.bind(item?.empty)
            is LoadingViewHolder -> holder.bind(item?.loading)
            else -> { /* Do nothing */
            }
        }

        // Ask for the next page once binding reaches the last PREFETCH items
        boundaryCallback?.let {
            // With 50 items and PREFETCH 10, every bind at positions 40 to 49 calls
            // onItemAtEndLoaded, so the callback can be called repeatedly near the end.
            if (item != null && (position >= itemCount - PREFETCH)) it.onItemAtEndLoaded(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only DATA and EMPTY get their own layouts; every other view type, header included, gets
        // a loading row.
        return if (viewType == (ItemType.DATA).ordinal) TasklistItemViewHolder(
            inflater.inflate(R.layout.item_tasklist, parent, false),
            itemClickListener
        )
        else if (viewType == (ItemType.EMPTY).ordinal) EmptyViewHolder(
            inflater.inflate(
                R.layout.item_empty,
                parent,
                false
            )
        )
        else LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
    }

    companion object {
        const val PREFETCH = 10

        /**
         * Task data counts as the same only while id, title, modifiedOn and both task counts
         * match; no other TasklistV21 field is compared.
         */
        private val diffCallback =
            PagedListItem.diffCallback<TasklistV21>(dataIsSame = { oldItem, newItem ->
                oldItem?.id == newItem?.id &&
                        oldItem?.title == newItem?.title &&
                        oldItem?.modifiedOn == newItem?.modifiedOn &&
                        oldItem?.totalTasks == newItem?.totalTasks &&
                        oldItem?.completedTasks == newItem?.completedTasks
            })
    }
}
