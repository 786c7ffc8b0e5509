/*
 * Adds the send state to the common date and time binding of MessageViewHolder. The caller passes
 * the channel and whether the message failed or is still pending, and the status line and the
 * unread counter are set from these. Subclasses call this bind first and treat a null result as
 * meaning there is no message to draw.
 */
package com.lornenex.communicator.ui.chat.messagetypes

import android.graphics.Typeface
import android.view.View
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.safeGetUnreadMemberCount
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

/**
 * Controls the display of messages sent with the current user.
 */
open class MyMessageHolder(
    itemView: View,
    messageClickListener: OnMessageItemClickListener?
) : MessageViewHolder(itemView, messageClickListener) {

    open fun bind(
        model: MessageModel,
        channel: GroupChannel?,
        isNewDay: Boolean,
        isTempMessage: Boolean,
        isFailedMessage: Boolean
    ): BaseMessage? {
        val sendBirdMessage = super.bind(model, isNewDay) ?: return null

        // Failed wins over pending, so a message flagged as both shows the failed text. Both
        // states hide the unread counter. The pending state keeps the grey normal style that
        // MessageViewHolder.bind resets on every bind, and that reset also clears the red bold of
        // a reused failed row.
        when {
            isFailedMessage -> {
                logger.d("isFailedMessage: ${AppLogger.getHashCode(sendBirdMessage)}")
                ViewUtil.setVisibility(unreadText, false)
                val context = itemView.context
                statusText?.also {
                    it.setText(R.string.message_failed)
                    it.setTextColor(context.getColor(R.color.colorDanger))
                    it.setTypeface(null, Typeface.BOLD)
                }
            }
            isTempMessage -> {
                logger.d("isTempMessage: ${AppLogger.getHashCode(sendBirdMessage)}")
                ViewUtil.setVisibility(unreadText, false)
                statusText?.setText(R.string.message_sending)
            }
            else -> {
                // A null channel counts as 0 unread. Example: a count of 2 shows "2". A count of 0
                // hides the counter, although its text is still set to "0".
                val unreadCount = channel?.safeGetUnreadMemberCount(sendBirdMessage) ?:0
                ViewUtil.setVisibility(unreadText, unreadCount > 0)
                unreadText?.text = unreadCount.toString()
            }
        }

        return sendBirdMessage
    }

}
