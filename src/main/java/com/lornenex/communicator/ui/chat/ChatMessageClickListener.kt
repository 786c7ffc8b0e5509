/*
 * Routes taps and long presses on chat message rows to the right action. Admin rows toggle their
 * collapsed state, and every other row is sent by message kind to a retry dialog, the map screen,
 * a media viewer, an external opener or a log line. Long presses on other users' messages start
 * translation. Each handler reads its context, activity, logger, view model or translate helper
 * from the owning fragment. Handlers that need a context or activity return quietly when the
 * fragment has none.
 */
package com.lornenex.communicator.ui.chat

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.baseMessage
import com.lornenex.communicator.domain.chat.safeMessage
import com.lornenex.communicator.domain.chat.getSenderName
import com.lornenex.communicator.domain.chat.isAudioType
import com.lornenex.communicator.domain.chat.isImageType
import com.lornenex.communicator.domain.chat.isLocationType
import com.lornenex.communicator.domain.chat.isTempMessage
import com.lornenex.communicator.domain.chat.isVideoType
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.ui.chat.messagetypes.AdminMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.LocationHelper
import com.lornenex.communicator.ui.chat.messagetypes.MessageViewHolder
import com.lornenex.communicator.ui.chat.messagetypes.OnMessageItemClickListener
import com.lornenex.communicator.ui.chat.messagetypes.OtherUserMessageHolder
import com.lornenex.communicator.ui.core.ImageViewerActivity
import com.lornenex.communicator.ui.core.MediaPlayerActivity
import com.lornenex.communicator.ui.map.MapActivity
import com.lornenex.communicator.util.OpenHelper
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.toGson
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage

import org.joda.time.DateTime

class ChatMessageClickListener(
    val fragment: ChatMessagesFragment
) : OnMessageItemClickListener {
    override fun onClick(holder: MessageViewHolder) {
        // Admin holders are handled before messageModel is read, so they never reach the dispatch
        // below.
        if (holder is AdminMessageHolder) {
            // Toggle collapsed on admin messages whenever they are clicked.
            holder.toggleCollapsed(!holder.isCollapsed())
            return
        }
        val model = holder.messageModel
        val message = model.baseMessage ?: return
        // Branch order matters. Temp messages are offered retry first, even if they are location
        // or file messages. A location message that is a UserMessage is caught before the plain
        // UserMessage branch, which would only log it.
        when {
            message.isTempMessage() ->
                onFailedClick(model)
            message.isLocationType() ->
                onLocationClick(message)
            message is UserMessage ->
                onUserMessageClick(message)
            message is FileMessage ->
                onFileMessageClick(message)
        }
    }

    override fun onLongClick(holder: MessageViewHolder): Boolean {
        if (holder is OtherUserMessageHolder) {
            // Consumes the long press. The callback rebinds the holder with the translatable flag
            // set to true, so the row redraws with the translation state.
            fragment.translateHelper.onLongClick(holder) { _ ->
                holder.bindTranslatable(fragment.translateHelper, true)
            }
            return true
        }
        return false
    }

    fun onFailedClick(model: MessageModel) {
        // Without retry parameters there is nothing to resend, so no dialog is shown. A detached
        // fragment with no context also skips the dialog.
        if (model.retryParams == null) return
        AlertDialog.Builder(fragment.context ?: return, R.style.AppTheme_AlertDialog)
            .setTitle(R.string.not_delivered)
            .setMessage(R.string.chat_retry_sending_message)
            .setPositiveButton(com.lornenex.core.R.string.retry) { _, _ -> fragment.viewModel.retrySendMessage(model) }
            .setNegativeButton(R.string.discard) { _, _ -> fragment.viewModel.discardFailedMessage(model) }
            .setNeutralButton(com.lornenex.core.R.string.cancel, null)
            .create().show()
    }

    fun onFileMessageClick(message: FileMessage) {
        fragment.logger.d("onFileMessageItemClick: ${message.url}")
        val activity = fragment.activity ?: return
        // Video is checked before image and audio. Audio reuses MediaPlayerActivity, passing true
        // as the third argument. Any other file goes to OpenHelper, with the message's type passed
        // as the MIME type.
        when {
            message.isVideoType() ->
                MediaPlayerActivity.Args(message.url, 0)
                    .launch(activity)
            message.isImageType() ->
                ImageViewerActivity.Args(message.url)
                    .launch(activity)
            message.isAudioType() ->
                MediaPlayerActivity.Args(message.url, 0, true)
                    .launch(activity)
            else ->
                OpenHelper.openUri(
                    context = fragment.context, uri = Uri.parse(message.url), mimeType = message.type
                )
        }
    }

    fun onLocationClick(message: BaseMessage) {
        if (message !is UserMessage) return
        fragment.logger.d("onLocationMessageItemClick: ${message.data}")
        // If the data cannot be parsed as a location, nothing is opened.
        val location = LocationHelper.parseLocation(message.data) ?: return
        val activity = fragment.activity ?: return
        // createdAt is read as epoch milliseconds by the Joda DateTime constructor and formatted
        // for display.
        val displayDate =
            DateHelper.getDisplayDate(DateTime(message.createdAt), fragment.requireContext())
        // MapActivity reads these extras by their string keys, and the location travels as a JSON
        // string.
        activity.startActivity(Intent(activity, MapActivity::class.java).apply {
            putExtra("LOCATION", LocationModel.from(location).toGson())
            putExtra("FROM_CHAT", true)
            putExtra("USER_NAME", message.getSenderName())
            putExtra("TIME_SENT_AT", displayDate)
        })
    }

    /**
     * A plain text message has no tap action apart from this debug log.
     */
    fun onUserMessageClick(message: UserMessage) {
        fragment.logger.d("onUserMessageItemClick: ${message.safeMessage}")
    }
}
