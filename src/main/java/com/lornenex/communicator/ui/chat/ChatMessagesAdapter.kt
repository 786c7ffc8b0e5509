/*
 * Displays a Sendbird group channel's messages in a RecyclerView, with an optional trailing row
 * that shows the paging network state. Messages are held in a ListDiffer that is fed through
 * submitList and compared with the companion's DiffUtil callback. Before each submission, the id
 * of the current first item is saved in companion state so that this item is always rebound.
 * getItemViewType returns a layout resource id chosen from the message kind and whether the
 * current user sent it. onCreateViewHolder maps that id to a holder, and onBindViewHolder derives
 * grouping flags from neighbouring items and passes them in. setNetworkState adds, removes or
 * refreshes the extra row.
 */
package com.lornenex.communicator.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.data.NetworkState
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.baseMessage
import com.lornenex.communicator.domain.chat.groupChannel
import com.lornenex.communicator.domain.chat.getSafeSender
import com.lornenex.communicator.domain.chat.isImageType
import com.lornenex.communicator.domain.chat.isLocationType
import com.lornenex.communicator.domain.chat.isTempMessage
import com.lornenex.communicator.domain.chat.isVideoType
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.map.MarkerModel
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.location.AppMapProvider
import com.lornenex.communicator.service.location.MapType
import com.lornenex.communicator.service.location.MapZoom
import com.lornenex.communicator.service.location.StaticMapRequest
import com.lornenex.communicator.ui.chat.messagetypes.AdminMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.LocationHelper
import com.lornenex.communicator.ui.chat.messagetypes.MyFileMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.MyImageFileMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.MyLocationMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.MyUserMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.MyVideoFileMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.OnMessageItemClickListener
import com.lornenex.communicator.ui.chat.messagetypes.OtherFileMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.OtherImageFileMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.OtherLocationMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.OtherUserMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.OtherVideoFileMessageHolder
import com.lornenex.communicator.ui.core.NetworkStateItemViewHolder
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.empty
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ListDiffer
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage

/**
 * Adapter whose item count is the message list plus at most one network-state row at the end. The
 * context is used only at construction, to read the paging error string, take the application
 * context and build the inflater. boundaryCallback is handed to the ListDiffer.
 */
