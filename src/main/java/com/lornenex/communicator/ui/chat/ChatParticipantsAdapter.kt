/*
 * Shows a chat's participants in a swipeable RecyclerView, one row layout per participant. Lists
 * handed to submitList are copied into a ListDiffer, and the adapter reads items and the count
 * back from it. onCreateViewHolder inflates the row, and onBindViewHolder fills it through
 * ChildViewHolder.bindModel, registers it with the swipe item manager and decides whether the row
 * may be swiped. The properties channelModel, viewMode, viewType and clickListener are read during
 * binding, so a change shows up only on rows bound after it.
 */
package com.lornenex.communicator.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.ui.core.SelectableContact
import com.lornenex.communicator.util.ViewMode
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.setDrawable
import com.lornenex.core.view.ListDiffer
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.implementation.SwipeItemMangerImpl
import com.daimajia.swipe.util.Attributes
import com.sendbird.android.channel.Role

class ChatParticipantsAdapter(context: Context) : RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {
    private val appContext = context.applicationContext
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val errorMessage: String = context.getString(R.string.paging_more_items_error)

    /**
     * Built on first access from this adapter and diffCallback; every item lookup and the item
     * count go through it.
     */
    private val listDiffer: ListDiffer<SelectableContact> by lazy {
        ListDiffer(this, diffCallback)
    }

    private fun getItemManager(): SwipeItemMangerImpl = getSwipeItemManger()

    /**
     * Returns a nullable item, and binding passes a null straight through to bindModel.
     */
    fun getItem(position: Int): SelectableContact? {
        return listDiffer.getItem(position)
    }

    var currentUser: ContactRecipient? = null

    var channelModel: ChannelModel? = null

    var clickListener: ItemClickListener? = null

    var viewMode: ViewMode = ViewMode.VIEW

    var viewType: ChatParticipantsFragment.ViewType = ChatParticipantsFragment.ViewType.DETAILS

    init {
        // Single mode keeps at most one row swiped open at a time.
        getItemManager().mode = Attributes.Mode.Single
    }

    val dataSize
        get() = listDiffer.itemCount

    override fun getItemCount(): Int = dataSize

