package com.lornenex.communicator.notification

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.getSenderName
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.util.Foreground
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.toPending
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonElement
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import dagger.Lazy
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class ChatNotificationHandler(
    session: Session,
    application: Application,
    private val chatProviderLazy: Lazy<SendbirdChatProvider>,
    private val drawerManager: DrawerMenuManager,
    private val scheduler: RxScheduler,
    private val foreground: Foreground,
    private val prefs: SharedPrefManager,
    private val analytics: AnalyticsManager,
    private val config: AppConfig
) : NotificationHandler(session) {

    data class Item(
        val channelId: String,
        val title: String,
        val messageId: Long,
        val text: String
    )

    companion object {

        private val logger = AppLogger.get(this)

        // intent extras
        const val CHANNEL_ID_KEY = "CHANNEL_URL"
        const val MESSAGE_ID_KEY = "MESSAGE_ID"
        const val FROM_NOTIFICATION_KEY = "FROM_NOTIFICATION"

        // counter for PendingIntent values
        private val pendingIntentCounter = AtomicInteger(0)

        // notification channels
        const val CHANNEL_ID = "chats"

        const val NOTIFICATION_CHANNEL = CHANNEL_ID

        // notification ID for new chat messages
        const val NOTIFICATION_ID = 13567

        // maximum number of messages to gather per notification; beyond this, rely on inbox style summary
        const val MAX_MESSAGES = 5

        // pending message items, grouped by channel ID
        private val pendingItems = HashMap<String, MutableList<Item>>()

        // get existing pending items for the given channel, and optionally add a new item
        fun pendingItemsForChannel(channelId: String, newItem: Item? = null): MutableList<Item> {
            // A channel with no entry gets a fresh list that is stored below, so a call without a
            // new item still leaves an empty entry for the channel.
            val list = pendingItems[channelId] ?: mutableListOf()
            // Duplicates are not filtered, so the same message ID added twice appears twice.
            newItem?.let { list += it }

            // sort by message ID descending (newest first)
            if (list.size > 1) {
                // Negating compareTo gives descending order. For example, IDs 3, 9, 5 become 9, 5,
                // 3, so take(MAX_MESSAGES) keeps the newest.
                list.sortWith { item1, item2 -> -item1.messageId.compareTo(item2.messageId) }
            }

            pendingItems[channelId] = list
            return list
        }

        // dismiss the notification on the specified channel
        fun dismissNotification(context: Context, channelId: String) {
            // The channel ID is the notification tag, so each channel has its own notification
            // under the shared NOTIFICATION_ID. Cancelling one leaves the others showing.
            NotificationManagerCompat.from(context)
                .cancel(channelId, NOTIFICATION_ID)

            // Dropping the list means the next message on this channel starts a new notification
            // with a count of one.
            pendingItems.remove(channelId)
        }

        // clear all pending items
        fun clearAllPendingItems() = pendingItems.clear()
    }

    private val appContext = application.applicationContext

    override fun onNotification(
        context: Context?,
        notification: BaseNotification?,
        remoteMessage: RemoteMessage?
    ): Boolean {
        // A missing RemoteMessage falls back to an empty Intent, so the Intent overload always
        // runs.
        return onNotification(context, notification, remoteMessage?.toIntent() ?: Intent())
    }

    override fun onNotification(context: Context?, notification: BaseNotification?, intent: Intent): Boolean {
        // Only ChatNotification payloads are claimed; returning false lets the dispatcher try the
        // next handler.
        return when (notification) {
            is ChatNotification -> processNotification(notification)
            else -> false
        }
    }

    private fun postNotification(item: Item) {
        // add the new item
        val items = pendingItemsForChannel(item.channelId, item)

        // we generally want to show at most MAX_MESSAGES messages
        val shownItems = items.take(MAX_MESSAGES)

        // regular style for when there's a single item
        val messageStyle = NotificationCompat.InboxStyle().apply<NotificationCompat.InboxStyle> {
            setBigContentTitle(item.title)
            addLine(item.text)
        }

        // inbox style for multiple items
        val inboxStyle = NotificationCompat.InboxStyle().apply<NotificationCompat.InboxStyle> {
            // The title always comes from the newest posted item, even when earlier lines came
            // from items with other titles.
            setBigContentTitle(item.title)

            // For example, 8 pending items show 5 lines plus a summary counting the 3 not shown.
            if (items.size > MAX_MESSAGES) {
                val summary = appContext.getString(
                    R.string.chat_notifications_num_more,
                    items.size - MAX_MESSAGES
                )
                setSummaryText(summary)
            }

            // add shown items newest last since they are added to the notification in the order provided
            shownItems
                .asReversed()
                .forEach { addLine(it.text) }
        }

        // content text is the single message, or a count of the new messages
        val contentText = if (items.size == 1)
            // Only a single item shows its own text; otherwise the content text reports
            // items.size.
            items.first().text
        else
            appContext.getString(R.string.chat_notifications_new_messages, items.size)

        // use inbox style for multiple items; otherwise use single line style
        val style = if (items.size == 1)
            messageStyle
        else
            inboxStyle

        // intent for when notification is clicked; on starting the application we should load the
        // landing page if it isn't already in the task stack, otherwise just open the chat activity
        val intent = createClickIntent(item.channelId, item.messageId)

        // intent for when notification is dismissed
        val dismissedIntent = DismissedReceiver.dismissedIntent(
            appContext, item.channelId, ChatNotification::class.java.simpleName)

        // notification configuration
        val notification = NotificationCompat
            .Builder(appContext, CHANNEL_ID)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setSmallIcon(R.drawable.ic_stat_chat)
            .setContentTitle(item.title)
            .setContentText(contentText)
            .setContentIntent(intent)
            .setDeleteIntent(dismissedIntent)
            .setStyle(style)
            .setAutoCancel(true)
            .build()

        // post the notification
        NotificationHandler.post(appContext, session, item.channelId, NOTIFICATION_ID, notification)
    }

    // creates the intent for the notification to launch the chat activity
    fun createClickIntent(channelId: String?, messageId: Long?): PendingIntent {
        // if the landing page is already in the task stack, activity should go directly to chat
        val intent =
            if (foreground.isLandingPageInTaskStack) {
                logger.d("dashboard is present, so launch chat activity intent")
                Intent(appContext, ChatSharedActivity::class.java)
            } else {
                logger.d("dashboard is not present, so launch dashboard activity intent")
                // Without the landing page in the stack, drawerManager builds the intent so that
                // the landing page loads along with ChatSharedActivity.
                drawerManager.landingPageIntent(
                    appContext,
                    ChatSharedActivity::class.java
                )
            }

        // set extras for channel/message ID
        intent
            .setPackage(appContext.packageName)
            .putExtra(CHANNEL_ID_KEY, channelId)
            .putExtra(MESSAGE_ID_KEY, messageId)
            .putExtra(FROM_NOTIFICATION_KEY, true)

        // Each call takes a new request code from pendingIntentCounter, so a later notification's
        // PendingIntent does not replace an earlier one that carries different extras.
        val flags = PendingIntent.FLAG_ONE_SHOT;

        // return pending intent for intent
        return intent.toPending(appContext, flags, pendingIntentCounter.getAndIncrement())
    }

    // cancels the notification on the specified channel
    fun dismissNotification(channelId: String) = dismissNotification(appContext, channelId)

    // posts a notification for an unhandled chat message
    fun onUnhandledMessage(channel: GroupChannel, baseMessage: BaseMessage) {
        // admin messages get no notification
        if (baseMessage is AdminMessage) return

        val name = baseMessage.getSenderName()
        val text = MessageModel.messageText(baseMessage)

        val title = appContext.getString(R.string.chat_new_message_in, channel.name)
        // Without a sender name the line is only the text, which is empty if there is no text;
        // otherwise the line is "name: text".
        val detail = if (name.isNullOrEmpty()) text.orEmpty() else "$name: $text"

        // The channel URL is the key, matching the channel_url used for pushed items, so both
        // sources share one pending list per channel.
        val item = Item(
            channel.url,
            title,
            baseMessage.messageId,
            detail
        )

        postNotification(item)
    }

    // parses the chat payload and posts a notification; returns false if it could not be parsed
    fun processNotification(notification: ChatNotification): Boolean {
        // parse the chat data as json
        val json = try {
            // Any failure here is recorded and makes the method return false: a null chatData (via
            // !!), malformed JSON, or a root that is not an object.
            GsonHelper.parseJson(notification.chatData!!, JsonElement::class.java)
                .asJsonObject
        } catch (e: Exception) {
            analytics.recordError(logger.tag, "onNotification error", e)
            null
        }

        // if the json could not be parsed, return false
        if (json == null) return false

        // get channel id
        val channelId = json.getAsJsonObject("channel")
            ?.get("channel_url")?.asString ?: return true

        // get user name
        val name = json.getAsJsonObject("sender")?.get("name")?.asString

        // get message id
        val messageId = json["message_id"]?.asLong ?: return true

        // Reaching this line needs both channel_url and message_id. A payload missing either
        // returns true, so it counts as handled and no other handler sees it, but nothing is
        // posted.
        logger.d("SendBird notification received: channel=$channelId")

        // Record when a push notification is received
        val alertType = notification.notificationType.toString()
        analytics.recordEvent(
            "Notification",
            hashMapOf(
                "notifId" to channelId,
                "notifType" to alertType,
                "notifSound" to "Default Tone",
                "message" to "Received Push Notification"
            )
        )

        val customType = json["custom_type"]?.asString
        val fileType = json.getAsJsonObject("file")?.get("type")?.asString
        val type = json["type"]?.asString

        // get message text and format as a single line: "name: text"
        val text = json["message"]?.asString
        // fileType takes precedence over customType when both are present.
        val message = MessageModel.messageText(type, text, fileType ?: customType)
        // If either the sender name or the message text is empty, push_alert is used, or an empty
        // string when that is also absent.
        val body =
            if (name.isNullOrEmpty() || message.isNullOrEmpty()) (json["push_alert"]?.asString
                ?: "") else "$name: $message"

        // create an item for this message notification
        val item = Item(
            channelId,
            notification.title.orEmpty(),
            messageId,
            body
        )

        // post the message notification
        postNotification(item)
        return true
    }
}
