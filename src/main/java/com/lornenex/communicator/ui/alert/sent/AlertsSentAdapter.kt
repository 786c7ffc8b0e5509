/*
 * Turns a list of paged alert-settings items into RecyclerView rows: alert rows, empty-state rows,
 * and loading rows for any other type. Each item's type ordinal becomes the view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item's payload
 * to the holder. Binding a row near the end of the list notifies the boundary callback so another
 * page can be requested.
 */
package com.lornenex.communicator.ui.alert.sent

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.util.BundleResources
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.tamarack.model.AlertSettings

class AlertsSentAdapter(context: Context) :
    ListAdapter<PagedListItem<AlertSettings>, RecyclerView.ViewHolder>(diffCallback) {

    var boundaryCallback: ListBoundaryCallback<PagedListItem<AlertSettings>>? = null

    var alertClickListener: AlertViewHolder.Listener? = null

    private val appContext = context.applicationContext
    private val inflater = LayoutInflater.from(context)

    private val bundleResources = BundleResources.getInstance(context)

    override fun getItemViewType(position: Int): Int {
        // A position at or past itemCount has no item and is reported as LOADING.
        val item = if (itemCount > position) getItem(position) else null
        return (item?.itemType ?: ItemType.LOADING).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Same bounds guard as getItemViewType, so holders may receive null payloads.
        val item = if (itemCount > position) getItem(position) else null
        when (holder) {
            is AlertViewHolder -> holder.bind(item?.data, appContext, bundleResources)
            is EmptyViewHolder -> holder.bind(item?.empty)
            is LoadingViewHolder -> holder.bind(item?.loading)
        }

        // Ask for the next page once binding gets within PREFETCH items of the end
        if (item != null && position >= itemCount - PREFETCH) {
            // With 30 items, binding any of positions 20 to 29 fires this, so the callback is
            // called again on each such bind.
            boundaryCallback?.onItemAtEndLoaded(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ItemType.DATA.ordinal) {
            val view = inflater.inflate(R.layout.item_alert, parent, false)
            // The listener is read once here, so changing alertClickListener later only affects
            // holders created afterwards.
            AlertViewHolder(view, alertClickListener)
        } else if (viewType == ItemType.EMPTY.ordinal) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view)
        } else {
            // Covers LOADING and any ordinal other than DATA or EMPTY.
            val view = inflater.inflate(R.layout.item_loading, parent, false)
            LoadingViewHolder(view)
        }

    companion object {
        const val PREFETCH = 10

        /**
         * Items count as the same when their ids match; two null payloads also match.
         */
        val diffCallback = PagedListItem.diffCallback<AlertSettings> { old, new -> old?.id == new?.id }
    }
}
