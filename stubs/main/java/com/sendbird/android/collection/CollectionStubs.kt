// Stand-in for the Sendbird Chat SDK's message collection base: cached messages, lifecycle and handler notification.
package com.sendbird.android.collection

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.constant.InternalCollectionLifecycle
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.stub.ChatEngine
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.user.MutedState

internal interface Traceable

internal enum class CollectionEventSource(private val fromEvent: Boolean) {
    CHANNEL_CHANGELOG(false),
    MESSAGE_FILL(false),
    LOCAL_MESSAGE_PENDING_CREATED(false),
    EVENT_MESSAGE_SENT(true),
    EVENT_REACTION_UPDATED(true),
    EVENT_THREAD_INFO_UPDATED(true),
    EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED(true);

    fun isFromEvent() = fromEvent
}

internal enum class UpdateAction { ADD, UPDATE, DELETE, NONE }

internal class GroupChannelContext(collectionEventSource: CollectionEventSource, eventDetail: EventDetail) :
    BaseChannelContext(collectionEventSource, eventDetail)

internal class MessageContext(collectionEventSource: CollectionEventSource, val messagesSendingStatus: SendingStatus) :
    BaseMessageContext(collectionEventSource)

internal class MessageCacheUpsertResults(val collectionEventSource: CollectionEventSource, val upserted: List<BaseMessage>)

/** Messages of one collection, ordered by creation time. */
internal class MessageCache {
    private val messages = ArrayList<BaseMessage>()

    operator fun get(messageId: Long): BaseMessage? = synchronized(messages) { messages.firstOrNull { it.messageId == messageId } }

    val oldestMessage: BaseMessage? get() = synchronized(messages) { messages.firstOrNull() }

    fun addAll(list: List<BaseMessage>) = synchronized(messages) {
        list.forEach { m -> messages.removeAll { it.messageId == m.messageId && (m.messageId > 0 || it.requestId == m.requestId) } }
        messages.addAll(list)
        messages.sortBy { it.createdAt }
    }

    fun removeAll(list: List<BaseMessage>) = synchronized(messages) { messages.removeAll(list.toSet()) }

    fun takeWhile(predicate: (BaseMessage) -> Boolean): List<BaseMessage> = synchronized(messages) { messages.takeWhile(predicate) }

    fun updateIfExist(message: BaseMessage): Boolean = synchronized(messages) {
        val i = messages.indexOfFirst { it.messageId == message.messageId }
        if (i >= 0) messages[i] = message
        i >= 0
    }

    fun updateAllIfExist(list: List<BaseMessage>) = list.forEach { updateIfExist(it) }
}

/** Keeps a channel's messages in sync with the chat engine and reports changes to [handler]. */
internal abstract class BaseMessageCollection<C : BaseChannel> {
    lateinit var context: SendbirdContext
    lateinit var channelManager: ChannelManager
    protected var _channel: BaseChannel? = null
    var handler: BaseMessageCollectionHandler? = null
    val cachedMessages = MessageCache()

    @Volatile
    var internalCollectionLifecycle = InternalCollectionLifecycle.CREATED
    var lastSyncedToken: String? = null
        private set
    val className: String get() = javaClass.simpleName
    val isLive: Boolean get() = internalCollectionLifecycle == InternalCollectionLifecycle.INITIALIZED

    fun setLastSyncedToken(token: String? = null) {
        lastSyncedToken = token
    }

    fun isCurrentChannel(url: String) = _channel?.url == url

    fun isLocalSource(source: CollectionEventSource) = !source.isFromEvent()

    abstract fun refreshChannelByApiBlocking(): BaseChannel

    open fun unregisterEventHandler() {
        internalCollectionLifecycle = InternalCollectionLifecycle.DISPOSED
    }

    private fun notify(block: (BaseMessageCollectionHandler) -> Unit) {
        handler?.let { runOnThreadOption(block, it) }
    }

    fun notifyMessagesAdded(source: CollectionEventSource, messages: List<BaseMessage>, isNextOrInitialized: Boolean) {
        val channel = _channel ?: return
        if (messages.isEmpty()) return
        cachedMessages.addAll(messages)
        notify(MessagesAddedDispatcher(channel, source, messages))
    }

