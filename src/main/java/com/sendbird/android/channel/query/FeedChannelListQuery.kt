/*
 * Fetches one page of feed channels by sending limit, token, the current user id and includeEmpty,
 * then passes the returned channel JSON through the channel cache manager and upserts it,
 * returning the FeedChannel objects that result. Each response's next cursor replaces token for
 * the following call. FeedChannelListQueryNextTask calls nextBlocking, clears isLoading afterwards
 * and wraps the outcome as a NextResult or NextError callback.
 */
package com.sendbird.android.channel.query

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.DataSourceUpsertMode
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.params.FeedChannelListQueryParams

/**
 * A class that makes it possible to get the list of [FeedChannel]s.
 */
public class FeedChannelListQuery {

    private lateinit var params: FeedChannelListQueryParams
    private lateinit var context: SendbirdContext
    private lateinit var channelManager: ChannelManager

    private var hasNext = false
    private var limit = 0
    private var includeEmpty = false
    internal var isLoading = false
    /**
     * lateinit cursor: it must be assigned before nextBlocking runs, or reading it throws.
     */
    private lateinit var token: String

    /** @suppress */
    @Throws(SendbirdException::class)
    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")
        val request = GetFeedChannelListRequest(
            limit,
            token,
            context.currentUserId,
            includeEmpty
        )
        // Blocks on get() for the response; a Failure is rethrown as its SendbirdException.
        return context.requestQueue.send(request, null).get().let { res ->
            when (res) {
                is Response.Success -> {
                    // Returns the JSON unchanged, since the nested steps only store the cursor; an
                    // empty or absent next clears hasNext, and the token is stored before any
                    // channel is processed, so it has already advanced if a later step throws.
                    res.value.also { json ->
                        json.getStringOrDefault("next", "").also {
                            if (it.isEmpty()) {
                                hasNext = false
                            }
                        }.let {
                            token = it
                        }
                    }
                }
                is Response.Failure -> throw res.e
            }.let<JsonObject, List<FeedChannel>> { feedChannelJson ->
                val timestamp = feedChannelJson.getLongOrNull("ts")
                // Every channel JSON is passed the response-level ts, null when absent, through
                // addIfNonNull; for example ts 1000 with two channels gives both entries a ts of
                // 1000.
                val channels = feedChannelJson.getAsJsonObjectList("channels", listOf()).apply {
                    forEach { it.addIfNonNull("ts", timestamp) }
                }
                // The cache manager's output, not the raw list, is what gets upserted to memory
                // and the database; results that are not FeedChannel are dropped by the safe cast.
                channelManager.run {
                    channelCacheManager.createOrUpdateChannels(ChannelType.FEED, channels)
                }.let { channelsJson ->
                    channelManager.upsertChannels(channelsJson, DataSourceUpsertMode.MEMORY_AND_DB)
                        .mapNotNull { it as? FeedChannel }
                }
            }
        }
    }
}
