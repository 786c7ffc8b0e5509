/*
 * Binds plain text rows. The text comes from model.originalString, the status comes from
 * MyMessageHolder, and the bubble background is tinted with the theme's primary color.
 */
package com.lornenex.communicator.ui.chat.messagetypes

import android.view.View
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.core.utility.DrawableHelper
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

class MyUserMessageHolder(itemView: View, messageClickListener: OnMessageItemClickListener?) :
    MyMessageHolder(itemView, messageClickListener) {

    val messageText: TextView = itemView.findViewById(R.id.chat_message_text)
    val bubble: View = itemView.findViewById(R.id.chat_message_bubble)

    override fun bind(
        model: MessageModel,
        channel: GroupChannel?,
        isNewDay: Boolean,
        isTempMessage: Boolean,
        isFailedMessage: Boolean
    ): BaseMessage? {
        // This is set before super.bind and does not depend on its result. So the text, like the
        // bubble tint below, is applied even when the model has no base message and null is
        // returned.
        messageText.text = model.originalString

        val base = super.bind(model, channel, isNewDay, isTempMessage, isFailedMessage)

        // Sets the bubble color to the theme primary color
        val context = itemView.context
        val themePrimaryColor = ThemeManager.get(context).colorPrimary
        DrawableHelper.setDrawableColor(bubble.background, themePrimaryColor)

        return base
    }
}
