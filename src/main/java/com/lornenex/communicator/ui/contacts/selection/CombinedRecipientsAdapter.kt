/*
 * Turns a paged list of selectable recipients into a swipeable list that mixes data rows with
 * header, empty, footer and loading rows. getItemViewType maps each position to an ItemType
 * ordinal, onCreateViewHolder builds the matching holder, and onBindViewHolder hands that holder
 * the matching part of the item. Data rows use ItemViewHolder, whose buttons forward the bound
 * item to the shared ItemClickListener. Binding a row near the end of the list notifies the
 * boundary callback. Both click listeners should be set before holders are created, because each
 * holder keeps the listener it was given at creation.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.domain.recipient.initRecipientSettings
import com.lornenex.communicator.domain.recipient.isRequiredGroupRecipient
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.FooterViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.util.ViewMode
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.adapter.SwipeListAdapter
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.tamarack.model.RecipientSettings
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.util.Attributes

class CombinedRecipientsAdapter(
        context: Context,
        recipients: RecipientSettings?,
        val viewMode: ViewMode
)
    : SwipeListAdapter<PagedListItem<SelectableItem>, SwipeListAdapter.ViewHolder>(diffCallback) {

    private val appContext: Context = context.applicationContext
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var boundaryCallback: ListBoundaryCallback<PagedListItem<SelectableItem>>? = null
    /**
     * With no settings passed in, a fresh RecipientSettings run through initRecipientSettings is
     * used, so this is never null and bind can query it directly.
     */
    private val requiredGroupIds = recipients ?: RecipientSettings().initRecipientSettings()

    var footerClickListener: FooterViewHolder.Listener? = null
    /**
     * Every callback receives the row's current SelectableItem, which is null when the row was
     * bound to a position past the end of the list.
     */
    interface ItemClickListener {
        fun onClick(item: SelectableItem?)
        fun onDelete(item: SelectableItem?)
        fun onRemove(item: SelectableItem?)
        fun onRequired(item: SelectableItem?)
        fun showDisclosure(item: SelectableItem?): Boolean
        fun onDisclosureClick(item: SelectableItem?)
    }

    var itemClickListener: ItemClickListener? = null

    init {
        // Single mode lets at most one row stay swiped open at a time.
        setMode(Attributes.Mode.Single)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions at or beyond itemCount give null instead of throwing, so such rows still bind,
        // with null data.
        val item = if (itemCount > position) getItem(position) else null

        if (holder is ItemViewHolder) {
            // Only data rows go through the base class binding; the other row kinds bind just
            // their own part of the item.
            super.onBindViewHolder(holder, position)

            // With no listener the disclosure icon stays hidden; swiping is turned on only in
            // ViewMode.EDIT.
            val showDisclosure = itemClickListener?.showDisclosure(item?.data) ?: false
            holder.bind(item?.data, appContext, requiredGroupIds, viewMode == ViewMode.EDIT, showDisclosure)

        } else if (holder is HeaderViewHolder) {
            holder.bind(item?.header)
        } else if (holder is EmptyViewHolder) {
            holder.bind(item?.empty)
        } else if (holder is FooterViewHolder) {
            holder.bind(item?.footer)
        } else if (holder is LoadingViewHolder) {
            holder.bind(item?.loading)
        }

        boundaryCallback?.let {
            // With 50 items and PREFETCH 10, binding any of positions 40 to 49 calls
            // onItemAtEndLoaded, so the callback can fire several times for the same list end and
            // must tolerate repeats.
            if (item != null && position >= itemCount - PREFETCH) {
                it.onItemAtEndLoaded(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // View types are ItemType ordinals, matching getItemViewType; any unlisted type,
            // including LOADING, gets the loading layout.
            ItemType.DATA.ordinal -> {
                val layout = inflater.inflate(R.layout.item_recipient_swipe, parent, false)
                val holder = ItemViewHolder(layout, itemClickListener)
                holder
            }
            ItemType.HEADER.ordinal -> {
                val view = HeaderView(inflater.context)
                HeaderViewHolder(view, null, false)
            }
            ItemType.EMPTY.ordinal -> {
                val layout = inflater.inflate(R.layout.item_empty, parent, false)
                EmptyViewHolder(layout)
            }
            ItemType.FOOTER.ordinal -> {
                val layout = inflater.inflate(R.layout.item_add, parent, false)
                // The footer listener is captured here, so assigning footerClickListener later
                // does not reach holders that already exist.
                FooterViewHolder(layout, footerClickListener)
            }
            else -> {
                val layout = inflater.inflate(R.layout.item_loading_recipients, parent, false)
                LoadingViewHolder(layout)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = if (itemCount > position) { getItem(position) } else null
        // A missing item, or one without an item type, is shown as a loading row.
        return type?.itemType?.ordinal ?: ItemType.LOADING.ordinal
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        // Every row uses the same swipe id, the one ItemViewHolder looks up for its SwipeLayout.
        return R.id.swipe
    }

    class ItemViewHolder(
            view: View,
            listener: ItemClickListener?)

        : ViewHolder(view) {

        val name: TextView = view.findViewById(R.id.recipient_name)
        val avatar: ImageView = view.findViewById(R.id.avatar)
        val subtitle: TextView = view.findViewById(R.id.subtitle_text)
        val disclosure: ImageView = view.findViewById(R.id.disclosure_icon)
        val swipeLayout: SwipeLayout = view.findViewById(R.id.swipe)
        val surfaceLayout: View = view.findViewById(R.id.surface)
        val deleteButton: TextView = view.findViewById(R.id.delete_button)
        val removeButton: TextView = view.findViewById(R.id.remove_button)
        val requiredButton: TextView = view.findViewById(R.id.required_button)

        var selectableItem: SelectableItem? = null

        init {
            // Storing the holder as the view's tag lets code that only has the view get back to
            // its holder.
            view.tag = this

            surfaceLayout.setOnClickListener {
                // The row is closed before the listener runs; the required button below skips
                // this, so the row stays open after tapping it.
                if (swipeLayout.isSwipeEnabled) swipeLayout.close()
                listener?.onClick(selectableItem)
            }
            disclosure.setOnClickListener {
                if (swipeLayout.isSwipeEnabled) swipeLayout.close()
                listener?.onDisclosureClick(selectableItem)
            }
            deleteButton.setOnClickListener {
                if (swipeLayout.isSwipeEnabled) swipeLayout.close()
                listener?.onDelete(selectableItem)
            }
            removeButton.setOnClickListener {
                if (swipeLayout.isSwipeEnabled) swipeLayout.close()
                listener?.onRemove(selectableItem)
            }
            requiredButton.setOnClickListener {
                listener?.onRequired(selectableItem)
            }
        }

        /**
         * Holders are recycled, so every field and visibility is set again on each bind instead of
         * relying on an earlier state.
         */
        fun bind(item: SelectableItem?, appContext: Context, recipients: RecipientSettings,
                 swipeEnabled: Boolean, showDisclosure: Boolean) {

            selectableItem = item
            name.text = item?.name
            subtitle.text = item?.subtitle

            ViewUtil.setTextViewVisibility(subtitle)
            ViewUtil.setVisibility(disclosure, showDisclosure)
            disclosure.setImageDrawable(item?.getDisclosureDrawable(appContext))

            // Tags that are not a GroupRecipient are passed as null. A required group shows a
            // read-only checkbox and the required button in place of delete.
            if (recipients.isRequiredGroupRecipient(item?.tag as? GroupRecipient)) {
                avatar.setImageDrawable(appContext.getDrawable(R.drawable.checkbox_readonly))
                requiredButton.visibility = View.VISIBLE
                deleteButton.visibility = View.GONE
            }
            else {
                avatar.setImageDrawable(item?.getButtonDrawable(appContext))
                requiredButton.visibility = View.GONE
                deleteButton.visibility = View.VISIBLE
            }

            swipeLayout.isSwipeEnabled = swipeEnabled
            setupSwipeDenier()
            // A row whose item is null or has an empty name hides its whole swipe layout, so blank
            // placeholder rows show nothing.
            ViewUtil.setVisibility(swipeLayout, !TextUtils.isEmpty(item?.name))
        }

        override fun isSwipeEnabled(): Boolean = true

        override fun swipeLayout(): SwipeLayout = swipeLayout
    }

    companion object {
        // Items match by recipient identifier when both tags are the same recipient kind, else by id.
        val diffCallback = PagedListItem.diffCallback<SelectableItem> { left, right ->

            val leftTag = left?.tag
            val rightTag = right?.tag

            if (leftTag is SearchRecipient && rightTag is SearchRecipient) {
                leftTag.identifierEquals(rightTag)
            }
            else if (leftTag is GroupRecipient && rightTag is GroupRecipient) {
                leftTag.identifierEquals(rightTag)
            }
            else if (leftTag is ContactRecipient && rightTag is ContactRecipient) {
                leftTag.identifierEquals(rightTag)
            }
            else {
                // This handles tags of different kinds or a null tag. Two null items compare equal
                // here, because null == null is true.
                left?.id == right?.id
            }
        }

        /**
         * The number of positions before the end of the list at which binding starts asking the
         * boundary callback for more items.
         */
        const val PREFETCH = 10
    }
}
