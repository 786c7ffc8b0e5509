// Stand-in for the Sendbird Chat SDK's DAO contracts and the plain-SQLite content provider base.
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent

internal interface BaseDao {
    fun clear()
}

internal interface MessageDao : BaseDao {
    fun loadMessages(timestamp: Long, channel: BaseChannel, params: MessageListParams, withUser: Boolean): List<BaseMessage>
    fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int
    fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long>
    fun deleteAllBefore(channelUrlsToOffset: List<Pair<String, Long>>): Int
    fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int
    fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage>
    fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean>
    fun get(timestamp: Long, channelUrl: String, withUser: Boolean): BaseMessage?
    fun loadAllFailedMessages(): ArrayList<BaseMessage>
    fun updateAllNotificationStatusBefore(channelUrl: String, timestamp: Long, messageStatus: NotificationMessageStatus): Boolean
    fun updatePollToMessages(channelUrl: String, polls: List<Poll>)
    fun updatePollUpdateEventToMessage(channelUrl: String, event: PollUpdateEvent)
    fun updatePollVoteEventToMessage(channelUrl: String, event: PollVoteEvent)
    fun upsert(channelUrl: String, message: BaseMessage): Long
    fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean
    fun vacuum()
}

internal abstract class ContentProvider<T>(reader: SQLiteDatabase?, writer: SQLiteDatabase?) {
    val reader: SQLiteDatabase = requireNotNull(reader)
    val writer: SQLiteDatabase = requireNotNull(writer)

    fun delete(tableName: String, selection: String?, selectionArgs: Array<String>?): Int =
        writer.delete(tableName, selection, selectionArgs)

    fun insertOrThrow(tableName: String, contentValues: ContentValues): Long =
        writer.insertOrThrow(tableName, null, contentValues)

    fun query(tableName: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?): Cursor =
        reader.query(tableName, columns, selection, selectionArgs, null, null, null)

    fun update(tableName: String, contentValues: ContentValues, selection: String?, selectionArgs: Array<String>?): Long =
        writer.updateWithOnConflict(tableName, contentValues, selection, selectionArgs, SQLiteDatabase.CONFLICT_IGNORE).toLong()
}
