/*
 * Shared base for messages from other users: after the parent bind it sets the unread-member
 * badge, the sender name and the initials avatar. The neighbour flags group consecutive messages,
 * so the name shows only when the previous message has a different sender and the initials show
 * only when the next one does. Subclasses call this bind first and then add their own content.
 */
package com.lornenex.communicator.ui.chat.messagetypes

import android.view.View
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.initials
import com.lornenex.communicator.domain.chat.getSafeSender
import com.lornenex.communicator.domain.chat.safeGetUnreadMemberCount
import com.lornenex.communicator.util.ViewUtil
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

open class OtherMessageHolder(itemView: View, listener: OnMessageItemClickListener?) :
    MessageViewHolder(itemView, listener) {

  open fun bind(
      model: MessageModel,
      channel: GroupChannel?,
      isNewDay: Boolean,
      isSameSenderBefore: Boolean,
      isSameSenderAfter: Boolean
  ): BaseMessage? {
    val message = super.bind(model, isNewDay)
    return message?.also {
      // With no channel the count is 0 and the badge is hidden; with 3 unread members the badge
      // shows "3".
      val unreadCount = if (channel != null) channel.safeGetUnreadMemberCount(it) else 0
      ViewUtil.setVisibility(unreadText, unreadCount > 0)
      unreadText?.text = unreadCount.toString()
      ViewUtil.setVisibility(senderText, !isSameSenderBefore)
      ViewUtil.setVisibility(initialsText, !isSameSenderAfter)
      it.getSafeSender()?.also { user ->
        initialsText.text = user.initials
        senderText.text = user.nickname
      }

    }
  }

  val senderText: TextView = itemView.findViewById(R.id.chat_message_sender)

  val initialsText: TextView = itemView.findViewById(R.id.chat_message_avatar)
}