    /**
     * Every row uses the same layout, and its resource id doubles as the view type so
     * onCreateViewHolder can inflate viewType directly.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_recipient_swipe

    override fun getSwipeLayoutResourceId(position: Int): Int {
        // Must name the SwipeLayout inside item_recipient_swipe, the same id ChildViewHolder looks
        // up for swipeLayout.
        return R.id.swipe
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val vh = viewHolder as ChildViewHolder
        vh.bindModel(item, appContext, this, clickListener)
        // Runs after bindModel so the swipe manager ties this position's open or closed state to
        // the recycled view.
        getItemManager().bind(position, viewHolder.itemView)
        // Swiping is allowed only for enabled items in EDIT mode; a null item or any other mode
        // takes the denying branch.
        if (viewMode == ViewMode.EDIT && item?.isEnabled == true) {
            vh.swipeLayout.removeAllSwipeDeniers()
        } else {
            // Deniers are cleared first because a recycled view may still carry one from an
            // earlier bind, and without this they would pile up.
            vh.swipeLayout.removeAllSwipeDeniers()
            vh.swipeLayout.addSwipeDenier(object : SwipeLayout.SwipeDenier {
                override fun shouldDenySwipe(ev: MotionEvent): Boolean {
                    // Returning true for every touch event blocks the swipe entirely.
                    return true
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(viewType, parent, false)
        return ChildViewHolder(view)
    }

    class ChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: SelectableContact? = null

        val name: TextView = itemView.findViewById(R.id.recipient_name)
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val subtitle: TextView = itemView.findViewById(R.id.subtitle_text)
        var statusText: TextView = itemView.findViewById(R.id.status_text)
        val disclosure: ImageButton = itemView.findViewById(R.id.disclosure_icon)

        var swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe)
        var surfaceLayout: View = itemView.findViewById(R.id.surface)

        var deleteButton: TextView = itemView.findViewById(R.id.delete_button)
        var removeButton: TextView = itemView.findViewById(R.id.remove_button)
        var requiredButton: TextView = itemView.findViewById(R.id.required_button)

        init {
            itemView.tag = this
        }

        fun bindModel(
            item: SelectableContact?,
            appContext: Context,
            adapter: ChatParticipantsAdapter,
            clickListener: ItemClickListener?
        ) {
            // Title
            this.item = item
            name.text = item?.name

            // Subtitle
            subtitle.text = item?.subtitle
            // Clears the icon a previous bind may have set, since it is added back only for owners
            // and operators.
            subtitle.setCompoundDrawables(null, null, null, null)
            item?.member?.let { m ->
                if (m.role == Role.OPERATOR || adapter.channelModel?.getOwnerId() == m.userId) {
                    val sb = StringBuilder()
                    if (adapter.channelModel?.getOwnerId() == m.userId) {
                        sb.append(appContext.getText(R.string.owner))
                    }
                    if (sb.isNotEmpty()) {
                        sb.append(", ")
                    }
                    sb.append(appContext.getString(R.string.admin))
                    subtitle.text = sb.toString()
                    subtitle.setDrawable(
                        R.drawable.ic_security,
                        padding = appContext.resources.getDimensionPixelOffset(R.dimen.margin_small),
                        atEnd = false,
                        heightRatio = 1f
                    )
                }
            }

            // Avatar button
            avatar.setImageDrawable(item?.getButtonDrawable(appContext))

            // Last-seen text is shown only in the DETAILS view type; otherwise it is set to null.
            statusText.text = if (adapter.viewType == ChatParticipantsFragment.ViewType.DETAILS) item?.getLastSeenText(appContext) else null
            // An active participant's status uses the green colour, while an inactive or null item
            // uses fontLight.
            statusText.setTextColor(if (item?.isActive == true) appContext.getColor(com.lornenex.core.R.color.as_green_500) else appContext.getColor(com.lornenex.core.R.color.fontLight))

            // In these rows the delete button is always hidden and the remove button is always
            // shown.
            deleteButton.isVisible = false
            removeButton.isVisible = true
            // Listeners are set again on every bind and read item when clicked, so they act on
            // whatever is bound at that moment.
            setClickListener(clickListener)

            ViewUtil.setVisibility(this.disclosure, item?.contact?.hasAnyId() == true, true)

            // Operators get the "more" menu in edit mode
            if (adapter.viewType == ChatParticipantsFragment.ViewType.DETAILS && adapter.viewMode == ViewMode.EDIT) {
                // The "more" icon is set only when the channel reports the current user's role as
                // OPERATOR.
                if (adapter.channelModel?.sourceObject?.myRole == Role.OPERATOR) {
                    disclosure.setImageResource(R.drawable.ic_more)
                }
            }

            ViewUtil.setTextViewVisibility(subtitle)
            ViewUtil.setTextViewVisibility(statusText)
        }

        /**
         * With a null listener, every click does nothing.
         */
        fun setClickListener(listener: ItemClickListener?) {
            surfaceLayout.setOnClickListener {
                listener?.onClick(item)
            }
            disclosure.setOnClickListener {
                listener?.onDisclosureClick(item)
            }
            deleteButton.setOnClickListener {
                listener?.onDelete(item)
            }
            removeButton.setOnClickListener {
                listener?.onRemove(item)
            }
            requiredButton.setOnClickListener {
                listener?.onRequired(item)
            }
        }
    }

    interface ItemClickListener {
        fun onClick(item: SelectableContact?)
        fun onDisclosureClick(item: SelectableContact?)
        fun onDelete(item: SelectableContact?)
        fun onRemove(item: SelectableContact?)
        fun onRequired(item: SelectableContact?)
    }

    companion object {
        private val logger = AppLogger.get(this)

        val diffCallback = object : DiffUtil.ItemCallback<SelectableContact>() {

            // Rows match by contact identifier; an old item with no contact never matches, so it
            // counts as removed and re-added.
            override fun areItemsTheSame(oldItem: SelectableContact, newItem: SelectableContact): Boolean {
                // same contact identifier?
                val contact = oldItem.contact
                return contact != null && contact.identifierEquals(newItem.contact)
            }

            // Always false, so every matched row is rebound on each submit.
            override fun areContentsTheSame(oldItem: SelectableContact, newItem: SelectableContact): Boolean {
                // force refresh
                return false
            }
        }
    }

    fun submitList(list: List<SelectableContact>?, callback: Runnable? = null) {
        // toList makes a new list, so later changes to the caller's list don't reach the differ; a
        // null list is passed on as null.
        listDiffer.submitList(list?.toList(), callback)
    }
}
