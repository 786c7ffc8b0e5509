/*
 * Stores cached users in sendbird_user_table on SQLite. A reified companion helper turns a user,
 * channel or message into ContentValues, and clear, updateAll, upsertAll and update write those
 * values. Every update path uses one guarded where clause, so a stored row changes only when its
 * user_updated_at is older than the incoming time and its user_hash differs. The batch methods run
 * inside writer.transaction and return only the users whose write reported a positive result.
 */
package com.sendbird.android.internal.user

import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.UserCacheParams
import com.sendbird.android.internal.caching.db.ContentProvider
import com.sendbird.android.internal.caching.db.UserDao
import com.sendbird.android.internal.caching.transaction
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

/**
 * Implementation for [UserDao]
 *
 * @see [UserDao]
 */
@Instrumented
internal class UserDaoImpl(readDatabase: SQLiteDatabase?, writeDatabase: SQLiteDatabase?) :
    ContentProvider<User>(readDatabase, writeDatabase), UserDao {

    private companion object {

        /**
         * The branch is chosen by the reified type argument T, not by the runtime class, so a
         * value typed as anything none of the branches lists gets an empty ContentValues, because
         * the when has no else.
         */
        inline fun <reified T> toContentValues(user: T, updatedAt: Long): ContentValues {
            return ContentValues().apply {
                when (T::class) {
                    User::class, Sender::class, Member::class, RestrictedUser::class -> {
                        // This cast smart-casts user for the puts below and throws
                        // ClassCastException when the value is not a User.
                        user as User
                        put("user_id", user.userId)
                        put("user_nickname", user.nickname)
                        put("user_plain_profile_url", user.plainProfileImageUrl)
                        put("user_require_auth", user.requireAuth)
                        // user_updated_at takes the caller's updatedAt, not a field of the user,
                        // and it is the column the update guard compares against.
                        put("user_updated_at", updatedAt)
                        // The stored hash lets a later update skip a row whose content is
                        // unchanged.
                        put("user_hash", user._dbHash)
                        put("serialized_data", user.serialize())
                    }

                    BaseChannel::class, GroupChannel::class, FeedChannel::class -> {
                        user as BaseChannel

                        // channel_url is put only from inside the eitherGroupOrFeed lambda, so it
                        // is set only when that helper invokes the lambda.
                        user.eitherGroupOrFeed { channel -> put("channel_url", channel.url) }

                        put("serialized_data", user.serialize())
                        put("channel_type", user.channelType.value)
                    }

                    BaseMessage::class, AdminMessage::class, MultipleFilesMessage::class, FileMessage::class, UserMessage::class -> {
                        user as BaseMessage
                        put("channel_url", user.channelUrl)
                        put("channel_type", user.channelType.value)
                        put("message_id", user.messageId)
                        put("request_id", user.requestId)
                        put("created_at", user.createdAt)
                        put("updated_at", user.updatedAt)
                        put("sending_status", user.sendingStatus.value)
                        put("notification_message_status", user.notificationMessageStatus.value)
                        put("custom_type", user.customType)
                        // A message without a sender stores an empty sender_user_id instead of
                        // null.
                        put("sender_user_id", user._sender?.userId ?: "")
                        // The is checks run in order, and a message that matches none of the three
                        // kinds stores an empty type.
                        put(
                            "message_type",
                            when (user) {
                                is UserMessage -> MessageTypeFilter.USER.value
                                is BaseFileMessage -> MessageTypeFilter.FILE.value
                                is AdminMessage -> MessageTypeFilter.ADMIN.value
                                else -> ""
                            },
                        )
                        put("parent_message_id", user.parentMessageId)
                        put("is_reply_to_channel", user.isReplyToChannel)
                        // A message without a poll stores 0L as poll_id.
                        put("poll_id", user.poll?.id ?: 0L)
                        put("serialized_data", user.serialize())
                        put("auto_resend_registered", user.isAutoResendRegistered)
                    }
                }
            }
        }
    }

    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::clear()")
        // No where clause or args are passed, so no row filter is applied and the whole table is
        // targeted.
        delete("sendbird_user_table", null, null)
    }

    override fun updateAll(collection: ArrayList<UserCacheParams>): List<User> {
        // An empty batch returns at once, before it logs or opens a transaction.
        if (collection.isEmpty()) return emptyList()

        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::updateAll() count: ${collection.size}")
        val successfullyUpdated = mutableListOf<User>()

        // All updates share one write transaction, and the block ends with the collected list,
        // which becomes the method's result.
        return writer.transaction {
            collection.forEach {
                val user = it.user
                val updatedAt = it.updatedAt
                val contentValues = toContentValues(user, updatedAt)
                // Example: for a stored row with user_updated_at 100 and hash 5, params with
                // updatedAt 200 and hash 5 match nothing and give 0, while hash 6 would update the
                // row.
                val result = update(
                    "sendbird_user_table",
                    contentValues,
                    "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?",
                    arrayOf(it.updatedAt.toString(), it.user._dbHash.toString(), it.user.userId)
                )

                // Stale entries, unchanged entries and user ids with no stored row all give 0, so
                // they are left out of the returned list.
                if (result > 0) successfullyUpdated += it.user
            }
            successfullyUpdated
        }
    }

    override fun upsertAll(collection: ArrayList<UserCacheParams>): List<User> {
        if (collection.isEmpty()) return emptyList()
        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::upsertAll() count: ${collection.size}")
        val successfullyUpserted = mutableListOf<User>()

        // For each user, the insert and its fallback run in the same transaction as the rest of
        // the batch.
        return writer.transaction {
            collection.forEach {
                val user = it.user
                val updatedAt = it.updatedAt
                val contentValues = toContentValues(user, updatedAt)
                // Insert first; when the insert fails, update the stored row instead.
                val result = try {
                    insertOrThrow("sendbird_user_table", contentValues)
                } catch (e: SQLException) {
                    // Delegating to update means an existing user still goes through the time and
                    // hash guard, so this can yield 0.
                    update(it)
                }
                // A positive value from either the insert or the fallback update counts the user
                // as upserted.
                if (result > 0) successfullyUpserted += it.user
            }
            successfullyUpserted
        }
    }

    /**
     * Update the user object
     * If the same user id is already stored and the user hash is compared to the field of the same name,
     * when the hash is same, do not update the user object.
     */
    fun update(userCacheParams: UserCacheParams): Long {
        val user = userCacheParams.user
        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::update() userId:[${user.userId}]")
        val contentValues = toContentValues(user, userCacheParams.updatedAt)

        val result = update(
            "sendbird_user_table",
            contentValues,
            "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?",
            arrayOf(
                userCacheParams.updatedAt.toString(),
                userCacheParams.user._dbHash.toString(),
                userCacheParams.user.userId,
            ),
        )

        // The result is 0 when the guard skips the row, and upsertAll then leaves that user out of
        // its list.
        return result
    }
}
