// Stand-in for the Sendbird Chat SDK's handler interfaces.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

interface InitResultHandler {
    fun onInitSucceed()
    fun onInitFailed(e: SendbirdException)
    fun onMigrationStarted()
}

fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}

fun interface DisconnectHandler {
    fun onDisconnected()
}

interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}

fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}

fun interface CountHandler {
    fun onResult(count: Int, e: SendbirdException?)
}

fun interface GroupChannelCallbackHandler {
    fun onResult(channel: GroupChannel?, e: SendbirdException?)
}

fun interface GroupChannelListQueryResultHandler {
    fun onResult(channels: List<GroupChannel>?, e: SendbirdException?)
}

fun interface GroupChannelChangeLogsHandler {
    fun onResult(
        updatedChannels: List<GroupChannel>,
        deletedChannelUrls: List<String>,
        hasMore: Boolean,
        token: String?,
        e: SendbirdException?
    )
}

fun interface MetaDataHandler {
    fun onResult(metaDataMap: Map<String, String>?, e: SendbirdException?)
}

fun interface BaseMessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

fun interface UserMessageHandler {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}

fun interface FileMessageHandler {
    fun onResult(message: FileMessage?, e: SendbirdException?)
}

fun interface MembersHandler {
    fun onResult(members: List<Member>?, e: SendbirdException?)
}

fun interface PushTokenWithStatusHandler {
    fun onRegistered(status: PushTokenRegistrationStatus, e: SendbirdException?)
}

/**
 * Unlike the SDK's BaseChannelHandler, this stub declares no onMessageUpdated, onMessageDeleted or
 * onMentionReceived callbacks, so overrides of those do not compile against it.
 */
abstract class BaseChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onChannelChanged(channel: BaseChannel) {}
    open fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {}
    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnbanned(channel: BaseChannel, user: User) {}
    open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnmuted(channel: BaseChannel, user: User) {}
    open fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onOperatorUpdated(channel: BaseChannel) {}
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
    open fun onMyLastReadUpdated(channel: BaseChannel, ts: Long) {}
    open fun onNotificationMessageStatusUpdated(channel: BaseChannel, messages: List<BaseMessage>) {}
}

abstract class GroupChannelHandler : BaseChannelHandler() {
    open fun onChannelHidden(channel: GroupChannel) {}
    open fun onReadStatusUpdated(channel: GroupChannel) {}
    open fun onTypingStatusUpdated(channel: GroupChannel) {}
    open fun onUserJoined(channel: GroupChannel, user: User) {}
    open fun onUserLeft(channel: GroupChannel, user: User) {}
}

internal interface MessageCollectionHandler : BaseMessageCollectionHandler

internal interface NotificationCollectionHandler : BaseMessageCollectionHandler

internal interface MessageCollectionInitHandler {
    fun onCacheResult(e: SendbirdException? = null)
    fun onApiResult(e: SendbirdException? = null)
}

internal fun interface RemoveFailedMessagesHandler {
    fun onResult()
}
