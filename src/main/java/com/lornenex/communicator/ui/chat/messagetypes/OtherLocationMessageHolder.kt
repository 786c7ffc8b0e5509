/*
 * Binds a location message from another sender by running the shared base bind and then loading a
 * map image from a URL the caller passes in. Because of the extra mapUrl parameter this bind
 * overloads the base one rather than overriding it, so callers must use this form to get the map.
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

class OtherLocationMessageHolder(itemView: View, listener: OnMessageItemClickListener?) :
    OtherMessageHolder(itemView, listener) {

  fun bind(
      model: MessageModel,
      channel: GroupChannel?,
      isNewDay: Boolean,
      isSameSenderBefore: Boolean,
      isSameSenderAfter: Boolean,
      mapUrl: String
  ): BaseMessage? {
    val message = super.bind(model, channel, isNewDay, isSameSenderBefore, isSameSenderAfter)
    // Only a UserMessage gets the map image; a null or any other message type returns null.
    return (message as? UserMessage)?.let {
      ImageUtil.loadImage(thumbnailImage, mapUrl, true)
      return it
    }
  }

  val thumbnailImage: ImageView = itemView.findViewById(R.id.chat_image_thumbnail)

  init {
    itemView.findViewById<ViewGroup>(R.id.chat_message_bubble).clipToOutline = true
  }

}
