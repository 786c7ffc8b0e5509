/*
 * Binds file message rows built on OtherMessageHolder. The parent bind receives the channel, the
 * new-day flag and whether the neighbouring messages share the sender. This holder then sets the
 * file icon and name, in the same way as MyFileMessageHolder.
 */
package com.lornenex.communicator.ui.chat.messagetypes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.isAudioType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage

class OtherFileMessageHolder(itemView: View, messageClickListener: OnMessageItemClickListener?) :
    OtherMessageHolder(itemView, messageClickListener) {

    val fileNameView: TextView = itemView.findViewById(R.id.chat_file_name)
    val fileIconView: ImageView = itemView.findViewById(R.id.chat_file_icon)

    /**
     * This runs once per holder, so the bubble clips its children to its outline on every later
     * bind.
     */
    init {
        itemView.findViewById<ViewGroup>(R.id.chat_message_bubble).clipToOutline = true
    }

    /**
     * Returns null when the parent returns null or the message is not a FileMessage. In that case
     * the icon and the name are left as they were.
     */
    override fun bind(
        model: MessageModel,
        channel: GroupChannel?,
        isNewDay: Boolean,
        isSameSenderBefore: Boolean,
        isSameSenderAfter: Boolean
    ): BaseMessage? {
        val base = super.bind(model, channel, isNewDay, isSameSenderBefore, isSameSenderAfter)
        val sendBirdMessage = base as? FileMessage ?: return null

        // isAudioType picks the play-circle icon, and any other file shows the document icon. This
        // is decided again on each bind.
        fileIconView.setImageResource(
            if (sendBirdMessage.isAudioType()) {
                com.lornenex.android.materialicons.R.drawable.mat_play_circle_outline
            } else {
                com.lornenex.android.materialicons.R.drawable.mat_description
            }
        )

        fileNameView.text = sendBirdMessage.name

        return sendBirdMessage
    }
}
