// Stand-in for the Sendbird Chat SDK's channel manager: an in-memory channel and message cache with internal handlers.
package com.sendbird.android.internal.channel

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.internal.caching.DataSourceUpsertMode
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.poll.PollVoteEvent
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.poll.PollManager
import com.sendbird.android.internal.stub.ChatEngine
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.Poll
import java.util.concurrent.ConcurrentHashMap

internal fun lastSyncedToken(order: GroupChannelListQueryOrder): String = when (order) {
    GroupChannelListQueryOrder.CHRONOLOGICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2"
    GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL,
    GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2"
    GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2"
}

internal abstract class InternalGroupChannelHandler : GroupChannelHandler(), BaseInternalChannelHandler {
    override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {}
    override fun onCSATSubmitted(channel: BaseChannel) {}
    override fun onConversationHandedOff(channel: BaseChannel) {}
    override fun onFeedbackUpdated(message: BaseMessage) {}
    override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {}
    override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {}
    override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {}
    override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {}
}

/** Channels and their messages kept in memory, by channel URL. */
internal class ChannelCacheManager(private val manager: ChannelManager) {
    private val channels = ConcurrentHashMap<String, BaseChannel>()
    private val messages = ConcurrentHashMap<String, MutableMap<String, BaseMessage>>()

    fun getChannelFromCache(url: String): BaseChannel? = channels[url]

    fun put(channel: BaseChannel) {
        channels[channel.url] = channel
    }

    fun createOrUpdateChannels(type: ChannelType, channelsJson: List<JsonObject>): List<JsonObject> =
        channelsJson.onEach { it.addProperty("channel_type", type.value) }

    fun deleteChannels(urls: List<String>, notify: Boolean) {
        urls.forEach {
            channels.remove(it)
            messages.remove(it)
            // This stub reports every deleted URL as a group channel. The SDK reports each channel
            // with its own type.
            if (notify) manager.broadcast({ onChannelDeleted(it, ChannelType.GROUP) }, false)
        }
    }

    fun messages(url: String): List<BaseMessage> = messages[url]?.values?.sortedBy { it.createdAt }.orEmpty()

    fun upsertMessagesAndNotify(channel: BaseChannel, list: List<BaseMessage>) {
        val map = messages.getOrPut(channel.url) { ConcurrentHashMap() }
        list.forEach { map[it.key()] = it }
        manager.broadcast({ onChannelChanged(channel) }, true)
    }

    fun deleteMessagesByIds(url: String, ids: List<Long>) {
        messages[url]?.values?.removeIf { it.messageId in ids }
    }

    fun updateMessagesWithPolls(url: String, polls: List<Poll>) {
        messages[url]?.values?.forEach { m -> polls.firstOrNull { it.messageId == m.messageId }?.let { m.applyPoll(it) } }
    }

    private fun BaseMessage.key() = if (messageId > 0) messageId.toString() else requestId
}

internal class ChannelManager(val context: SendbirdContext) {
    val channelCacheManager = ChannelCacheManager(this)
    val pollManager = PollManager()
    val requestQueue get() = context.requestQueue
    private val handlers = ConcurrentHashMap<String, Pair<BaseChannelHandler, Boolean>>()

    fun subscribe(id: String, handler: BaseChannelHandler, isInternal: Boolean) {
        handlers[id] = handler to isInternal
    }

    fun unsubscribe(id: String?, isInternal: Boolean) {
        if (id != null && handlers[id]?.second == isInternal) handlers.remove(id)
    }

    fun broadcast(block: BaseChannelHandler.() -> Unit, includeInternal: Boolean) =
        handlers.values.filter { includeInternal || !it.second }.forEach { it.first.block() }

    fun upsertChannel(channel: BaseChannel) = channelCacheManager.put(channel)

    /**
     * The mode argument is ignored in this stub, so every parsed channel goes into the in-memory
     * map. The SDK uses the mode to decide whether its local cache is written as well.
     */
    fun upsertChannels(channelsJson: List<JsonObject>, mode: DataSourceUpsertMode): List<BaseChannel> =
        channelsJson.mapNotNull { BaseChannel.createInstanceFromJson(it) }.onEach { upsertChannel(it) }

    fun upsertChannelsFromJson(channelsJson: List<JsonObject>, mode: DataSourceUpsertMode): List<String> =
        upsertChannels(channelsJson, mode).map { it.url }

    /**
     * In this stub the channel is read from the in-process ChatEngine, and isInternal is ignored.
     * The SDK instead requests the channel from the Sendbird server.
     */
    fun getChannelBlocking(type: ChannelType, isInternal: Boolean, url: String): BaseChannel {
        val json = ChatEngine.channelJson(url, context.currentUserId) ?: throw SendbirdException("Channel not found.", 400201)
        json.addProperty("channel_type", type.value)
        return BaseChannel.createInstanceFromJson(json)?.also { upsertChannel(it) }
            ?: throw SendbirdException("Unknown channel type: ${type.value}", 800130)
    }
}
