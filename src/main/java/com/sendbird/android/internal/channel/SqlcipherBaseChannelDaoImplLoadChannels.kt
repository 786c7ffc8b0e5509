/*
 * Builds a filtered, paginated SELECT over the cached channel table for group channels and appends
 * the rebuilt channels to a list the caller supplies. The caller must set base, channelList, query
 * and dao before invoking, because those lateinit fields throw if they are read unset. The WHERE
 * clause starts with the channel type, adds a keyset pagination condition chosen by the query's
 * order and base, then adds one condition for each active filter. The query runs on dao's reader
 * with the order's ORDER BY and count as its LIMIT, and dao.cursorToEntity turns the rows back
 * into channels.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.channel.query.PublicChannelFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.ChannelLoadFrom
import com.sendbird.android.internal.caching.getColumnName
import com.sendbird.android.internal.caching.getOrderBy
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.user.MemberState

import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Loads up to [count] cached group channels matching [query], starting after [base], into [channelList].
 */
internal class SqlcipherBaseChannelDaoImplLoadChannels : Function0<List<GroupChannel>> {
    lateinit var base: ChannelLoadFrom
    /**
     * Results are appended to this list, which is also returned, so any entries already in it are
     * kept ahead of the new rows.
     */
    lateinit var channelList: MutableList<GroupChannel>
    /**
     * Passed as the SQL LIMIT string.
     */
    var count: Int = 0
    lateinit var query: GroupChannelListQuery
    lateinit var dao: SqlcipherBaseChannelDaoImpl

