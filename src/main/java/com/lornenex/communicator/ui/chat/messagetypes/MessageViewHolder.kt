package com.lornenex.communicator.ui.chat.messagetypes

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.baseMessage
import com.lornenex.communicator.domain.chat.fileUrl
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DateHelper
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.params.BaseMessageCreateParams
import org.joda.time.DateTime

/**
 * Views elements for the message items, and is the base for my/other message item holders.
 */
open class MessageViewHolder(
    itemView: View,
    messageClickListener: OnMessageItemClickListener?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Assigned at the start of bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageModel: MessageModel

    /**
     * Nullable because not every item layout has a status or unread view; callers must use safe
     * calls.
     */
    val statusText: TextView? = itemView.findViewById(R.id.chat_message_status)
    val unreadText: TextView? = itemView.findViewById(R.id.chat_message_unread)
    val dateText: TextView = itemView.findViewById(R.id.chat_message_date)
    val dateDivider: View = itemView.findViewById(R.id.chat_date_divider)

    init {
        itemView.setOnClickListener { messageClickListener?.onClick(this) }
        // With no listener the long press is not consumed (false), so normal touch handling
        // continues.
        itemView.setOnLongClickListener { messageClickListener?.onLongClick(this) ?: false }
    }

    open fun bind(
        model: MessageModel,
        isNewDay: Boolean
    ): BaseMessage? {
        // Stored before the early return below, so click handlers get the current model even when
        // it has no base message.
        this.messageModel = model

        // Set before the null check so a recycled row never keeps the divider of its previous
        // message.
        ViewUtil.setVisibility(dateDivider, isNewDay)

        val sendBirdMessage = model.baseMessage ?: return null
        val context = itemView.context

        dateText.text = DateHelper.formatRelativeDate(DateTime(sendBirdMessage.createdAt), context)

        // Resets text, grey colour and normal weight on every bind, undoing the bold red "failed"
        // style a recycled row may carry.
        statusText?.also {
            it.text = DateHelper.formatShortTime(DateTime(sendBirdMessage.createdAt))
            it.setTextColor(context.getColor(com.lornenex.core.R.color.as_grey_dark))
            it.setTypeface(null, Typeface.NORMAL)
        }

        return sendBirdMessage
    }

    companion object {
        val logger = AppLogger.get(this)

        /**
         * Returns the url of the file message, or the file url of the create params when the
         * message has no url yet.
         */
        fun messageUrl(message: FileMessage, messageParams: BaseMessageCreateParams? = null): String? =
            when {
                // Message is already saved to SendBird
                !message.url.isNullOrEmpty() -> message.url

                // Want to send local file - this avoids redownloading image once name and url are generated
                messageParams != null -> messageParams.fileUrl

                // Sheesh! the url is null. we can't show anything....
                else -> null
            }

        /**
         * An empty thumbnail or message url counts as missing, so the local file from the create
         * params is used instead.
         */
        fun thumbnailUrl(message: FileMessage, messageParams: BaseMessageCreateParams? = null): String? {
            // Prefer the first thumbnail, if no thumbnail use the full image
            val url = message.thumbnails?.getOrNull(0)?.url ?: message.url
            return when {
                !url.isNullOrEmpty() -> url

                // Not saved yet, use the local file
                messageParams != null -> messageParams.fileUrl

                // Sheesh! the url is null. we can't show anything....
                else -> null
            }
        }
    }
}
