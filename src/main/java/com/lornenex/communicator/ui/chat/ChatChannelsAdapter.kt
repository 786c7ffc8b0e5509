/*
 * Shows a paged list of chat channels in a RecyclerView, where each row can be swiped to reveal
 * delete, leave and hide actions, and an optional last row shows paging or network state. Channel
 * data enters through submitList into a ListDiffer, which is built with diffCallback and
 * boundaryCallback. setNetworkState adds, removes or refreshes the trailing state row after the
 * data rows. Layout resource IDs serve as view types, and creation and binding branch on them.
 * ViewHolder fills a channel row with text, translation, related-item markers, policy-gated
 * buttons and click callbacks, or a loading placeholder when the item is null.
 */
package com.lornenex.communicator.ui.chat

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.NetworkState
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.hasUnreadMessages
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.ui.core.LongClickSwipeLayout
import com.lornenex.communicator.ui.core.NetworkStateItemViewHolder
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ListDiffer
import androidx.core.view.isVisible
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.implementation.SwipeItemMangerImpl
import com.daimajia.swipe.util.Attributes

/**
 * The swipe library's item manager tracks the open state of each row; the trailing state row is
 * kept out of it.
 */
@Suppress("NAME_SHADOWING")
class ChatChannelsAdapter(
    context: Context,
    private val policy: PolicyManager,
    private val translateHelper: ListViewTranslationHelper,
    private val boundaryCallback: ListBoundaryCallback<Any>
) : RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Resolved once here and handed to the state row on every bind.
     */
    private val errorMessage = context.getString(R.string.paging_more_items_error)
    /**
     * Read only in onCreateViewHolder, at the moment a network-state holder is made.
     */
    var retryListener: View.OnClickListener? = null
    private var networkState: NetworkState? = null
    /**
     * Read on each bind of a channel row, so a new listener reaches rows as they are rebound.
     */
    var clickListener: OnItemClickListener? = null

    init {
        // Single mode lets only one row's swipe layout be open at a time.
        itemManager.mode = Attributes.Mode.Single
    }

    /**
     * Returns null for a not-yet-loaded entry, which bindModel renders as a loading placeholder.
     */
    fun getItem(position: Int): ChannelModel? {
        return listDiffer.getItem(position)
    }

    /**
     * Yields null for the network-state holder and for a channel row showing its placeholder.
     */
    fun getItem(viewHolder: RecyclerView.ViewHolder): ChannelModel? {
        val model = viewHolder
        return (model as? ViewHolder)?.channelModel
    }

    /**
     * A getter with no backing field, so init can use it even though it is declared further down.
     */
    private val itemManager: SwipeItemMangerImpl get() = swipeItemManger

    /**
     * Lazy because ListDiffer receives this adapter, and the adapter's construction should finish
     * before that happens.
     */
    private val listDiffer by lazy { ListDiffer(this, diffCallback, boundaryCallback) }

    /**
     * Always null; it is passed as the loading text to the state row.
     */
    private val loadingMessage: String? = null

    /**
     * An extra row is shown for any state other than null or LOADED, for example while loading or
     * after an error.
     */
    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.LOADED
    }

    private fun isSwipeable(position: Int): Boolean {
        // Only data rows can be swiped; the state row sits at index dataSize and is excluded.
        return position < dataSize
    }

    val dataSize get() = listDiffer.itemCount

    override fun getItemCount(): Int {
        // For example, 20 channels with a LOADING state gives 21 rows.
        return dataSize + if (hasExtraRow()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < dataSize) {
            R.layout.item_chat_channel_swipe
        } else {
            R.layout.item_network_state
        }
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The view type chooses the holder cast, so getItemViewType and onCreateViewHolder must
        // agree on the IDs.
        when (getItemViewType(position)) {
            R.layout.item_chat_channel_swipe -> {
                (viewHolder as ViewHolder).bindModel(getItem(position), translateHelper, policy, clickListener)
            }
            R.layout.item_network_state -> {
                (viewHolder as NetworkStateItemViewHolder).bindTo(networkState, errorMessage, loadingMessage)
            }
            else -> {}
        }
        // Registering only channel rows keeps the swipe manager's open-position bookkeeping to
        // data positions.
        if (isSwipeable(position)) {
            itemManager.bind(position, viewHolder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            R.layout.item_chat_channel_swipe -> {
                val view = inflater.inflate(viewType, parent, false)
                holder = ViewHolder(view)
            }
            else -> {
                // Every type other than the channel layout, in practice item_network_state, gets a
                // state holder.
                holder = NetworkStateItemViewHolder.create(parent, inflater, retryListener)
            }
        }
        return holder
    }

    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        // Must be computed before networkState is overwritten, because hasExtraRow reads the
        // field.
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        // Trace: null to LOADING inserts at dataSize; LOADING to LOADED removes at dataSize;
        // LOADING to an error state keeps the row and only refreshes it.
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(dataSize)
            } else {
                notifyItemInserted(dataSize)
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            // When the extra row exists, itemCount - 1 equals dataSize, the state row's index.
            notifyItemChanged(itemCount - 1)
        }
    }

    fun submitList(list: List<ChannelModel>?) {
        listDiffer.submitList(list)
    }

    /**
     * Each callback receives the holder's current channelModel, which is null while the row shows
     * its placeholder.
     */
    interface OnItemClickListener {
        fun onClick(model: ChannelModel?)
        fun onDelete(model: ChannelModel?)
        fun onLeave(model: ChannelModel?)
        fun onHide(model: ChannelModel?)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), TranslationViewHolder {
        var channelModel: ChannelModel? = null

        /**
         * Colors are resolved once per holder, not on every bind.
         */
        private val textNormalColor = itemView.context.getColor(com.lornenex.core.R.color.fontNormal)
        private val textLightColor = itemView.context.getColor(com.lornenex.core.R.color.fontLight)

        val titleView = itemView.findViewById(R.id.title) as TextView
        val messageView = itemView.findViewById(R.id.last_message) as TextView
        val timeView = itemView.findViewById(R.id.time) as TextView
        val relatedView = itemView.findViewById(R.id.related) as ViewGroup
        val relatedIncident: View = relatedView.findViewById<View>(R.id.incident_item)
        val relatedAlert: View = relatedView.findViewById<View>(R.id.alert_item)
        val relatedPoll: View = relatedView.findViewById<View>(R.id.poll_item)
        val swipeLayout = itemView.findViewById(R.id.swipe) as LongClickSwipeLayout
        val surfaceLayout: View = itemView.findViewById<View>(R.id.surface)
        val deleteButton = itemView.findViewById(R.id.delete_button) as TextView
        val leaveButton = itemView.findViewById(R.id.leave_button) as TextView
        val hideButton = itemView.findViewById(R.id.hide_button) as TextView
        override val menuAnchor: View = itemView.findViewById(R.id.menu_anchor)
        override val attributionView: View = itemView.findViewById(R.id.translation_attribution)
        /**
         * The spinner is themed once, when the holder is created.
         */
        override val progressView: View = itemView.findViewById<ProgressBar>(R.id.progress_bar).apply {
            ThemeManager.get(context).applyTo(this)
        }

        private fun applyStyle(hasUnread: Boolean) {
            val typeface: Int
            val nameColor: Int
            val lastMessageColor: Int
            val sinceColor: Int
            // Both branches pick the same colors, so only the title's typeface, bold or normal,
            // reflects unread state.
            if (hasUnread) {
                typeface = Typeface.BOLD
                nameColor = textNormalColor
                lastMessageColor = textLightColor
                sinceColor = textLightColor
            } else {
                typeface = Typeface.NORMAL
                nameColor = textNormalColor
                lastMessageColor = textLightColor
                sinceColor = textLightColor
            }
            titleView.setTextColor(nameColor)
            titleView.setTypeface(null, typeface)
            timeView.setTextColor(sinceColor)
            messageView.setTextColor(lastMessageColor)
        }

        private fun setConversationListener(listener: OnItemClickListener?): ViewHolder {
            // The lambdas read channelModel when clicked, not when they are set, so they report
            // whatever model the holder is bound to at that moment; each one closes the swipe
            // first.
            surfaceLayout.setOnClickListener {
                closeSwipeLayout()
                listener?.onClick(channelModel)
            }
            deleteButton.setOnClickListener {
                closeSwipeLayout()
                listener?.onDelete(channelModel)
            }
            leaveButton.setOnClickListener {
                closeSwipeLayout()
                listener?.onLeave(channelModel)
            }
            hideButton.setOnClickListener {
                closeSwipeLayout()
                listener?.onHide(channelModel)
            }
            return this
        }

        private fun showLoading() {
            // Clearing the model makes any click during loading report null to the listener.
            this.channelModel = null

            titleView.text = null
            messageView.text = null
            timeView.text = null

            // Removes the translation long-click, which would otherwise reach the model getter,
            // and that getter throws on a null model.
            swipeLayout.setOnLongClickListener(null)

            with(ViewUtil) {
                setVisibility(attributionView, false)
                setVisibility(progressView, true)
            }
        }

        fun bindModel(
            model: ChannelModel?,
            translation: ListViewTranslationHelper,
            security: PolicyManager,
            listener: OnItemClickListener?
        ) {
            // A null item means the page has not loaded yet, so the placeholder is shown instead.
            if (model == null) return showLoading()
            val channelModel = model
            translation.checkCache(channelModel)

            // Set before setConversationListener and bindTranslatable, which both read the field.
            this.channelModel = model
            progressView.isVisible = false

            setConversationListener(listener)
            titleView.text = channelModel.getTitle()
            messageView.text = channelModel.getLastMessageForList()
            // Time text is cleared when the channel has no last-message timestamp.
            timeView.text = channelModel.getLastMessageReceivedAt()?.let {
                DateHelper.formatRelativeTime(it, itemView.context)
            }
            relatedIncident.isVisible = !channelModel.getRelatedEventId().isNullOrEmpty()
            // Alert and poll markers exclude each other: with an alert id and the poll flag true,
            // the poll marker shows and the alert marker hides.
            relatedAlert.isVisible = !channelModel.getRelatedAlertId().isNullOrEmpty() && !channelModel.getRelatedAlertIsPoll()
            relatedPoll.isVisible = !channelModel.getRelatedAlertId().isNullOrEmpty() && channelModel.getRelatedAlertIsPoll()

            // Rewrites title and message, possibly with translated text, after the plain values
            // set above, then lets the helper update attribution and progress.
            bindTranslatable(translation, false)
            // Returning true consumes the long press, so it does not also count as a click.
            swipeLayout.setOnLongClickListener { translation.onLongClick(this); true }

            with(ViewUtil) {
                // Each action button is shown only when the policy permits that action on this
                // channel.
                setVisibility(leaveButton, security.isPermitted(channelModel, PolicyAction.LEAVE))
                setVisibility(hideButton, security.isPermitted(channelModel, PolicyAction.HIDE))
                setVisibility(deleteButton, security.isPermitted(channelModel, PolicyAction.DELETE))
            }
            applyStyle(channelModel.hasUnreadMessages())
        }

        override fun bindTranslatable(helper: TranslationHelper, animate: Boolean) {
            // Null-safe because the helper may call it again later, after the holder has been
            // rebound.
            titleView.text = channelModel?.getTitle()
            messageView.text = channelModel?.getLastMessageForList()
            helper.updateViewHolder(this, animate)
        }

        fun closeSwipeLayout() {
            swipeLayout.close()
        }

        /**
         * The !! throws if this is read while the holder shows the loading placeholder.
         */
        override val model: Translatable get() = channelModel!!
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ChannelModel>() {
            // Identity is the channel id; a changed channel with the same id is diffed as a
            // content change rather than a remove and insert.
            override fun areItemsTheSame(oldItem: ChannelModel, newItem: ChannelModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ChannelModel, newItem: ChannelModel): Boolean {
                return oldItem.sameContents(newItem)
            }
        }

        private val logger = AppLogger.get(this)
    }
}
