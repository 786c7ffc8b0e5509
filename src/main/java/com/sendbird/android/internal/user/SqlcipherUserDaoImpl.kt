/*
 * Stores User objects as rows of sendbird_user_table in a SQLCipher database, using the read and
 * write connections that SqlcipherContentProvider holds. Single and batch updates share one
 * guarded WHERE clause, so a row is rewritten only when the incoming timestamp is newer and the
 * stored hash differs. upsertAll tries an insert for each user and, when the insert throws
 * SQLException, falls back to that guarded update; the loop runs inside cipherTransaction on the
 * writer. Every write builds its row with toContentValues.
 */
package com.sendbird.android.internal.user

import android.content.ContentValues
import android.database.SQLException

import com.newrelic.agent.android.instrumentation.Instrumented
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.ContentValuesSetter
import com.sendbird.android.internal.caching.UserCacheParams
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.caching.db.UserDao
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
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
internal class SqlcipherUserDaoImpl(
    readDatabase: SQLiteDatabase,
    writeDatabase: SQLiteDatabase,
) : SqlcipherContentProvider<User>(readDatabase, writeDatabase), UserDao {
    /**
     * Passes no selection and no arguments, so no row filter is applied to the user table.
     */
    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::clear()")
        delete("sendbird_user_table", null, null)
    }

    /**
     * This is the fallback path for upsertAll. It returns the affected-row count, so 0 means the
     * guard rejected the write or no row has this user id.
     */
    fun update(userCacheParams: UserCacheParams): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::update() userId:[${userCacheParams.user.userId}]")
        // The placeholders bind in order to updatedAt, _dbHash and userId. With a stored
        // user_updated_at of 100, an incoming 90 leaves the row untouched, while an incoming 150
        // with a different hash rewrites it.
        return update(
            "sendbird_user_table",
            toContentValues(userCacheParams.user, userCacheParams.updatedAt),
            "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?",
            arrayOf(userCacheParams.updatedAt.toString(), userCacheParams.user._dbHash.toString(), userCacheParams.user.userId)
        )
    }

    override fun updateAll(params: ArrayList<UserCacheParams>): List<User> {
        // An empty list returns at once, with no log line and no call to cipherTransaction.
        if (params.isEmpty()) {
            return emptyList()
        } else {
            Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::updateAll() count: ${params.size}")
            val updatedUsers = ArrayList<User>()
            // The block's last expression, updatedUsers, is the value that cipherTransaction hands
            // back to the caller.
            return cipherTransaction(writer) {
                params.forEach {
                    // Repeats the guarded WHERE clause of update(UserCacheParams) inline, so no
                    // per-user log line is written inside the batch.
                    val rows = update(
                        "sendbird_user_table",
                        toContentValues(it.user, it.updatedAt),
                        "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?",
                        arrayOf(it.updatedAt.toString(), it.user._dbHash.toString(), it.user.userId)
                    )
                    // Only users whose row actually changed are collected; stale or unchanged
                    // entries are skipped.
                    if (rows > 0) updatedUsers.add(it.user)
                }
                updatedUsers
            }
        }
    }

    override fun upsertAll(params: ArrayList<UserCacheParams>): List<User> {
        if (params.isEmpty()) {
            return emptyList()
        }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::upsertAll() count: ${params.size}")

        val updatedUsers = ArrayList<User>()
        return cipherTransaction(writer) {
            params.forEach {
                val contentValues = toContentValues(it.user, it.updatedAt)
                // Falls back to an update when the row already exists.
                val insertOrUpdate = try {
                    insertOrThrow("sendbird_user_table", contentValues)
                } catch (e: SQLException) {
                    update(it)
                }
                // A successful insert gives a positive row id and a successful update a positive
                // row count, so one test covers both. A guarded update that matches nothing yields
                // 0, and that user is left out.
                if (insertOrUpdate > 0) {
                    updatedUsers.add(it.user)
                }
            }
            updatedUsers
        }
    }

    companion object {
        @JvmStatic
        fun toContentValues(user: User, updatedAt: Long): ContentValues {
            // The columns written depend on the cached entity type.
            return when (User::class as KClass<*>) {
                GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                    ContentValues().apply {
                        val channel = user as BaseChannel

                        channel.eitherGroupOrFeed(ContentValuesSetter(this))

                        put("serialized_data", channel.serialize())
                        put("channel_type", channel.channelType.value)
                    }
                }

                UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                    ContentValues().apply {
                        val message = user as BaseMessage

                        put("channel_url", message.channelUrl)
                        put("channel_type", message.channelType.value)
                        put("message_id", message.messageId)
                        put("request_id", message.requestId)
                        put("created_at", message.createdAt)
                        put("updated_at", message.updatedAt)
                        put("sending_status", message.sendingStatus.value)
                        put("notification_message_status", message.notificationMessageStatus.value)
                        put("custom_type", message.customType)
                        // A message without a sender is stored with an empty sender id instead of
                        // null.
                        put("sender_user_id", message._sender?.userId ?: "")
                        put(
                            "message_type",
                            when (message) {
                                is UserMessage -> MessageTypeFilter.USER.value
                                is BaseFileMessage -> MessageTypeFilter.FILE.value
                                is AdminMessage -> MessageTypeFilter.ADMIN.value
                                else -> ""
                            }
                        )
                        put("parent_message_id", message.parentMessageId)
                        put("is_reply_to_channel", message.isReplyToChannel)
                        // A missing poll is stored as id 0.
                        put("poll_id", message.poll?.id ?: 0L)
                        put("serialized_data", message.serialize())
                        put("auto_resend_registered", message.isAutoResendRegistered)
                    }
                }

                // user_updated_at takes the updatedAt argument, not a field of the user, and
                // user_hash holds the _dbHash that the update guard compares.
                User::class, Sender::class, Member::class, RestrictedUser::class -> {
                    ContentValues().apply {
                        put("user_id", user.userId)
                        put("user_nickname", user.nickname)
                        put("user_plain_profile_url", user.plainProfileImageUrl)
                        put("user_require_auth", user.requireAuth)
                        put("user_updated_at", updatedAt)
                        put("user_hash", user._dbHash)
                        put("serialized_data", user.serialize())
                    }
                }

                else -> {
                    // Any other class yields an empty ContentValues.
                    ContentValues()
                }
            }
        }
    }
}
