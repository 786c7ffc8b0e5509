/*
 * Stores BaseMessage objects in sendbird_message_table and reads them back; each row holds the
 * columns used for filtering plus the whole message in serialized_data. Reads are built with
 * SQLiteQueryBuilder instances from createQueryBuilder, which always begins the WHERE clause with
 * a sending_status match so that later pieces can add " AND ...". Each row is turned back into a
 * message by cursorToEntity. Writes go through upsert, which first removes an unsent copy with the
 * same request ID, then inserts, and falls back to the updated_at-guarded update. Multi-step
 * changes are wrapped in writer.cipherTransaction, and the block's result is returned.
 */
package com.sendbird.android.internal.message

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
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.auth.log.PredefinedTag.DB
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder
import kotlin.reflect.KClass

/**
 * Both database handles go to SqlcipherContentProvider. This class queries reader directly through
 * SQLiteQueryBuilder, and it runs cipherTransaction blocks and VACUUM on writer.
 */
@Instrumented
internal class SqlcipherMessageDaoImpl(
    reader: SQLiteDatabase,
    writer: SQLiteDatabase
) : SqlcipherContentProvider<BaseMessage>(reader, writer), MessageDao {

    /**
     * Builds a window around timestamp from up to three queries over SUCCEEDED messages that match
     * params: newer rows, rows at exactly timestamp, and older rows. Example with
     * previousResultSize 2, nextResultSize 3 and inclusive false: up to 3 rows with created_at >
     * ts come first. All rows equal to ts are put in front because both sizes are positive. The 2
     * closest older rows are then put in front of those, which gives oldest-to-newest order unless
     * params.reverse flips it.
     */
    override fun loadMessages(
        timestamp: Long,
        channel: BaseChannel,
        params: MessageListParams,
        withUser: Boolean
    ): List<BaseMessage> {
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$timestamp, channel: ${channel.url}, params: $params")
        val finalList = mutableListOf<BaseMessage>()
        val next = params.nextResultSize
        if (next > 0) {
            val queryBuilder = createQueryBuilderForSucceeded(channel, params, withUser).also {
                it.appendWhere(" AND ")
                // The timestamp is written into the SQL as a number, and this side only takes
                // strictly newer rows. Ordering them oldest first makes the limit keep the rows
                // nearest ts.
                it.appendWhere("created_at > $timestamp")
            }
            val nextList = loadMessages(
                builder = queryBuilder,
                orderBy = "created_at ASC",
                limit = next,
                withUser = withUser
            )
            Logger.devt(DB, ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: $next, listSize: ${nextList.size}")
            finalList.addAll(nextList)
        }
        // Rows at exactly timestamp are included when both directions are requested or inclusive
        // is set. With prev 0, next 3 and inclusive false they are skipped. No limit is applied to
        // them.
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) {
            val queryBuilder = createQueryBuilderForSucceeded(channel, params, withUser).also {
                it.appendWhere(" AND ")
                it.appendWhere("created_at = $timestamp")
            }
            val equalList = loadMessages(
                builder = queryBuilder,
                orderBy = "created_at ASC",
                limit = -1,
                withUser = withUser
            )
            Logger.devt(DB, ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${equalList.size}")
            // Inserting at index 0 keeps the equal rows ahead of the newer rows already in the
            // list.
            finalList.addAll(0, equalList)
        }
        params.previousResultSize.let { prev ->
            if (prev > 0) {
                val queryBuilder = createQueryBuilderForSucceeded(channel, params, withUser).also {
                    it.appendWhere(" AND ")
                    it.appendWhere("created_at < $timestamp")
                    // A positive messageOffsetTimestamp from a group or feed channel hides
                    // messages created at or before it. A null result or 0 adds no bound, and only
                    // the older side applies it.
                    val offsetTs = channel.eitherGroupOrFeed { groupChannel ->
                        groupChannel.messageOffsetTimestamp
                    } ?: 0L
                    if (offsetTs > 0) {
                        it.appendWhere(" AND ")
                        it.appendWhere("created_at > $offsetTs")
                    }
                }
                // Sorting newest first makes the limit pick the rows nearest timestamp. Reversing
                // restores ascending order before they are put at the front.
                val prevList = loadMessages(
                    builder = queryBuilder,
                    orderBy = "created_at DESC",
                    limit = prev,
                    withUser = withUser
                ).reversed()
                Logger.devt(DB, ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: $prev, listSize: ${prevList.size}")
                finalList.addAll(0, prevList)
            }
        }
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${finalList.size}")
        return if (params.reverse) finalList.reversed() else finalList
    }

    /**
     * Runs the builder on reader with the serialized columns, plus the joined user columns when
     * withUser is set, and maps each row through cursorToEntity. Rows mapped to null are dropped.
     * A negative limit passes no LIMIT, so -1 returns every match.
     */
    fun loadMessages(
        builder: SQLiteQueryBuilder,
        orderBy: String? = null,
        limit: Int = -1,
        withUser: Boolean = false
    ): ArrayList<BaseMessage> {
        Logger.devt(DB, "loadMessage(), query builder: $builder, order: $orderBy, limit: $limit")
        val finalList = arrayListOf<BaseMessage>()
        builder.query(
            reader,
            if (withUser) DbSet.MESSAGE_JOIN_USER_COLUMNS_SERIALIZE else DbSet.MESSAGE_COLUMNS_SERIALIZE,
            null,
            null,
            null,
            null,
            orderBy,
            if (limit >= 0) limit.toString() else null
        )?.use { c ->
            if (!c.isAfterLast) c.moveToFirst()
            // An empty cursor reports isAfterLast at once, so neither the move nor the loop runs
            // and an empty list is returned.
            while (!c.isAfterLast) {
                cursorToEntity(c, withUser)?.also { finalList += it }
                c.moveToNext()
            }
        }
        Logger.devt(DB, "++ total fetched message size=${finalList.size}")
        return finalList
    }

    override fun clear() {
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::clear()")
        delete("sendbird_message_table", null, null)
    }

    /**
     * A null sendingStatus counts every row of the channel; otherwise only rows whose
     * sending_status equals that status's value are counted.
     */
    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus")
        val query: String
        val param: Array<String>
        if (sendingStatus == null) {
            query = "channel_url = ?"
            param = arrayOf(channelUrl)
        } else {
            query = "channel_url = ? AND sending_status = ?"
            param = arrayOf(channelUrl, sendingStatus.value)
        }
        val count = count(query, param)
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::count(). count: $count")
        return count
    }

    /**
     * Returns the number of deleted rows together with the total size of their serialized_data in
     * bytes, measured before they are deleted. The byte total is summed only when sendingStatus is
     * given, so with a null status it stays 0.
     */
    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus")
        return writer.cipherTransaction {
            var count = 0
            var deletedByteCount = 0L
            channelUrls.forEach { channelUrl ->
                Logger.devt(DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus")
                val query: String
                val param: Array<String>
                if (sendingStatus != null) {
                    query = "channel_url = ? AND sending_status = ?"
                    param = arrayOf(channelUrl, sendingStatus.value)
                    // sum up the serialized size of the messages about to be deleted
                    val queryBuilder = createQueryBuilder(channelUrl, sendingStatus, false)
                    // The size query uses the same channel and status conditions as the delete
                    // below, so it sums exactly the rows that delete targets.
                    queryBuilder.query(reader, DbSet.MESSAGE_COLUMNS_SERIALIZE, null, null, null, null, null)?.use { c ->
                        if (!c.isAfterLast) c.moveToFirst()
                        while (!c.isAfterLast) {
                            val byteArray = c.getBlob(c.getColumnIndexOrThrow("serialized_data"))
                            deletedByteCount += byteArray.size
                            c.moveToNext()
                        }
                    }
                } else {
                    query = "channel_url = ?"
                    param = arrayOf(channelUrl)
                }
                // Counts add up across channels; for example, 3 rows in one channel and 2 in
                // another give 5.
                count += delete("sendbird_message_table", query, param)
            }
            Pair(count, deletedByteCount)
        }
    }

    /**
     * Each pair removes that channel's messages created at or before its timestamp, and all pairs
     * are joined with OR into one delete. Example: ("a", 100) and ("b", 200) give (channel_url =
     * 'a' AND created_at <= 100) OR (channel_url = 'b' AND created_at <= 200).
     */
    override fun deleteAllBefore(channelUrlsToOffset: List<Pair<String, Long>>): Int {
        Logger.devt(DB, "deleteAllBefore in channelUrlsToOffset: $channelUrlsToOffset")
        // An empty list returns 0 before any selection is built, so no delete is issued.
        if (channelUrlsToOffset.isEmpty()) return 0
        return writer.cipherTransaction {
            // sqlEscapeString quotes each URL because it is written into the SQL text instead of
            // being passed as an argument.
            val selection = channelUrlsToOffset.joinToString(separator = " OR ") { (channelUrl, timestamp) ->
                "(channel_url = ${DatabaseUtils.sqlEscapeString(channelUrl)} AND created_at <= $timestamp)"
            }
            val affectedRows = delete("sendbird_message_table", selection, null)
            Logger.devt(DB, "deleteAllBefore(). affectedRows: $affectedRows")
            return@cipherTransaction affectedRows
        }
    }

    /**
     * Issues one delete per ID and returns the summed row count. An ID with no stored row adds 0,
     * and an empty list returns 0 without opening a transaction.
     */
    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        if (messageIds.isEmpty()) return 0
        return writer.cipherTransaction {
            var count = 0
            messageIds.forEach { id ->
                val query = "channel_url = ? AND message_id = ?"
                val affectedRows = delete("sendbird_message_table", query, arrayOf(channelUrl, id.toString()))
                Logger.devt(DB, "deleteAllByIds(). [$id] affectedRows : $affectedRows")
                count += affectedRows
            }
            return@cipherTransaction count
        }
    }

    /**
     * A pending message not registered for auto-resend becomes FAILED with error code 800180. A
     * registered one becomes FAILED and unregistered when auto-resend is off or it was created
     * before now minus TIME_TO_KEEP_AUTO_RESEND. All others stay PENDING, and those are what the
     * final load returns.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        return writer.cipherTransaction {
            val messages = loadAllPendingMessages()
            val timeToKeep = System.currentTimeMillis() - TIME_TO_KEEP_AUTO_RESEND

            messages.forEach { message ->
                if (!message.isAutoResendRegistered) {
                    // The clone is changed and stored, so the loaded instance is left as it was.
                    // upsert deletes the PENDING row with the same request ID, which lets the
                    // FAILED clone replace it. When clone returns null, the row is left as it is.
                    BaseMessage.clone(message)?.let { clone ->
                        clone.sendingStatus = SendingStatus.FAILED
                        clone._errorCode = 800180
                        upsert(message.channelUrl, clone)
                    }
                } else if (!autoResendEnabled || message.createdAt < timeToKeep) {
                    BaseMessage.clone(message)?.let { clone ->
                        clone.sendingStatus = SendingStatus.FAILED
                        clone.isAutoResendRegistered = false
                        upsert(message.channelUrl, clone)
                    }
                }
            }
            // Reloading after the changes leaves out every message just marked FAILED.
            return@cipherTransaction loadAllPendingMessages()
        }
    }

    /**
     * Returns one flag per input message, in input order. A flag is true when at least one row
     * with that request ID and a status other than SUCCEEDED was deleted. SUCCEEDED rows are never
     * removed here.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::deleteLocalMessages()")
        return writer.cipherTransaction {
            return@cipherTransaction messages.map { message ->
                val query = "channel_url = ? AND request_id = ? AND NOT sending_status = ?"
                val param = arrayOf(
                    channelUrl,
                    message.requestId,
                    SendingStatus.SUCCEEDED.value
                )
                val count = delete("sendbird_message_table", query, param)
                count >= 1
            }
        }
    }

    /**
     * The timestamp argument is compared with the message_id column. Only the first matching row
     * becomes a message, and no match gives null.
     */
    override fun get(timestamp: Long, channelUrl: String, withUser: Boolean): BaseMessage? {
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::getMessage()")
        val query = "channel_url = ? AND message_id = ?"
        val param = arrayOf(channelUrl, timestamp.toString())
        // The LEFT OUTER JOIN keeps messages whose sender has no row in sendbird_user_table.
        val table = if (withUser) {
            "sendbird_message_table LEFT OUTER JOIN sendbird_user_table ON sendbird_message_table.sender_user_id = sendbird_user_table.user_id"
        } else {
            "sendbird_message_table"
        }
        query(table, if (withUser) DbSet.MESSAGE_JOIN_USER_COLUMNS_SERIALIZE else DbSet.MESSAGE_COLUMNS_SERIALIZE, query, param)?.use { c ->
            if (c.isAfterLast) return null
            c.moveToFirst()
            return cursorToEntity(c, withUser)
        }
        return null
    }

    /**
     * Returns FAILED messages from every channel, oldest first, with no limit.
     */
    override fun loadAllFailedMessages(): ArrayList<BaseMessage> {
        Logger.devt(DB, "loadAllFailedMessages")
        return loadMessages(
            builder = createQueryBuilder(null, SendingStatus.FAILED, false),
            orderBy = "created_at ASC",
            limit = -1
        )
    }

    /**
     * Returns PENDING messages from every channel, oldest first, with no limit.
     * deleteInvalidAndLoadAllPendingMessages calls it before and after its changes.
     */
    fun loadAllPendingMessages(): ArrayList<BaseMessage> {
        Logger.devt(DB, "loadAllPendingMessages")
        return loadMessages(
            builder = createQueryBuilder(null, SendingStatus.PENDING, false),
            orderBy = "created_at ASC",
            limit = -1
        )
    }

    /**
     * entityClass is fixed to BaseMessage::class, so the when takes the message branch. That
     * branch fills the filter columns read by the query builders and the full serialized message.
     */
    fun toContentValues(content: BaseMessage): ContentValues {
        val cv = ContentValues()
        // entity type stored by this DAO
        val entityClass: KClass<*> = BaseMessage::class
        when (entityClass) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val channel = content as Any as BaseChannel
                channel.eitherGroupOrFeed { it.fillContentValue(cv) }
                cv.put("serialized_data", channel.serialize())
                cv.put("channel_type", channel.channelType.value)
            }
            UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                cv.put("channel_url", content.channelUrl)
                cv.put("channel_type", content.channelType.value)
                cv.put("message_id", content.messageId)
                cv.put("request_id", content.requestId)
                cv.put("created_at", content.createdAt)
                cv.put("updated_at", content.updatedAt)
                cv.put("sending_status", content.sendingStatus.value)
                cv.put("notification_message_status", content.notificationMessageStatus.value)
                cv.put("custom_type", content.customType)
                // A message without a sender stores an empty user ID rather than null.
                cv.put("sender_user_id", content._sender?.userId ?: "")
                // These values are what createQueryBuilderForSucceeded compares with message_type.
                // Types other than user, file and admin store an empty string.
                cv.put(
                    "message_type",
                    when (content) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is BaseFileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    }
                )
                cv.put("parent_message_id", content.parentMessageId)
                // Booleans are stored as 1 or 0, which is what the is_reply_to_channel = 1
                // condition in the query builder tests.
                cv.put("is_reply_to_channel", content.isReplyToChannel)
                // 0 is stored when the message has no poll.
                cv.put("poll_id", content.poll?.id ?: 0L)
                cv.put("serialized_data", content.serialize())
                cv.put("auto_resend_registered", content.isAutoResendRegistered)
            }
            User::class, Sender::class, Member::class, RestrictedUser::class  -> {
                val user = content as Any as User
                cv.put("user_id", user.userId)
                cv.put("user_nickname", user.nickname)
                cv.put("user_plain_profile_url", user.plainProfileImageUrl)
                cv.put("user_require_auth", user.requireAuth)
                cv.put("user_updated_at", 0L)
                cv.put("user_hash", user._dbHash)
                cv.put("serialized_data", user.serialize())
            }
        }
        return cv
    }

    /**
     * Overwrites the row with the same channel and message ID only if its stored updated_at is not
     * newer than the message's. Example: a stored 200 and an incoming 150 match no row, so older
     * data cannot replace newer. A stored 150 with an incoming 200 is updated.
     */
    fun update(channelUrl: String, message: BaseMessage): Long {
        val query = "channel_url = ? AND updated_at <= ? AND message_id = ?"
        val param = arrayOf(
            channelUrl,
            message.updatedAt.toString(),
            message.messageId.toString()
        )
        return update("sendbird_message_table", toContentValues(message), query, param)
    }

    /**
     * Sets messageStatus on each SUCCEEDED message of the channel created before timestamp that
     * has a different status, with one update per message, and returns true.
     */
    override fun updateAllNotificationStatusBefore(
        channelUrl: String,
        timestamp: Long,
        messageStatus: NotificationMessageStatus
    ): Boolean {
        Logger.devt(DB, "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $timestamp, messageStatus: $messageStatus")
        return writer.cipherTransaction {
            val queryBuilder = createQueryBuilder(channelUrl, SendingStatus.SUCCEEDED, false).also {
                it.appendWhere(" AND ")
                it.appendWhere("created_at < $timestamp")
                it.appendWhere(" AND ")
                it.appendWhere("notification_message_status != ")
                it.appendWhereEscapeString(messageStatus.value)
            }
            // Loaded messages carry the updatedAt they were stored with, so the updated_at guard
            // in update is met for their own rows.
            val messages = loadMessages(queryBuilder, null)
            messages.forEach { message ->
                message.notificationMessageStatus = messageStatus
                update(channelUrl, message)
            }
            return@cipherTransaction true
        }
    }

    /**
     * For each poll, the message with the poll's messageId is loaded. It is rewritten only when
     * applyPoll reports a change. Polls whose message is not stored are skipped.
     */
    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        writer.cipherTransaction {
            polls.forEach { poll ->
                get(poll.messageId, channelUrl, false)?.let { message ->
                    if (message.applyPoll(poll)) {
                        upsert(channelUrl, message)
                    }
                }
            }
        }
    }

    /**
     * The message is rewritten after the event even when it has no poll, because upsert runs
     * regardless of the safe call.
     */
    override fun updatePollUpdateEventToMessage(channelUrl: String, event: PollUpdateEvent) {
        writer.cipherTransaction {
            get(event.messageId, channelUrl, false)?.let { message ->
                message.poll?.applyPollUpdateEvent(event)
                upsert(channelUrl, message)
            }
        }
    }

    /**
     * Follows the same flow as the poll update event, but applies a vote event.
     */
    override fun updatePollVoteEventToMessage(channelUrl: String, event: PollVoteEvent) {
        writer.cipherTransaction {
            get(event.messageId, channelUrl, false)?.let { message ->
                message.poll?.applyPollVoteEvent(event)
                upsert(channelUrl, message)
            }
        }
    }

    /**
     * The content values are built before the transaction. Inside it, a row with the same request
     * ID that is not yet SUCCEEDED is deleted, so a pending or failed local copy gives way to this
     * message. An insert is then tried, and if it throws SQLException the row is updated through
     * the updated_at guard instead. The block returns the result of whichever of the two ran.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")
        val value = toContentValues(message)
        return writer.cipherTransaction {
            val query = "channel_url = ? AND request_id = ? AND NOT sending_status = ?"
            val param = arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)
            // drop the unsent local copy of this message first
            delete("sendbird_message_table", query, param)
            try {
                insertOrThrow("sendbird_message_table", value)
            } catch (e: SQLException) {
                update(channelUrl, message)
            }
        }
    }

    /**
     * An empty list returns false without opening a transaction. Otherwise each message goes
     * through upsert in list order, and true is returned.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction {
            messages.forEach { upsert(channelUrl, it) }
            return@cipherTransaction true
        }
    }

    /**
     * VACUUM rebuilds the database file to reclaim the space of deleted rows. SQLite does not
     * allow it inside a transaction, so it runs directly on writer.
     */
    override fun vacuum() {
        Logger.devt(DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        writer.execSQL("VACUUM")
    }

    companion object {
        /**
         * Starts the WHERE clause with the sending status, quoted by appendWhereEscapeString, so
         * every caller can append " AND ..." safely. A null channelUrl leaves all channels in
         * scope, and withUser switches the tables to the join with sendbird_user_table. Example:
         * ("u1", FAILED, false) gives a status match AND channel_url = 'u1' on the message table
         * alone.
         */
        fun createQueryBuilder(channelUrl: String?, status: SendingStatus, withUser: Boolean): SQLiteQueryBuilder {
            val queryBuilder = SQLiteQueryBuilder().also {
                it.tables = if (withUser) {
                    "sendbird_message_table LEFT OUTER JOIN sendbird_user_table ON sendbird_message_table.sender_user_id = sendbird_user_table.user_id"
                } else {
                    "sendbird_message_table"
                }
                it.appendWhere("sending_status = ")
                it.appendWhereEscapeString(status.value)
                channelUrl?.let { url ->
                    it.appendWhere(" AND ")
                    it.appendWhere("channel_url = ")
                    it.appendWhereEscapeString(url)
                }
            }
            return queryBuilder
        }

        /**
         * Narrows the channel's SUCCEEDED messages using params. The message type is filtered
         * unless the filter is ALL, sender IDs are filtered when given, and custom types are
         * filtered per the rule below.
         */
        fun createQueryBuilderForSucceeded(
            channel: BaseChannel,
            params: MessageListParams,
            withUser: Boolean
        ): SQLiteQueryBuilder {
            val queryBuilder = createQueryBuilder(channel.url, SendingStatus.SUCCEEDED, withUser).also {
                val messageTypeFilter = params.messageTypeFilter
                if (messageTypeFilter != MessageTypeFilter.ALL) {
                    it.appendWhere(" AND ")
                    it.appendWhere("message_type = ")
                    it.appendWhereEscapeString(messageTypeFilter.value)
                }
                params.senderUserIds?.let { userIds ->
                    it.appendWhere(" AND ")
                    it.appendWhere("sender_user_id IS NOT NULL" + " AND sender_user_id IN ${userIds.toQueryString()}")
                }
                // An empty set, or one containing "*", means every custom type, so no condition is
                // added.
                params.refinedCustomTypes.takeIf { customTypes ->
                    customTypes.isNotEmpty() && !customTypes.contains("*")
                }?.let { customTypes ->
                    it.appendWhere(" AND ")
                    it.appendWhere("custom_type IS NOT NULL" + " AND custom_type IN ${customTypes.toList().toQueryString()}")
                }
                // NONE keeps only messages with parent_message_id <= 0. ONLY_REPLY_TO_CHANNEL also
                // keeps replies flagged is_reply_to_channel. Any other reply type adds no
                // condition.
                when (params.replyType) {
                    ReplyType.NONE -> {
                        it.appendWhere(" AND ")
                        it.appendWhere("parent_message_id <= 0")
                    }
                    ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                        it.appendWhere(" AND ")
                        it.appendWhere("(")
                        it.appendWhere("parent_message_id <= 0")
                        it.appendWhere(" OR ")
                        it.appendWhere("is_reply_to_channel = 1")
                        it.appendWhere(")")
                    }
                    else -> { }
                }
            }
            return queryBuilder
        }

        /**
         * Rebuilds a message from serialized_data. With entityClass fixed to BaseMessage::class
         * the message branch is taken, and the channel and user branches return null.
         */
        fun cursorToEntity(cursor: Cursor, withUser: Boolean): BaseMessage? {
            val data =
                cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
            // entity type stored by this DAO
            val entityClass: KClass<*> = BaseMessage::class
            return when (entityClass) {
                GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                    BaseChannel.createInstanceFromSerializedData(data)?.also { baseChannel ->
                        val oldest =
                            cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                        val latest =
                            cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        if (oldest > 0L && latest > 0L) {
                            val isPrevDone =
                                cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                            baseChannel.eitherGroupOrFeed { it.fillByDb(oldest, latest, isPrevDone) }
                        } else {
                            baseChannel.eitherGroupOrFeed { it.invalidSync() }
                        }
                        val rowId = try {
                            cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                        } catch (e: IllegalStateException) {
                            Logger.dev("Failed to get rowId from cursor: " + Log.getStackTraceString(e))
                            null
                        }
                        rowId?.let {
                            baseChannel._dbRowId = it
                        }
                    }
                    // only messages are returned from this DAO
                    null
                }
                UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                    val message = BaseMessage.buildFromSerializedData(data)
                    // When the user table was joined and its column exists, the sender is
                    // refreshed from that user row; getColumnIndex returns -1 when the column is
                    // absent. Otherwise the stored message data is used as it is.
                    if (withUser) {
                        message?.run {
                            val userIndex = cursor.getColumnIndex("user_serialized_data")
                            if (userIndex != -1) {
                                val userData = cursor.getBlob(userIndex)
                                User.buildFromSerializedData(userData)?.also { user ->
                                    this._sender?.updateProperties(user)
                                }
                            }
                        }
                    }
                    message
                }
                User::class, Sender::class, Member::class, RestrictedUser::class -> {
                    User.buildFromSerializedData(data)
                    // only messages are returned from this DAO
                    null
                }
                else -> null
            }
        }
    }
}
