/*
 * Binds an image file message from another sender: the shared base bind fills in the sender,
 * unread count and avatar, then the thumbnail view gets either an animated GIF or a still image. A
 * message that is not a FileMessage returns null and loads no image.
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

class OtherImageFileMessageHolder(itemView: View, listener: OnMessageItemClickListener?) : OtherMessageHolder(itemView, listener) {

  override fun bind(
      model: MessageModel,
      channel: GroupChannel?,
      isNewDay: Boolean,
      isSameSenderBefore: Boolean,
      isSameSenderAfter: Boolean
  ): BaseMessage? {
    val message = super.bind(model, channel, isNewDay, isSameSenderBefore, isSameSenderAfter)
    return (message as? FileMessage)?.let {
      // GIFs load from the full message URL and are also given the thumbnail URL, while other
      // images load from the thumbnail URL only.
      if (it.isImageGifType()) {
        ImageUtil.loadGifImage(
            thumbnailImage,
            messageUrl(it),
            thumbnailUrl(it)
        )
      } else {
        ImageUtil.loadImage(thumbnailImage, thumbnailUrl(it))
      }
      it
    }
  }

  val thumbnailImage: ImageView = itemView.findViewById(R.id.chat_image_thumbnail)

  init {
    // Clipping the bubble to its outline keeps the thumbnail inside the bubble's shape.
    itemView.findViewById<ViewGroup>(R.id.chat_message_bubble).clipToOutline = true
  }

}