    fun notifyMessagesUpdated(source: CollectionEventSource, messages: List<BaseMessage>, isNextOrInitialized: Boolean) {
        val channel = _channel ?: return
        onMessagesUpdated(channel, source, messages)
    }

    fun onMessagesUpdated(channel: BaseChannel, source: CollectionEventSource, messages: List<BaseMessage>) {
        if (messages.isEmpty()) return
        cachedMessages.updateAllIfExist(messages)
        notify(MessagesUpdatedDispatcher(channel, source, messages))
    }

    fun notifyMessagesDeleted(source: CollectionEventSource, messages: List<BaseMessage>) {
        val channel = _channel ?: return
        if (messages.isEmpty()) return
        cachedMessages.removeAll(messages)
        notify(MessagesDeletedDispatcher(channel, source, messages))
    }

    fun notifyChannelUpdated(source: CollectionEventSource, eventDetail: EventDetail) {
        val channel = _channel ?: return
        notify(ChannelUpdatedDispatcher(channel, source, eventDetail))
    }

    fun notifyChannelDeleted(source: CollectionEventSource, eventDetail: EventDetail, channelUrl: String) {
        internalCollectionLifecycle = InternalCollectionLifecycle.DISPOSED
        notify(ChannelDeletedDispatcher(source, eventDetail, channelUrl))
    }

    fun notifyHugeGapDetected() = notify { it.onHugeGapDetected() }

    fun refreshChannelBlocking(source: CollectionEventSource, eventDetail: EventDetail) {
        try {
            _channel = refreshChannelByApiBlocking()
            notifyChannelUpdated(source, eventDetail)
        } catch (e: SendbirdException) {
            Logger.w(e)
            if (e.code == 400201 || e.code == 400108) _channel?.url?.let { notifyChannelDeleted(source, eventDetail, it) }
        }
    }

    /** Applies the engine's messages newer than the cache: new ones are added, edited ones updated. */
    fun requestChangeLogs() {
        // The changes come from ChatEngine's full message list, filtered by creation time against
        // the oldest cached message. lastSyncedToken is never read or advanced, unlike the SDK,
        // which pages message change logs from the server by token.
        val channel = _channel ?: return
        val since = cachedMessages.oldestMessage?.createdAt ?: return
        val fresh = ChatEngine.messagesJson(channel.url, Int.MAX_VALUE).mapNotNull { BaseMessage.create(it) }.filter { it.createdAt >= since }
        val (known, added) = fresh.partition { cachedMessages[it.messageId] != null }
        notifyMessagesAdded(CollectionEventSource.CHANNEL_CHANGELOG, added, true)
        notifyMessagesUpdated(CollectionEventSource.CHANNEL_CHANGELOG, known.filter { it.updatedAt > 0 }, true)
    }

    fun internalCheckHugeGapAndFillGap() {
        val channel = _channel ?: return
        val newest = cachedMessages.takeWhile { true }.lastOrNull()?.createdAt ?: return
        val missing = ChatEngine.messagesJson(channel.url, Int.MAX_VALUE).count { it.get("created_at").asLong > newest }
        if (missing > 100) notifyHugeGapDetected() else if (missing > 0) requestChangeLogs()
    }

    fun checkMutedInfo(state: MutedState) {
        (_channel as? GroupChannel)?.let { if (it.myMutedState != state) notifyChannelUpdated(CollectionEventSource.CHANNEL_CHANGELOG, EventDetail.ChannelRefresh) }
    }

    fun onEitherResult(either: Either<*, *>) {
        if (either is Either.Right) Logger.w(either.value as? Throwable) else requestChangeLogs()
    }
}

internal class MessageCollection : BaseMessageCollection<GroupChannel>() {
    override fun refreshChannelByApiBlocking(): BaseChannel =
        channelManager.getChannelBlocking(com.sendbird.android.channel.ChannelType.GROUP, true, _channel!!.url)
}

/** Removes cached notification messages older than the channel's message offset. */
internal class MessageOffsetTimestampChangedHandler(private val outer: NotificationCollection) : (GroupChannel) -> Unit {
    override fun invoke(channel: GroupChannel) {
        val removed = outer.cachedMessages.takeWhile(MessageBeforeTimestamp(channel.messageOffsetTimestamp))
        outer.notifyMessagesDeleted(CollectionEventSource.CHANNEL_CHANGELOG, removed)
    }
}
