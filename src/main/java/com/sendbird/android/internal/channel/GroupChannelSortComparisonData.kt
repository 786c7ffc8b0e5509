/*
 * Holds a snapshot of the group channel fields used for sort comparisons: database row id,
 * creation time, last message, name and URL. from() copies them out of a GroupChannel, and
 * equality and hashing cover all five fields.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

internal class GroupChannelSortComparisonData(
    val dbRowId: Long?,
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    private val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChannelSortComparisonData) return false

        if (dbRowId != other.dbRowId) return false
        if (createdAt != other.createdAt) return false
        if (lastMessage != other.lastMessage) return false
        if (name != other.name) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // A null dbRowId or lastMessage hashes to 0 through Kotlin's nullable hashCode.
        var result = dbRowId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + lastMessage.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    /**
     * Prints only a summary of the last message and leaves out dbRowId.
     */
    override fun toString(): String {
        return "GroupChannelSortData(" +
            "createdAt=$createdAt, lastMessage=${lastMessage?.summarizedToString()}, name='$name', url='$url'" +
            ")"
    }

    companion object {
        /**
         * Values are read at call time, so later changes to the channel don't alter the snapshot,
         * though lastMessage still refers to the same message object.
         */
        fun from(channel: GroupChannel): GroupChannelSortComparisonData {
            return channel.run {
                GroupChannelSortComparisonData(
                    _dbRowId, createdAt, lastMessage, name, url
                )
            }
        }
    }
}