class ChatMessagesAdapter(
    context: Context,
    private val chatProvider: SendbirdChatProvider,
    private val mapProvider: AppMapProvider,
    private val translateHelper: ListViewTranslationHelper,
    private val boundaryCallback: ListBoundaryCallback<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Tagged with the companion object, so every adapter instance shares this logger.
         */
        private val logger = AppLogger[this]

        /**
         * The lock and the saved id live in the companion, so all adapter instances share them.
         * The diff callback is also static and can only read state from here; all access goes
         * through the synchronized accessors below.
         */
        private val lock = Any()
        private var mostRecentMessageIdFromPreviousDataSet: String? = null

        private val diffCallback =
            object : DiffUtil.ItemCallback<MessageModel>() {
                // Two models are the same item if they have the same id, or if both carry the same
                // non-empty request id. Two models with empty request ids and different ids are
                // different items, because the isNotEmpty check fails.
                override fun areItemsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean {
                    if (oldItem.id == newItem.id) {
                        return true
                    }

                    val oldRequestId = oldItem.baseMessage?.requestId.orEmpty()
                    return (oldRequestId.isNotEmpty() && oldRequestId == newItem.baseMessage?.requestId.orEmpty())
                }

                // Contents count as unchanged only for the same item, when it is not the previous
                // first item and neither side has retry params. In that case they are unchanged if
                // the source objects are equal, or if both base messages exist and match on
                // updatedAt and temp status. Every other path returns false and forces a rebind.
                override fun areContentsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean {
                    if (areItemsTheSame(oldItem, newItem)) {
                        // the item that was most recent in the previous data set is always rebound
                        if (newItem.id == getMostRecentMessageIdFromPreviousDataSet()) {
                            return false
                        }

                        // items with retry params are never treated as unchanged
                        if (oldItem.retryParams == null && newItem.retryParams == null) {
                            if (oldItem.sourceObject == newItem.sourceObject) {
                                return true
                            }

                            // compare the underlying sendbird messages
                            val oldBaseMessage = oldItem.baseMessage ?: return false
                            val newBaseMessage = newItem.baseMessage ?: return false
                            // For example, an edit that moves updatedAt from 1000 to 2000 gives
                            // false here, and the item is rebound.
                            return oldBaseMessage.updatedAt == newBaseMessage.updatedAt &&
                                    oldBaseMessage.isTempMessage() == newBaseMessage.isTempMessage()
                        }
                    }

                    return false
                }
            }

        /**
         * Gives code outside the adapter the same comparison rules the adapter's own ListDiffer
         * uses.
         */
        fun getDiffCallback(): DiffUtil.ItemCallback<MessageModel> = diffCallback

        private fun getMostRecentMessageIdFromPreviousDataSet(): String? {
            return synchronized(lock) {
                mostRecentMessageIdFromPreviousDataSet
            }
        }

        private fun setMostRecentMessageIdFromPreviousDataSet(value: String?) {
            synchronized(lock) {
                mostRecentMessageIdFromPreviousDataSet = value
            }
        }
    }

    /**
     * Runs once for each new adapter, before any holder is created or bound.
     */
    init {
        AdminMessageHolder.clearCollapsedState()
    }

    /**
     * Read only in onCreateViewHolder, so a holder that already exists keeps the listener it was
     * given at creation. Set this before the network row is first created.
     */
    var retryListener: View.OnClickListener? = null
    var channelModel: ChannelModel? = null
    /**
     * Also passed only when a holder is created; changing it later does not update holders that
     * already exist.
     */
    var itemClickListener: OnMessageItemClickListener? = null
    /**
     * A null or LOADED state means there is no extra row. Any other state shows one after the last
     * message.
     */
    private var networkState: NetworkState? = null
    private var loadingMessage: String? = null
    private val errorMessage = context.getString(R.string.paging_more_items_error)
    private val appContext = context.applicationContext

    private val inflater = LayoutInflater.from(context)

    /**
     * Null when there is no channel model or the model has no group channel; holders receive this
     * value unchanged.
     */
    private val channel: GroupChannel?
        get() = channelModel?.groupChannel

    /**
     * Built on first access and given this adapter, so list updates are reported as item
     * notifications on it.
     */
    private val listDiffer: ListDiffer<MessageModel> by lazy {
        ListDiffer(adapter = this, diffCallback, boundaryCallback)
    }

    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.LOADED
    }

    /**
     * Counts messages only, never the network row, so dataSize is also the row's position whenever
     * the row is shown.
     */
    val dataSize: Int
        get() = listDiffer.itemCount

    /**
     * onBindViewHolder calls this with position - 1 and position + 1 and treats a null result as
     * having no neighbour.
     */
    fun getItem(position: Int): MessageModel? {
        return listDiffer.getItem(position)
    }

    override fun getItemCount(): Int {
        return dataSize + if (hasExtraRow()) 1 else 0
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly. A message kind that is not recognised gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        // Any position at or past the end of the message list is the extra network row.
        if (position >= dataSize) {
            // network state item
            return R.layout.item_network_state
        }

        val baseMessage = getItem(position)?.baseMessage
        val isMe = isSenderMe(baseMessage)

        return when (baseMessage) {
            is AdminMessage -> {
                // admin
                R.layout.item_chat_message_admin
            }

            is UserMessage -> {
                // normal message
                if (baseMessage.isLocationType()) {
                    // The location check comes before the plain-text layouts, so a location-type
                    // user message never gets the text bubble.
                    if (isMe) R.layout.item_chat_message_location_me
                    else R.layout.item_chat_message_location_other
                } else {
                    if (isMe) R.layout.item_chat_message_user_me else R.layout.item_chat_message_user_other
                }
            }

            is FileMessage -> {
                // file message
                val imageFile = baseMessage.isImageType()
                val videoFile = baseMessage.isVideoType()
                when {
                    // Image is tested before video, so a file that matches both gets the image
                    // layout.
                    imageFile -> {
                        if (isMe) R.layout.item_chat_message_file_image_me
                        else R.layout.item_chat_message_file_image_other
                    }

                    videoFile -> {
                        if (isMe) R.layout.item_chat_message_file_video_me
                        else R.layout.item_chat_message_file_video_other
                    }

                    else -> {
                        if (isMe) R.layout.item_chat_message_file_me
                        else R.layout.item_chat_message_file_other
                    }
                }
            }

            else -> {
                // unknown message type
                -1
            }
        }
    }

    /**
     * Returns -1 when no item has the id. Because the network row always comes last, a found index
     * is also the adapter position.
     */
    fun getItemIndexForModelId(itemId: String): Int {
        return listDiffer.currentList.indexOfFirst { it.id == itemId }
    }

    /**
     * Returns an empty string when the message is not a location or its data cannot be parsed.
     * Otherwise it requests a 640 by 480 road map at street zoom, centred on the location with a
     * single marker there. Any exception is logged and also yields an empty string.
     */
    fun getMapUrl(message: BaseMessage): String {
        if (!message.isLocationType()) {
            return String.empty
        }

        val location = LocationHelper.parseLocation(message.data)
            ?: return String.empty
        val locationModel = LocationModel.from(location)
        val marker = MarkerModel(locationModel)

        return try {
            mapProvider
                .fetchStaticMap(
                    StaticMapRequest(
                        center = locationModel,
                        width = 640,
                        height = 480,
                        zoom = MapZoom.STREETS,
                        mapType = MapType.ROAD,
                        markers = listOf(marker)
                    )
                ).url
        } catch (ex: Exception) {
            logger.e("Failed to get static map.", ex)
            String.empty
        }
    }

    /**
     * A missing neighbour counts as a new day, so the message at either end of the list always
     * reports a day change.
     */
    fun isNewDay(message: BaseMessage, otherMessage: BaseMessage?): Boolean {
        if (otherMessage == null) {
            return true
        }

        return !DateHelper.hasSameDate(message.createdAt, otherMessage.createdAt)
    }

    /**
     * Returns false if either message has no sender id, so two messages without known senders are
     * never grouped.
     */
    fun isSameSender(currentMsg: BaseMessage, otherMsg: BaseMessage?): Boolean {
        val currentId = currentMsg.getSafeSender()?.userId ?: return false
        val otherId = otherMsg?.getSafeSender()?.userId ?: return false
        return currentId == otherId
    }

    /**
     * With no current user id the result is always false. Otherwise a temp message counts as the
     * current user's even when its sender id does not match.
     */
    fun isSenderMe(message: BaseMessage?): Boolean {
        val currentUserId = chatProvider.getCurrentUserId() ?: return false
        val senderId = message?.getSafeSender()?.userId
        return senderId == currentUserId || message?.isTempMessage() == true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        // The network row is bound from the adapter's current state, not from a list item.
        if (viewType == R.layout.item_network_state) {
            (holder as NetworkStateItemViewHolder)
                .bindTo(networkState, errorMessage, loadingMessage)
            return
        }

        val currentMessage = getItem(position)
        // A model with no Sendbird message is left unbound.
        val baseMessage = currentMessage?.baseMessage ?: return
        val isMe = isSenderMe(baseMessage)
        var nextMessage: BaseMessage? = null
        getItem(position + 1)?.let {
            nextMessage = it.baseMessage
        }

        var previousMessage: BaseMessage? = null
        // The item at position - 1 is only looked up for other users' messages. For the current
        // user previousMessage stays null, so isNewDay returns true and isPreviousContinuous
        // becomes false.
        if (!isMe) {
            getItem(position - 1)?.let {
                previousMessage = it.baseMessage
            }
        }

        // Compares with the item at position + 1. For example, if that item was created on an
        // earlier date, or there is none, this message reports a new day.
        val isNewDay = isNewDay(baseMessage, nextMessage)
        // True only for another user's message on the same day as the item at position + 1, when
        // both have the same sender id.
        val isContinuous = !isMe && !isNewDay && isSameSender(
            baseMessage,
            nextMessage
        )
        val isPreviousContinuous = !isNewDay(
            baseMessage,
            previousMessage
        ) && isSameSender(baseMessage, previousMessage)
        // A message is local only when it is the current user's temp message, and it can only be
        // retried if the model also has retry params.
        val isLocal = isMe && baseMessage.isTempMessage()
        val canRetry = isLocal && currentMessage.retryParams != null
        // Worked out for every bound message, but only the location holders receive it. For every
        // non-location message it is an empty string.
        val mapUrl = getMapUrl(baseMessage)

        // Each cast depends on onCreateViewHolder creating the matching holder class for the same
        // layout id.
        when (viewType) {
            R.layout.item_chat_message_admin -> {
                val itemHolder: AdminMessageHolder = holder as AdminMessageHolder
                itemHolder.bind(
                    currentMessage,
                    isNewDay
                )
            }

            R.layout.item_chat_message_user_me -> {
                val itemHolder: MyUserMessageHolder = holder as MyUserMessageHolder
                itemHolder.bind(
                    currentMessage,
                    channel,
                    isNewDay,
                    isLocal,
                    canRetry
                )
            }

            R.layout.item_chat_message_user_other -> {
                val itemHolder: OtherUserMessageHolder =
                    holder as OtherUserMessageHolder
                itemHolder.bind(
                    currentMessage,
                    channel,
                    translateHelper,
                    isNewDay,
                    isContinuous,
                    isPreviousContinuous
                )
            }

            R.layout.item_chat_message_location_me -> {
                val itemHolder: MyLocationMessageHolder = holder as MyLocationMessageHolder
                itemHolder.bind(
                    currentMessage,
                    channel,
                    isNewDay,
                    isLocal,
                    canRetry,
                    mapUrl
                )
            }

            R.layout.item_chat_message_location_other -> {
                val itemHolder: OtherLocationMessageHolder =
                    holder as OtherLocationMessageHolder
                itemHolder.bind(
                    currentMessage,
                    channel,
                    isNewDay,
                    isContinuous,
                    isPreviousContinuous,
                    mapUrl
                )
            }

            R.layout.item_chat_message_file_image_me -> {
                val itemHolder: MyImageFileMessageHolder = holder as MyImageFileMessageHolder
                itemHolder.bind(
                    currentMessage,
                    channel,
                    isNewDay,
                    isLocal,
                    canRetry
                )
            }

            R.layout.item_chat_message_file_image_other -> {
                val itemHolder: OtherImageFileMessageHolder =
                    holder as OtherImageFileMessageHolder
                itemHolder.bind(
                    currentMessage,
                    channel,
                    isNewDay,
                    isContinuous,
                    isPreviousContinuous
                )
            }

            R.layout.item_chat_message_file_video_me -> {
                val itemHolder: MyVideoFileMessageHolder = holder as MyVideoFileMessageHolder
                itemHolder.bind(
                    currentMessage,
                    channel,
                    isNewDay,
                    isLocal,
                    canRetry
                )
            }

            R.layout.item_chat_message_file_video_other -> {
                val itemHolder: OtherVideoFileMessageHolder =
                    holder as OtherVideoFileMessageHolder
                itemHolder.bind(
                    currentMessage,
                    channel,
                    isNewDay,
                    isContinuous,
                    isPreviousContinuous
                )
            }

            R.layout.item_chat_message_file_me -> {
                val itemHolder: MyFileMessageHolder = holder as MyFileMessageHolder
                itemHolder.bind(
                    currentMessage,
                    channel,
                    isNewDay,
                    isLocal,
                    canRetry
                )
            }

            R.layout.item_chat_message_file_other -> {
                val itemHolder: OtherFileMessageHolder =
                    holder as OtherFileMessageHolder
                itemHolder.bind(
                    currentMessage,
                    channel,
                    isNewDay,
                    isContinuous,
                    isPreviousContinuous
                )
            }
        }
    }

    /**
     * Inflation is lazy, so the fallback branch does not inflate the view type. That branch builds
     * its holder through NetworkStateItemViewHolder.create instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view by lazy { inflater.inflate(viewType, parent, false) }
        return when (viewType) {
            R.layout.item_chat_message_admin -> {
                AdminMessageHolder(view, itemClickListener)
            }

            R.layout.item_chat_message_user_me -> {
                MyUserMessageHolder(view, itemClickListener)
            }

            R.layout.item_chat_message_user_other -> {
                OtherUserMessageHolder(view, itemClickListener)
            }

            R.layout.item_chat_message_location_me -> {
                MyLocationMessageHolder(view, itemClickListener)
            }

            R.layout.item_chat_message_location_other -> {
                OtherLocationMessageHolder(view, itemClickListener)
            }

            R.layout.item_chat_message_file_image_me -> {
                MyImageFileMessageHolder(view, itemClickListener)
            }

            R.layout.item_chat_message_file_image_other -> {
                OtherImageFileMessageHolder(view, itemClickListener)
            }

            R.layout.item_chat_message_file_video_me -> {
                MyVideoFileMessageHolder(view, itemClickListener)
            }

            R.layout.item_chat_message_file_video_other -> {
                OtherVideoFileMessageHolder(view, itemClickListener)
            }

            R.layout.item_chat_message_file_me -> {
                MyFileMessageHolder(view, itemClickListener)
            }

            R.layout.item_chat_message_file_other -> {
                OtherFileMessageHolder(view, itemClickListener)
            }

            else -> NetworkStateItemViewHolder.create(parent, inflater, retryListener)
        }
    }

    /**
     * The row is present before and after the change is compared to pick the notification. For
     * example, going from null to LOADING inserts at dataSize, going from LOADING to LOADED
     * removes at dataSize, and going from LOADING to an error changes the last position.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = networkState
        val hadExtraRow = hasExtraRow()
        networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // After the removal, dataSize is still the position the row held, because dataSize
                // does not count the row.
                notifyItemRemoved(dataSize)
            } else {
                notifyItemInserted(dataSize)
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            // itemCount already includes the row under the new state, so itemCount - 1 is the
            // row's position.
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * The id of the current first item is saved before diffing, so the diff callback forces that
     * item to rebind. Its neighbour-derived flags can change when new items are placed ahead of
     * it, even if its own message did not change.
     */
    fun submitList(list: List<MessageModel>?) {
        setMostRecentMessageIdFromPreviousDataSet(getItem(0)?.id)
        listDiffer.submitList(list)
    }
}
