/*
 * Stores group and feed channels in the encrypted SQLCipher table sendbird_channel_table. Each row
 * holds a serialized copy of the channel plus flat columns used for filtering. Writes use the
 * inherited writer handle and reads use the reader handle, and work over several rows is wrapped
 * in cipherTransaction so the batch commits together. upsert flattens a channel into ContentValues
 * and falls back to an update by channel_url when the insert throws. cursorToEntity rebuilds a
 * channel from a row and restores its synced message range and row id, while resetLastMessage and
 * loadChannelUrls inline escaped custom types into single raw SQL statements.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.SQLException
import android.util.Log

import com.newrelic.agent.android.instrumentation.Instrumented
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

import kotlin.reflect.KClass

import net.zetetic.database.sqlcipher.SQLiteDatabase

@Instrumented
internal class SqlcipherBaseChannelDaoImpl(db: SQLiteDatabase, db2: SQLiteDatabase) :
    SqlcipherContentProvider<BaseChannel>(db, db2),
    BaseChannelDao {

    /**
     * Every query and write in this class, and the channel loader that reuses this DAO's reader,
     * targets this one table.
     */
    private val tableName: String = "sendbird_channel_table"

    override fun clear() {
        // Null selection and arguments delete every row, with no explicit transaction around it.
        delete(tableName, null, null)
    }

    /**
     * Deletes one channel_url at a time inside a single writer transaction and returns the summed
     * affected-row counts. An empty key list returns 0 without opening a transaction. A duplicate
     * key adds 0 the second time because its row is already gone.
     */
    override fun deleteAll(keys: ArrayList<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${keys.size}")
        if (keys.isEmpty()) {
            return 0
        }

        return writer.cipherTransaction {
            var count = 0
            keys.forEach { key ->
                Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$key}")
                val result = delete(tableName, "channel_url = ?", arrayOf(key))
                count += result
            }
            count
        }
    }

    /**
     * Reads every row and keeps only the rows that cursorToEntity can rebuild, so a row whose
     * serialized data does not deserialize is dropped instead of failing the call.
     */
    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")

        return reader.cipherTransaction {
            val cursor = query(tableName, DbSet.CHANNEL_COLUMNS_SERIALIZE, null, null)
            // A null cursor counts as zero rows and yields an empty list.
            when (cursor?.count ?: 0) {
                0 -> {
                    cursor?.close()
                    emptyList()
                }

                else -> {
                    val list = mutableListOf<BaseChannel>()
                    cursor?.use {
                        // Positions the cursor on the first row, then walks forward until it
                        // passes the last one.
                        if (it.isAfterLast.not()) {
                            it.moveToFirst()
                        }
                        while (it.isAfterLast.not()) {
                            cursorToEntity(it)?.let { channel -> list.add(channel) }
                            it.moveToNext()
                        }
                    }
                    list
                }
            }
        }
    }

    /**
     * Returns the first matching row as a channel. The result is null when the cursor is null, has
     * no rows, or holds a row that cannot be deserialized.
     */
    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")

        return query(tableName, DbSet.CHANNEL_COLUMNS_SERIALIZE, "channel_url = ?", arrayOf(channelUrl))?.use {
            when {
                it.moveToFirst() -> {
                    cursorToEntity(it)
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Counts the matching rows without reading any column values; a null cursor is treated as no
     * channel.
     */
    override fun hasChannel(channelUrl: String): Boolean {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::hasChannel(), channelUrl=$channelUrl")
        return query(
            tableName,
            null,
            "channel_url = ?",
            arrayOf(channelUrl)
        )?.use { it.count > 0 } ?: false
    }

    /**
     * Returns (channel_url, custom_type) pairs for the given custom types, and "global" acts as a
     * wildcard that drops the WHERE clause. For example, ["a","b"] gives WHERE custom_type IN
     * ('a', 'b'), while ["a","global"] reads the whole table.
     */
    override fun loadChannelUrls(customTypes: List<String>): List<Pair<String, String>> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::loadChannelUrls(), customTypes=$customTypes")
        if (customTypes.isEmpty()) {
            return emptyList()
        }

        return reader.cipherTransaction {
            val list = mutableListOf<Pair<String, String>>()
            val includesGlobal = customTypes.contains("global")
            val customTypesExceptGlobal = customTypes.toMutableList().also { it.remove("global") }
            val queryStr = buildString {
                append("SELECT channel_url, custom_type FROM $tableName ")
                if (!includesGlobal && customTypesExceptGlobal.isNotEmpty()) {
                    append("WHERE custom_type IN (")
                    // sqlEscapeString wraps each value in single quotes and doubles any quote
                    // inside it, so the types can be inlined into the raw SQL.
                    append(customTypesExceptGlobal.joinToString(", ") { DatabaseUtils.sqlEscapeString(it) })
                    append(");")
                }
            }
            reader.rawQuery(queryStr, null).use {
                while (it.moveToNext()) {
                    // Column 0 is channel_url and column 1 is custom_type, following the SELECT
                    // order.
                    list.add(it.getString(0) to it.getString(1))
                }
            }
            list
        }
    }

    /**
     * Clears the last message of channels whose last_message_ts is at or before the purge offset
     * for their custom type, or the "global" offset. For those rows, last_message_ts falls back to
     * created_at.
     */
    override fun resetLastMessage(messagePurgeOffset: LinkedHashMap<String, Long>) {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::resetLastMessage(), messagePurgeOffset=$messagePurgeOffset")
        if (messagePurgeOffset.isEmpty()) {
            return
        }

        // The CASE lists the per-type WHEN clauses before the global one, and the first match
        // wins. A row of type a with last_message_ts 80, offset a=70 and global=100 fails its own
        // rule but is still reset by the global one. Both CASE expressions read the row's values
        // from before the update, so clearing has_last_message does not change the second CASE.
        writer.cipherTransaction {
            val includesGlobal = messagePurgeOffset.containsKey("global")
            val customTypesExceptGlobal = messagePurgeOffset.keys.toMutableList().also { it.remove("global") }
            val queryStr = buildString {
                append("UPDATE $tableName SET has_last_message = CASE ")
                customTypesExceptGlobal.forEach { customType ->
                    messagePurgeOffset[customType]?.run {
                        // The offset is inlined as a plain number. For {"a": 100} the statement
                        // reads: SET has_last_message = CASE WHEN custom_type = 'a' AND
                        // last_message_ts <= 100 THEN 0 ELSE has_last_message END, and so on.
                        append("WHEN custom_type = ${DatabaseUtils.sqlEscapeString(customType)} AND last_message_ts <= $this THEN 0 ")
                    }
                }
                messagePurgeOffset["global"]?.run {
                    append("WHEN last_message_ts <= $this THEN 0 ")
                }
                append("ELSE has_last_message END, last_message_ts = CASE ")
                customTypesExceptGlobal.forEach { customType ->
                    messagePurgeOffset[customType]?.run {
                        // created_at holds milliseconds, as last_message_ts does.
                        append("WHEN custom_type = ${DatabaseUtils.sqlEscapeString(customType)} AND last_message_ts <= $this THEN created_at ")
                    }
                }
                messagePurgeOffset["global"]?.run {
                    append("WHEN last_message_ts <= $this THEN created_at ")
                }
                // Only rows that still have a last message are touched. Without a global offset
                // the update is also limited to the listed types, and that list is non-empty
                // because the map is non-empty and lacks "global".
                append("ELSE last_message_ts END WHERE has_last_message = 1 ")
                if (!includesGlobal) {
                    append("AND custom_type IN (")
                    append(customTypesExceptGlobal.joinToString(", ") { DatabaseUtils.sqlEscapeString(it) })
                    append(");")
                }
            }
            writer.execSQL(queryStr)
        }
    }

    /**
     * Open channels are not cached and yield 0. Any other channel is flattened into cv and
     * inserted. If the insert raises SQLException, for example because the row already exists, the
     * same values update the row with the matching channel_url, and the entity's earlier _dbRowId,
     * or 0, is returned.
     */
    override fun upsert(entity: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${entity.url}")

        // OpenChannel
        if (entity is OpenChannel) {
            return 0L
        }

        val cv = ContentValues()

        // The filter columns are written inside eitherGroupOrFeed, while serialized_data and
        // channel_type are written for every channel that reaches this builder.
        fun BaseChannel.toTableRow() {
            eitherGroupOrFeed { groupChannel ->
                cv.put("channel_url", groupChannel.url)
                cv.put("channel_name", groupChannel.name)
                cv.put("custom_type", groupChannel.customType)
                cv.put("created_at", groupChannel.createdAt)
                cv.put("member_state", groupChannel.myMemberState.value)
                cv.put("is_frozen", groupChannel.isFrozen)
                cv.put("is_super", groupChannel.isSuper)
                cv.put("is_broadcast", groupChannel.isBroadcast)
                cv.put("is_exclusive", groupChannel.isExclusive)
                cv.put("is_public", groupChannel.isPublic)
                // has_last_message is the column that resetLastMessage clears and that the
                // loader's includeEmpty filter reads.
                cv.put("has_last_message", groupChannel.lastMessage != null)
            }
            cv.put("serialized_data", serialize())
            cv.put("channel_type", channelType.value)
        }

        fun BaseMessage.toTableRow() {
            cv.put("channel_url", channelUrl)
            cv.put("channel_type", channelType.value)
            cv.put("message_id", messageId)

            cv.put("request_id", requestId)
            cv.put("created_at", createdAt)
            cv.put("updated_at", updatedAt)
            cv.put("sending_status", sendingStatus.value)
            cv.put("notification_message_status", notificationMessageStatus.value)
            cv.put("custom_type", customType)

            val senderUserId = _sender?.userId.orEmpty()
            cv.put("sender_user_id", senderUserId)

            val messageType = when (this) {
                is UserMessage -> MessageTypeFilter.USER.value
                is BaseFileMessage -> MessageTypeFilter.FILE.value
                is AdminMessage -> MessageTypeFilter.ADMIN.value
                else -> ""
            }
            cv.put("message_type", messageType)

            cv.put("parent_message_id", parentMessageId)

            cv.put("is_reply_to_channel", isReplyToChannel)
            cv.put("poll_id", poll?.id ?: 0)

            cv.put("serialized_data", serialize())
            cv.put("auto_resend_registered", isAutoResendRegistered)
        }

        fun User.toTableRow() {
            cv.put("user_id", userId)
            cv.put("user_nickname", nickname)
            cv.put("user_plain_profile_url", plainProfileImageUrl)
            cv.put("user_require_auth", requireAuth)
            cv.put("user_updated_at", 0L)
            cv.put("user_hash", _dbHash)

            cv.put("serialized_data", serialize())
        }

        // The row layout is picked by entity class, shared with the message and user tables.
        val entityClass: KClass<*> = BaseChannel::class
        // entityClass is BaseChannel::class, so the first branch runs and the channel builder
        // fills cv.
        when (entityClass) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> entity.toTableRow()
            UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class ->
                (entity as BaseMessage).toTableRow()
            User::class, Sender::class, Member::class, RestrictedUser::class -> (entity as User).toTableRow()
        }

        val result = try {
            // A successful insert stores the new row id on the entity, so cursorToEntity and
            // rowid-based pagination can match it later.
            insertOrThrow(tableName, cv).also { entity._dbRowId = it }
        } catch (e: SQLException) {
            // The update's affected-row count is discarded, and the result falls back to the row
            // id already stored on the entity.
            update(tableName, cv, "channel_url = ?", arrayOf(entity.url))
            entity._dbRowId ?: 0L
        }

        return result
    }

    /**
     * Upserts each channel inside one writer transaction and returns true. An empty list returns
     * false without touching the database. The channels are iterated from a copy made by toList
     * rather than from the passed ArrayList.
     */
    override fun upsertAll(entities: ArrayList<BaseChannel>): Boolean {
        if (entities.isEmpty()) {
            return false
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${entities.size}")
        return writer.cipherTransaction {
            val channels = entities.toList()
            channels.forEach { upsert(it) }
            true
        }
    }

    /**
     * Rebuilds a channel from serialized_data, then overlays the values kept only in columns: the
     * synced message range and the rowid. fetchAll, get and the group channel loader all depend on
     * it.
     */
    fun cursorToEntity(cursor: Cursor): BaseChannel? {
        fun buildChannelFromCursor(): BaseChannel? {
            val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
            return BaseChannel.createInstanceFromSerializedData(blob)?.apply {
                val columnOldest = cursor.getColumnIndexOrThrow("synced_range_oldest")
                val columnLatest = cursor.getColumnIndexOrThrow("synced_range_latest")
                val oldestMessageTimestamp = cursor.getLong(columnOldest)
                val latestMessageTimestamp = cursor.getLong(columnLatest)
                // A range is restored only when both bounds are positive. Oldest 0 with latest
                // 5000 clears messageChunk, while 1000 with 5000 sets a chunk whose prevSyncDone
                // is synced_range_prev_done == 1.
                if (oldestMessageTimestamp > 0 && latestMessageTimestamp > 0) {
                    val columnPrevDone = cursor.getColumnIndexOrThrow("synced_range_prev_done")
                    val prevSyncDone = cursor.getInt(columnPrevDone) == 1
                    eitherGroupOrFeed { groupChannel ->
                        groupChannel.messageChunk = MessageChunk(
                            oldestMessageTimestamp,
                            latestMessageTimestamp,
                            prevSyncDone
                        )
                    }
                } else {
                    eitherGroupOrFeed { groupChannel -> groupChannel.messageChunk = null }
                }

                // If reading rowid throws IllegalStateException, the error is logged and _dbRowId
                // keeps whatever value deserialization gave it.
                val rowId = try {
                    cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                } catch (e: IllegalStateException) {
                    Logger.dev("Failed to get rowId from cursor: ${Log.getStackTraceString(e)}")
                    null
                }

                rowId?.run {
                    _dbRowId = this
                }
            }
        }

        fun buildMessageFromCursor(): BaseMessage? {
            val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
            return BaseMessage.buildFromSerializedData(blob)
        }

        fun buildUserFromCursor(): User? {
            val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
            return User.buildFromSerializedData(blob)
        }

        // The entity is built by class, shared with the message and user tables; only channels are returned here.
        val entityClass: KClass<*> = BaseChannel::class
        // With entityClass set to BaseChannel::class, the channel builder's result is returned,
        // and every other branch returns null.
        return when (entityClass) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> buildChannelFromCursor()
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                buildMessageFromCursor()
                null
            }
            User::class, Sender::class, Member::class, RestrictedUser::class -> {
                buildUserFromCursor()
                null
            }
            else -> null
        }
    }
}
