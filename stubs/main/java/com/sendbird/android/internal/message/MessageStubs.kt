// Stand-in for the Sendbird Chat SDK's message sync range, message type and file-message callback names.
package com.sendbird.android.internal.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

/** The time range [oldestTs, latestTs] of a channel's messages that are synced into the cache. */
internal class MessageChunk(oldestTs: Long, latestTs: Long, var prevSyncDone: Boolean = false) {
    var oldestTs = oldestTs
        private set
    var latestTs = latestTs
        private set

    constructor(other: MessageChunk) : this(other.oldestTs, other.latestTs, other.prevSyncDone)

    fun contains(ts: Long) = ts in oldestTs..latestTs

    fun isOlderThan(other: MessageChunk) = latestTs < other.latestTs

    /** Joins [other] into this chunk when the two ranges touch; returns whether they did. */
    fun merge(other: MessageChunk?): Boolean {
        if (other == null || other.latestTs < oldestTs || other.oldestTs > latestTs) return false
        if (other.oldestTs < oldestTs) prevSyncDone = other.prevSyncDone
        oldestTs = minOf(oldestTs, other.oldestTs)
        latestTs = maxOf(latestTs, other.latestTs)
        return true
    }

    override fun equals(other: Any?) = other is MessageChunk && other.oldestTs == oldestTs && other.latestTs == latestTs

    override fun hashCode() = (oldestTs * 31 + latestTs).hashCode()

    override fun toString() = "MessageChunk(oldestTs=$oldestTs, latestTs=$latestTs, prevSyncDone=$prevSyncDone)"
}

internal enum class MessageType(val value: String) { USER_MESSAGE("MESG"), FILE_MESSAGE("FILE"), ADMIN_MESSAGE("ADMM") }

internal object MessageRepository {
    fun interface MessageChangeLogsHandler {
        fun onResult(either: Either<*, *>)
    }
}

internal object MessageSyncManagerImpl {
    const val messageSyncFetchLimit = 100
}

internal typealias FileMessagePreSendMessageCallback = (BaseChannel, BaseMessage, Boolean, Any?) -> Unit
internal typealias OnFileMessageSentFunction = (BaseChannel, BaseMessage, Boolean, Any?) -> Unit
internal typealias FileMessageUploadCompleteCallback = (BaseChannel, BaseMessage, SendbirdException, Any?) -> Unit
internal typealias OnFileMessageTransmitProgressFunction = (BaseChannel, BaseMessage, SendbirdException, Any?) -> Unit
