package com.lornenex.communicator.ui.contacts.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.R
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.FooterViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible

class SelectRecipientsAdapter(context: Context, val listMode: SelectableItem.ListMode) :
    ListAdapter<PagedListItem<SelectableItem>, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * When null, no further pages are requested near the end of the list.
     */
    var boundaryCallback: ListBoundaryCallback<PagedListItem<SelectableItem>>? = null

    var itemClickListener: ItemClickListener? = null
    private val appContext: Context = context.applicationContext
    private val inflater = LayoutInflater.from(context)

    // While set, checkbox taps are reverted instead of changing the selection
    var clicksPaused = false

    override fun getItemViewType(position: Int): Int {
        // Positions at or past itemCount, and items with no itemType, map to LOADING; the ordinal
        // returned here must match the branches in onCreateViewHolder.
        return ((if (itemCount > position) getItem(position) else null)?.itemType ?: ItemType.LOADING).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read once so the prefetch check below uses the same count as the item lookup.
        val numItems = itemCount
        val item: PagedListItem<SelectableItem>? = if (numItems > position) getItem(position) else null

         when (holder) {
            is SelectRecipientsAdapter.ItemViewHolder -> {
                holder.bind(item?.data, appContext)
            }
            is HeaderViewHolder -> {
                holder.bind(item?.header)
            }
            is EmptyViewHolder -> {
                holder.bind(item?.empty)
            }
            is FooterViewHolder -> {
                holder.bind(item?.footer)
            }
            is LoadingViewHolder -> {
                holder.bind(item?.loading)
            }
        }

        // Preload additional items as user nears the end of the list
        boundaryCallback?.let { callback ->
            if (item != null && position >= numItems - PREFETCH) {
                callback.onItemAtEndLoaded(item)
            }
        }
    }

    /**
     * Any view type not matched below, including LOADING, gets the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {

        ItemType.HEADER.ordinal -> {
            val header = HeaderView(inflater.context)
            HeaderViewHolder(header, null, false)
        }
        ItemType.DATA.ordinal -> {
            val view = inflater.inflate(R.layout.item_recipient, parent, false)
            ItemViewHolder(view, itemClickListener)
        }
        ItemType.EMPTY.ordinal -> {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view)
        }
        ItemType.FOOTER.ordinal -> {
            val view = inflater.inflate(R.layout.item_last, parent, false)
            FooterViewHolder(view, null)
        }
        else -> {
            val view = inflater.inflate(R.layout.item_loading_recipients, parent, false)
            LoadingViewHolder(view)
        }
    }

    /**
     * Goes through the same path as a checkbox tap, so while clicksPaused is set the flip is
     * undone again.
     */
    fun toggleCheck(holder: ItemViewHolder, item: SelectableItem?) {
        holder.checkbox.isChecked = holder.checkbox.isChecked.not()
        updateCheckedState(holder.checkbox, item)
    }

    inner class ItemViewHolder(view: View, val listener: ItemClickListener?) :
        RecyclerView.ViewHolder(view) {

        // View mappings from the layout file
        val name = view.findViewById<TextView>(R.id.recipient_name)
        val subtitle = view.findViewById<TextView>(R.id.subtitle_text)
        val avatar = view.findViewById<ImageView>(R.id.avatar)
        val checkbox = view.findViewById<CheckBox>(R.id.checkbox)
        val disclosure = view.findViewById<ImageView>(R.id.disclosure_icon)

        // The current item for this view holder
        var selectableItem: SelectableItem? = null

        init {
            // Lets code that holds only the row view get back to its holder.
            view.tag = this
            view.setOnClickListener {
                listener?.onClick(this, selectableItem)
            }
            disclosure.setOnClickListener {
                listener?.onDisclosureClick(selectableItem)
            }
            ViewUtil.setVisibility(avatar, false, true)
            ViewUtil.setVisibility(checkbox, true)
        }

        fun bind(item: SelectableItem?, appContext: Context) {
            selectableItem = item

            name.text = item?.name
            subtitle.text = item?.subtitle
            ViewUtil.setTextViewVisibility(subtitle)

            // Reset on every bind of a reused holder; setting a click listener further down makes
            // the checkbox clickable again, so only rows that get a listener accept taps.
            checkbox.isClickable = false
            checkbox.setButtonDrawable(item?.getButtonDrawable(appContext))

            // Selected items are checked; disabled items always show as checked
            checkbox.isChecked = (item?.isSelected == true || item?.isEnabled == false)

            disclosure.setImageDrawable(item?.getDisclosureDrawable(appContext))
            disclosure.setVisible(listener?.showDisclosure(item) == true)

            // Replaces the drawable set above, so disabled items always show the read-only
            // checkbox.
            if (item != null && !item.isEnabled) {
                checkbox.setButtonDrawable(appContext.getDrawable(R.drawable.checkbox_readonly))
            }

            // Handle taps on the checkbox only for clickable items in a list that is not browsable
            if (item?.isClickable == true && !listMode.isBrowsable) {
                checkbox.setOnClickListener { v ->
                    updateCheckedState(v, item)
                }
            }
        }
    }

    /**
     * The checkbox has already flipped before this runs, either by the tap itself or by
     * toggleCheck, so each branch either undoes, forces or accepts that new state.
     */
    private fun updateCheckedState(v: View, item: SelectableItem?) {
        val checkbox = v as CheckBox

        if (clicksPaused) {
            // Revert the flip while clicks are paused
            checkbox.isChecked = !checkbox.isChecked
        } else if (item != null && !item.isEnabled) {
            // This is an "always selected" checkbox. It cannot be deselected. Inform the listener
            // that the item cannot be deselected.
            checkbox.isChecked = true
            // The checkbox stays checked and onSelected is not called for a disabled item.
            itemClickListener?.onDisabled(item)

        } else {
            // Update the item state (the checkbox has already been flipped)
            item?.isSelected = checkbox.isChecked

            val animation = AnimationUtils.loadAnimation(v.context, R.anim.flip_anim)
            checkbox.clearAnimation()
            checkbox.startAnimation(animation)
            // The item's isSelected is already updated when the listener hears of it.
            itemClickListener?.onSelected(item)
        }
    }

    interface ItemClickListener {
        /**
         * Provide a callback for when the row is tapped
         */
        fun onClick(holder: ItemViewHolder, item: SelectableItem?)

        /**
         * Whether or not to show the disclosure (expander) icon
         */
        fun showDisclosure(item: SelectableItem?): Boolean

        /**
         * Provide a callback when the disclose icon is tapped
         */
        fun onDisclosureClick(item: SelectableItem?)

        /**
         * Provide a callback for when the check state of this item changes
         */
        fun onSelected(item: SelectableItem?)

        /**
         * Provide a callback for when the checkbox of a disabled item is tapped
         */
        fun onDisabled(item: SelectableItem?)
    }

    companion object {
        const val PREFETCH = 10

        /**
         * Two rows count as the same when both id and tag match; two null items also compare
         * equal.
         */
        val diffCallback = PagedListItem.diffCallback<SelectableItem> { old, new ->
            old?.id == new?.id && old?.tag == new?.tag
        }
    }
}
