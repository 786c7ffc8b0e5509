/*
 * Binds location rows. The status parts come from MyMessageHolder, and a map picture is loaded
 * from a URL the caller supplies.
 */
package com.lornenex.communicator.ui.chat.messagetypes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.util.ImageUtil
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage

class MyLocationMessageHolder(itemView: View, messageClickListener: OnMessageItemClickListener?) :
    MyMessageHolder(itemView, messageClickListener) {

    val thumbnailImage: ImageView = itemView.findViewById(R.id.chat_image_thumbnail)

    init {
        itemView.findViewById<ViewGroup>(R.id.chat_message_bubble).clipToOutline = true
    }

    /**
     * This is an overload, not an override, because of the extra mapUrl. A call through the
     * five-argument bind runs only MyMessageHolder.bind and loads no map, so callers must use this
     * version. A message that is not a UserMessage returns null after the status is bound.
     */
    fun bind(
        model: MessageModel,
        channel: GroupChannel?,
        isNewDay: Boolean,
        isTempMessage: Boolean,
        isFailedMessage: Boolean,
        mapUrl: String
    ): BaseMessage? {
        val base = super.bind(model, channel, isNewDay, isTempMessage, isFailedMessage)
        val sendBirdMessage = base as? UserMessage ?: return null

        // The image comes from mapUrl alone; nothing in the message itself is read to build it.
        ImageUtil.loadImage(thumbnailImage, mapUrl, true)

        return sendBirdMessage
    }
}