    override operator fun invoke(): List<GroupChannel> {
        val builder = SQLiteQueryBuilder().apply {
            tables = "sendbird_channel_table"

            // The first appendWhere opens the clause without a connector, so every later condition
            // starts with " AND ".
            appendWhere("channel_type = ")
            appendWhereEscapeString(ChannelType.GROUP.value)

            val order = query.order
            val columnName = order.getColumnName()
            val paginationOperator = order.channelSortOrder.paginationOperator
            when (order) {
                GroupChannelListQueryOrder.CHRONOLOGICAL,
                GroupChannelListQueryOrder.LATEST_LAST_MESSAGE,
                GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL -> {
                    // These sort orders need a Timestamp base. A ChannelName base is rejected, and
                    // any other base adds no pagination condition, so loading starts from the
                    // first row.
                    when (val f = base) {
                        is ChannelLoadFrom.Timestamp -> {
                            appendWhere(" AND ")
                            appendWhere("(")

                            // Takes rows beyond ts by the order's operator, plus rows tied on ts
                            // with a larger rowid. For ts 1000 and rowId 42 this gives (col OP
                            // 1000 OR (col = 1000 AND rowid > 42)), so rows that share ts 1000 are
                            // split by rowid.
                            appendWhere("$columnName $paginationOperator ${f.ts}")

                            f.rowId?.run {
                                appendWhere(" OR ")
                                appendWhere("(")
                                appendWhere("$columnName = ${f.ts}")
                                appendWhere(" AND ")
                                appendWhere("rowid > $this")
                                appendWhere(")")
                            }

                            appendWhere(")")
                        }

                        is ChannelLoadFrom.ChannelName -> {
                            Logger.devt(
                                PredefinedTag.DB,
                                ">> SqlcipherBaseChannelDaoImpl::wrong base value for $order = $base"
                            )
                            // Returning here runs no query and leaves channelList unchanged.
                            return emptyList()
                        }

                        else -> {
                        }
                    }
                }

                // Name ordering mirrors the timestamp case but needs a ChannelName base, and the
                // name is appended with escaping because it is a string literal.
                GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> {
                    when (val f = base) {
                        is ChannelLoadFrom.Timestamp -> {
                            Logger.devt(
                                PredefinedTag.DB,
                                ">> SqlcipherBaseChannelDaoImpl::wrong base value for $order = $base"
                            )
                            return emptyList()
                        }

                        is ChannelLoadFrom.ChannelName -> {
                            appendWhere(" AND ")
                            appendWhere("(")

                            appendWhere("$columnName $paginationOperator ")
                            appendWhereEscapeString(f.name)
                            f.rowId?.run {
                                appendWhere(" OR ")
                                appendWhere("(")
                                appendWhere("$columnName = ")
                                appendWhereEscapeString(f.name)
                                appendWhere(" AND ")
                                appendWhere("rowid > $this")
                                appendWhere(")")
                            }

                            appendWhere(")")
                        }

                        else -> {
                        }
                    }
                }

                else -> {
                }
            }

            // Excluding empty channels relies on has_last_message, which upsert writes and
            // resetLastMessage can clear.
            if (query.includeEmpty.not()) {
                appendWhere(" AND ")
                appendWhere("has_last_message = 1")
            }
            if (query.includeFrozen.not()) {
                appendWhere(" AND ")
                appendWhere("is_frozen = 0")
            }

            query.superChannelFilter.also {
                when (it) {
                    // At most one super-channel flag condition is added; filter values not listed
                    // here add nothing.
                    SuperChannelFilter.SUPER_CHANNEL_ONLY -> {
                        appendWhere(" AND ")
                        appendWhere("is_super = 1")
                    }

                    SuperChannelFilter.BROADCAST_CHANNEL_ONLY -> {
                        appendWhere(" AND ")
                        appendWhere("is_broadcast = 1")
                    }

                    SuperChannelFilter.EXCLUSIVE_CHANNEL_ONLY -> {
                        appendWhere(" AND ")
                        appendWhere("is_exclusive = 1")
                    }

                    SuperChannelFilter.NONSUPER_CHANNEL_ONLY -> {
                        appendWhere(" AND ")
                        appendWhere("is_super = 0")
                    }

                    else -> {
                    }
                }
            }
            query.publicChannelFilter.also {
                when (it) {
                    PublicChannelFilter.PUBLIC -> {
                        appendWhere(" AND ")
                        appendWhere("is_public = 1")
                    }

                    PublicChannelFilter.PRIVATE -> {
                        appendWhere(" AND ")
                        appendWhere("is_public = 0")
                    }

                    else -> {
                    }
                }
            }

            query.channelUrlsFilter?.apply {
                // An empty URL list adds no condition instead of producing an IN clause with no
                // values.
                if (isNotEmpty()) {
                    appendWhere(" AND ")
                    appendWhere("channel_url IN ")
                    appendWhere(SqlcipherContentProvider.toQueryString((this)))
                }
            }
            query.customTypeStartsWithFilter?.apply {
                if (isNotEmpty()) {
                    appendWhere(" AND ")
                    appendWhere("custom_type GLOB ")
                    appendWhereEscapeString("$this*") // With GLOB, we need to use the wildcard character *
                }
            }
            query.createdBefore?.apply {
                // createdBefore must be strictly greater than createdAfter. Before 500 with after
                // 500 throws SendbirdException with code 400111 before any query runs, and both
                // bounds are inclusive once accepted.
                if (query.createdAfter?.let { this <= it } == true) {
                    throw SendbirdException(
                        "Invalid value: created_before is less than or equal to created_after.",
                        400111
                    )
                }
                appendWhere(" AND ")
                appendWhere("created_at <= $this")
            }
            query.createdAfter?.apply {
                appendWhere(" AND ")
                appendWhere("created_at >= $this")
            }

            query.customTypesFilter?.apply {
                if (isNotEmpty()) {
                    appendWhere(" AND ")
                    // The IS NOT NULL check excludes rows that have no custom type.
                    appendWhere("custom_type IS NOT NULL AND custom_type IN ")
                    appendWhere(SqlcipherContentProvider.toQueryString((this)))
                }
            }

            query.channelNameContainsFilter?.apply {
                appendWhere(" AND ")
                appendWhere("channel_name LIKE ")
                // Wrapping the name in % wildcards gives a substring match, and an empty name
                // matches every non-null channel_name.
                appendWhereEscapeString("%$this%")
            }

            query.myMemberStateFilter.apply {
                when (this) {
                    MyMemberStateFilter.JOINED -> {
                        appendWhere(" AND ")
                        appendWhere("member_state = ")
                        appendWhereEscapeString(MemberState.JOINED.value)
                    }

                    // All three invited variants map to the same stored INVITED state, because the
                    // table keeps only member_state.
                    MyMemberStateFilter.INVITED,
                    MyMemberStateFilter.INVITED_BY_FRIEND,
                    MyMemberStateFilter.INVITED_BY_NON_FRIEND -> {
                        appendWhere(" AND ")
                        appendWhere("member_state = ")
                        appendWhereEscapeString(MemberState.INVITED.value)
                    }

                    else -> {
                    }
                }
            }
        }

        // The selection and its arguments are null because every condition is already in the
        // appended WHERE clause.
        builder.query(
            dao.reader,
            DbSet.CHANNEL_COLUMNS_SERIALIZE,
            null,
            null,
            null,
            null,
            query.order.getOrderBy(),
            count.toString()
        )?.use {
            Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::cursor count: ${it.count}")
            if (it.isAfterLast.not()) {
                it.moveToFirst()
            }
            while (it.isAfterLast.not()) {
                (dao.cursorToEntity(it) as? GroupChannel)?.let { channel -> channelList.add(channel) }
                it.moveToNext()
            }
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::loadChannels. list count: ${channelList.size}")
        return channelList
    }
}
