/*
 * Feed channel handler that keeps a NotificationCollection's cached notification statuses in sync.
 * Received messages are ignored. A last-read update marks earlier messages read, and a status
 * update replaces the cached copies. Either path notifies the collection only when something
 * changed, using the notification-status event source.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus

internal class NotificationFeedChannelHandler(private val outer: NotificationCollection) : InternalFeedChannelHandler(NotificationBaseChannelHandler(outer)) {
    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}

    override fun onMyLastReadUpdated(channel: BaseChannel, timestamp: Long) {
        if (!outer.isCurrentChannel(channel.url)) return
        Logger.d(">> updateAllNotificationMessageStatusBefore(ts=$timestamp)")
        // takeWhile sees only the leading run of messages created before the timestamp. For
        // example, with creation times 10, 20, 30, 15 and timestamp 25, only 10 and 20 are
        // examined.
        val changedMessages = outer.cachedMessages.takeWhile(MessageBeforeTimestamp(timestamp)).mapNotNull {

            if (it.notificationMessageStatus != NotificationMessageStatus.READ) {
                // Clones are changed instead of the cached objects, so the cache is updated
                // through updateAllIfExist. A null clone is skipped.
                BaseMessage.clone(it)?.apply { notificationMessageStatus = NotificationMessageStatus.READ }
            } else null
        }
        if (changedMessages.isNotEmpty()) {
            outer.cachedMessages.updateAllIfExist(changedMessages)
            outer.notifyMessagesUpdated(CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, changedMessages, true)
        }
    }

    override fun onNotificationMessageStatusUpdated(channel: BaseChannel, messages: List<BaseMessage>) {
        if (!outer.isCurrentChannel(channel.url)) return
        Logger.d(">> updateAllNotificationMessageStatus()")
        val changedMessages = mutableListOf<BaseMessage>()
        messages.forEach {
            // Only messages already present in the cache count as changed.
            if (outer.cachedMessages.updateIfExist(it)) {
                changedMessages.add(it)
            }
        }
        if (changedMessages.isNotEmpty()) {
            outer.notifyMessagesUpdated(CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, changedMessages, true)
        }
    }
}
