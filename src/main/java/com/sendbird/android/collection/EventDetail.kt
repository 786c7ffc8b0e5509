/*
 * Closed set of reasons a collection changed, used as the detail paired with an event source.
 * Singleton objects mark changes that carry no payload. Data classes keep the affected message,
 * users, metadata or counters in private fields. Because data classes compare by value, two
 * details of the same kind with equal payloads are equal.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

internal sealed class EventDetail {

    object None : EventDetail()

    object ChannelChangelogs : EventDetail()

    object ChannelRefresh : EventDetail()

    object OnChannelChanged : EventDetail()

    object OnChannelMemberCountChanged : EventDetail()

    object OnChannelFrozen : EventDetail()

    object OnChannelUnfrozen : EventDetail()

    object OnChannelHidden : EventDetail()

    object OnChannelDeleted : EventDetail()

    object OnOperatorUpdated : EventDetail()

    object OnTypingStatusUpdated : EventDetail()

    object OnDeliveryStatusUpdated : EventDetail()

    object OnReadStatusUpdated : EventDetail()

    object OnPinnedMessageUpdated : EventDetail()

    /**
     * The message is reachable only through equality and toString, since the field is private.
     */
    data class OnMentionReceived(private val message: BaseMessage) : EventDetail()

    data class OnUserMuted(private val restrictedUser: RestrictedUser) : EventDetail()

    data class OnUserUnmuted(private val user: User) : EventDetail()

    data class OnUserBanned(private val restrictedUser: RestrictedUser) : EventDetail()

    data class OnUserUnbanned(private val user: User) : EventDetail()

    data class OnMetaDataCreated(private val metaDataMap: Map<String, String>) : EventDetail()

    data class OnMetaDataUpdated(private val metaDataMap: Map<String, String>) : EventDetail()

    data class OnMetaDataDeleted(private val keys: List<String>) : EventDetail()

    data class OnMetaCountersCreated(private val metaCounterMap: Map<String, Int>) : EventDetail()

    data class OnMetaCountersUpdated(private val metaCounterMap: Map<String, Int>) : EventDetail()

    data class OnMetaCountersDeleted(private val keys: List<String>) : EventDetail()

    /**
     * The inviter may be null, and invitees is a list, so one event can cover several users.
     */
    data class OnUserReceivedInvitation(
        private val inviter: User?,
        private val invitees: List<User>
    ) : EventDetail()

    /**
     * Unlike a received invitation, a decline names exactly one invitee.
     */
    data class OnUserDeclinedInvitation(
        private val inviter: User?,
        private val invitee: User
    ) : EventDetail()

    /**
     * Joining carries a Member, whereas OnUserLeft carries a plain User.
     */
    data class OnUserJoined(private val user: Member) : EventDetail()

    data class OnUserLeft(private val user: User) : EventDetail()

    object OnCsatSubmitted : EventDetail()

    object OnConversationHandedOff : EventDetail()
}
