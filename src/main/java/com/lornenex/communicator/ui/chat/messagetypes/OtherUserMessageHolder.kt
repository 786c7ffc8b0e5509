/*
 * Binds a text message from another sender that can carry a translation. bind writes the original
 * text, runs the shared sender and unread bind, and then calls bindTranslatable. That method lets
 * the helper check its cache and update this holder, fills in the translation text and dims the
 * original while a translation is shown. Without a translation the translation container is hidden
 * and its height collapsed to zero.
 */
package com.lornenex.communicator.ui.chat.messagetypes

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.util.ViewUtil
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

class OtherUserMessageHolder(itemView: View, listener: OnMessageItemClickListener?) :
    OtherMessageHolder(itemView, listener), TranslationViewHolder {

  fun bind(
      model: MessageModel,
      channel: GroupChannel?,
      helper: ListViewTranslationHelper,
      isNewDay: Boolean,
      isSameSenderBefore: Boolean,
      isSameSenderAfter: Boolean
  ): BaseMessage? {
    // The original text is set before the base bind, so it is written even when that bind returns
    // null.
    messageText.text = model.originalString

    val message = super.bind(model, channel, isNewDay, isSameSenderBefore, isSameSenderAfter)
    bindTranslatable(helper, false)
    return message
  }

  override fun bindTranslatable(helper: TranslationHelper, animate: Boolean) {
    helper.checkCache(model)
    helper.updateViewHolder(this, animate)
    attributionView.setBackgroundColor(Color.TRANSPARENT)
    translationText.text = messageModel.getString()

    // Dim the original text while a translation is shown
    val color = messageText.textColors.defaultColor
    // An alpha of 127 is about half of 255, so the original text and its links show at roughly
    // half opacity in the same RGB while translated, and at full opacity otherwise.
    val translationColor = Color.argb(
        if (model.isTranslated) 127 else 255, Color.red(color), Color.green(color),
        Color.blue(color)
    )
    messageText.setTextColor(translationColor)
    messageText.setLinkTextColor(translationColor)

    val laidOutHeight = if (model.isTranslated) {
      ViewGroup.LayoutParams.WRAP_CONTENT
    } else {
      0
    }

    ViewUtil.setVisibility(translationContainer, model.isTranslated)

    // Assigning the params back applies the new height to the view; if there are no params, the
    // height is left as it is.
    translationContainer.layoutParams?.also {
      it.height = laidOutHeight
      translationContainer.layoutParams = it
    }
  }

  /**
   * The translatable model is the same messageModel that the base holder binds.
   */
  override val model: Translatable
    get() = messageModel

  val messageText: TextView = itemView.findViewById(R.id.chat_message_text)

  override val menuAnchor: View = messageText

  override val progressView: View? = itemView.findViewById<ProgressBar>(R.id.progress_bar)?.also {
    ThemeManager.get(it.context).applyTo(it)
  }

  override val attributionView: View = itemView.findViewById(R.id.translation_attribution)

  val translationText: TextView = itemView.findViewById(R.id.cell_text_translation)

  val translationContainer: View = itemView.findViewById(R.id.cell_translation_container)

}
