// Stand-in for the Sendbird Chat SDK's local-cache contracts: DB, data sources, upsert modes and ordering helpers.
package com.sendbird.android.internal.caching

import android.content.ContentValues
import android.content.Context
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.BaseDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.UserDao
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.message.BaseMessage
import java.util.concurrent.TimeUnit

internal val TIME_TO_KEEP_AUTO_RESEND = TimeUnit.DAYS.toMillis(3)

internal enum class DataSourceUpsertMode { MEMORY, DB, MEMORY_AND_DB }

internal class MessageUpsertResult(val channelUrl: String, val previous: BaseMessage?, val upserted: BaseMessage)

internal interface DB {
    var channelDao: BaseChannelDao?
    var messageDao: MessageDao?
    var userDao: UserDao?
    var isOpened: Boolean
    fun open(context: Context, handler: DBInitHandler): DB
    fun close()
}

/** Runs jobs against one DAO of [db] while it is open. */
internal abstract class BaseDataSource<D : BaseDao>(open val context: SendbirdContext, open val db: DB) {
    abstract val dao: D?

    fun <R> addDBJob(job: (D) -> R, default: R): R {
        val dao = dao ?: return default
        if (!db.isOpened || !context.useLocalCache) return default
        return try {
            job(dao)
        } catch (e: Exception) {
            Logger.w(e)
            default
        }
    }

    fun addDBJobForced(force: Boolean, default: Boolean, job: (D) -> Unit): Boolean {
        val dao = dao ?: return default
        if (!force && (!db.isOpened || !context.useLocalCache)) return default
        return try {
            job(dao)
            true
        } catch (e: Exception) {
            Logger.w(e)
            default
        }
    }
}

/** Puts a group channel's own columns (its message sync range) into the row values. */
internal class ContentValuesSetter(private val values: ContentValues) : (GroupChannel) -> Unit {
    override fun invoke(channel: GroupChannel) {
        channel.messageChunk?.let {
            values.put("synced_range_oldest", it.oldestTs)
            values.put("synced_range_latest", it.latestTs)
            values.put("synced_range_prev_done", if (it.prevSyncDone) 1 else 0)
        }
        values.put("last_message_ts", channel.lastMessage?.createdAt ?: 0L)
        values.put("channel_name", channel.name)
        values.put("created_at", channel.createdAt)
    }
}

internal fun GroupChannelListQueryOrder.getColumnName(): String = when (this) {
    GroupChannelListQueryOrder.CHRONOLOGICAL -> "created_at"
    GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> "last_message_ts"
    GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL,
    GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL -> "channel_name"
}

internal fun GroupChannelListQueryOrder.getOrderBy(): String =
    "${getColumnName()} ${if (channelSortOrder.paginationOperator == "<") "DESC" else "ASC"}, channel_url"
