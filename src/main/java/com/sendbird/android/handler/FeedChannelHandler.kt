/*
 * Callback base for feed channels: subclasses may override onReadStatusUpdated, which receives a
 * FeedChannel. The fifteen BaseChannelHandler events below are closed off as empty final
 * overrides.
 */
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

/**
 * This is an abstract class which is a callback for receiving events about feed channels.
 */
@JvmSuppressWildcards
public abstract class FeedChannelHandler : BaseChannelHandler() {

    /**
     * Invoked when the read status is updated
     */
    public open fun onReadStatusUpdated(channel: FeedChannel) {}

    // Channel events that feed channel handlers ignore and cannot override.
    public final override fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    /**
     * Unban, mute and unmute take the base channel type like every override here. The body
     * discards the event.
     */
    public final override fun onUserUnbanned(channel: BaseChannel, user: User) {}
    public final override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    public final override fun onUserUnmuted(channel: BaseChannel, user: User) {}
    /**
     * Metadata and meta-counter changes, whether created, updated or deleted, receive their maps
     * or key lists and drop them. A subclass has no way to observe these events through this
     * class.
     */
    public final override fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    public final override fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    public final override fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}
    public final override fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    public final override fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    public final override fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}
    /**
     * Freeze, unfreeze and operator changes are also swallowed without effect.
     */
    public final override fun onChannelFrozen(channel: BaseChannel) {}
    public final override fun onChannelUnfrozen(channel: BaseChannel) {}
    public final override fun onOperatorUpdated(channel: BaseChannel) {}
    /**
     * Because these methods are final, a Kotlin or Java subclass that declares the same signature
     * fails to compile.
     */
    public final override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
    public final override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
}
