/*
 * Binds image file rows. After MyMessageHolder has set the date and status, this holder loads a
 * picture into the thumbnail view. GIFs are loaded with both the full file URL and the thumbnail
 * URL, and other images with the thumbnail URL only. Passing model.retryParams lets a message that
 * is not yet on the server fall back to the file URL of its create params.
 */
package com.lornenex.communicator.ui.chat.messagetypes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.isImageGifType
import com.lornenex.communicator.util.ImageUtil
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage

class MyImageFileMessageHolder(itemView: View, messageClickListener: OnMessageItemClickListener?) :
    MyMessageHolder(itemView, messageClickListener) {

    val thumbnailImage: ImageView = itemView.findViewById(R.id.chat_image_thumbnail)

    init {
        itemView.findViewById<ViewGroup>(R.id.chat_message_bubble).clipToOutline = true
    }

    override fun bind(
        model: MessageModel,
        channel: GroupChannel?,
        isNewDay: Boolean,
        isTempMessage: Boolean,
        isFailedMessage: Boolean
    ): BaseMessage? {
        val base = super.bind(model, channel, isNewDay, isTempMessage, isFailedMessage)
        val sendBirdMessage = base as? FileMessage ?: return null

        // Example: a sent GIF with one thumbnail gets message.url as the full URL and
        // thumbnails[0].url as the preview. An unsent image with no thumbnails and an empty url
        // gets retryParams.fileUrl, or null if retryParams is null too.
        if (sendBirdMessage.isImageGifType()) {
            ImageUtil.loadGifImage(
                thumbnailImage,
                messageUrl(sendBirdMessage, model.retryParams),
                thumbnailUrl(sendBirdMessage, model.retryParams)
            )
        } else {
            ImageUtil.loadImage(thumbnailImage, thumbnailUrl(sendBirdMessage, model.retryParams))
        }

        return sendBirdMessage
    }
}
