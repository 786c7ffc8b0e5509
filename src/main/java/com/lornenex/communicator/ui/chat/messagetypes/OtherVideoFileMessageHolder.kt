/*
 * Binds a video file message from another sender: after the shared base bind, a still thumbnail
 * image loads into the image view. A message that is not a FileMessage returns null and loads
 * nothing.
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
import com.sendbird.android.message.FileMessage

class OtherVideoFileMessageHolder(itemView: View, listener: OnMessageItemClickListener?) :
    OtherMessageHolder(itemView, listener) {

  override fun bind(
      model: MessageModel,
      channel: GroupChannel?,
      isNewDay: Boolean,
      isSameSenderBefore: Boolean,
      isSameSenderAfter: Boolean
  ): BaseMessage? {
    val message = super.bind(model, channel, isNewDay, isSameSenderBefore, isSameSenderAfter)
    return (message as? FileMessage)?.let {
      // Only the thumbnail URL is loaded here, not the video itself.
      ImageUtil.loadImage(thumbnailImage, thumbnailUrl(it))
      it
    }
  }

  val thumbnailImage: ImageView = itemView.findViewById(R.id.chat_image_thumbnail)

  init {
    // Clipping the bubble to its outline keeps the thumbnail inside the bubble's shape.
    itemView.findViewById<ViewGroup>(R.id.chat_message_bubble).clipToOutline = true
  }

}
