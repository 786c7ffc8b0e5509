package com.lornenex.communicator.ui.chat.messagetypes

import android.view.View
import android.widget.TextView

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.collapsedMessage
import com.lornenex.communicator.domain.chat.affectedCount
import com.lornenex.communicator.domain.chat.baseMessage
import com.lornenex.communicator.domain.chat.MessageModel
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage

/**
 * the ui holder for an AdminMessage item in the messages list
 */
class AdminMessageHolder(
    itemView: View,
    listener: OnMessageItemClickListener?,

    ) : MessageViewHolder(itemView,listener) {
    private val messageText: TextView = itemView.findViewById(R.id.chat_message_text)
    var isCollapsible = false

    override fun bind(model: MessageModel, isNewDay: Boolean): BaseMessage? {
        val message = super.bind(model, isNewDay) as? AdminMessage ?: return null
        // Must be set before toggleCollapsed, which reads messageModel.id.
        messageModel = model

        messageText.text = model.originalString

        // check if we need to collapse this message for being too long
        isCollapsible = message.affectedCount > 10
        // Reapplies the stored state. A message with no entry yet starts collapsed, because
        // isCollapsed defaults to true.
        toggleCollapsed(isCollapsed())
        return message
    }

    /**
     * default to collapsed if a record is not found in our list
     */
    fun isCollapsed() = collapsedIds[messageModel.id] ?: true

    /**
     * change state and update text accordingly
     */
    fun toggleCollapsed(collapse: Boolean) {
        // Non-collapsible messages keep their full text and never get an entry in collapsedIds.
        if (!isCollapsible) return

        val chatMessage = messageModel.baseMessage
        val adminMessage = chatMessage as? AdminMessage ?: return
        collapsedIds[messageModel.id] = collapse

        messageText.text =
            if (collapse) adminMessage.collapsedMessage() else messageModel.originalString
    }

    companion object {
        /**
         * Shared by every holder and keyed by message id, so the collapse state survives view
         * recycling until clearCollapsedState is called.
         */
        private val collapsedIds: MutableMap<String, Boolean> = mutableMapOf()

        /**
         * clear the list of who we knew were collapsed
         */
        fun clearCollapsedState() = collapsedIds.clear()
    }
}
