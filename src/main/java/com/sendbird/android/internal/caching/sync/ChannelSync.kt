/*
 * Pages through the server's group channel list to fill the local cache. run loops while the base
 * check, local caching and query.hasNext allow it. On each pass, nextBlocking sends one request
 * built from the query's current token and filters, moves query.token and hasNext forward from the
 * response, stores the channels, and returns their URLs. run then passes each page to the
 * RunLoopHandler as a ChannelSyncResult. The shared query object carries progress between passes
 * and decides which lifecycle state the sync ends in.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.pref.LocalCachePrefs
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.DataSourceUpsertMode
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.lastSyncedToken
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetGroupChannelListRequest

internal class ChannelSync(context: SendbirdContext, channelManager: ChannelManager, internal val query: GroupChannelListQuery, private val syncTag: String) : BaseSync<ChannelSyncResult>(context, channelManager) {
    /**
     * Copied into each request's paidCall field; it starts true, and only setPaidCall changes it,
     * to false.
     */
    private var isPaidCall = true

    override val tag: String = ChannelSync::class.simpleName.orEmpty()

    /**
     * Fetches one page and returns the URLs of the channels upserted from it; a failed response
     * throws its own exception.
     */
    fun nextBlocking(): List<String> {
        Logger.devt(
            PredefinedTag.CHANNEL_SYNC,
            ">> ChannelSync[$syncTag]::nextBlocking()" + ". hasNext: ${query.hasNext}, token: ${query.token}"
        )

        val apiResponse = requestOrThrow(
            GetGroupChannelListRequest(
                query.token,
                query.limit,
                query.includeEmpty,
                query.includeFrozen,
                query.order.value,
                query.metaDataOrderKeyFilter,
                query.params.filterMode,
                query.params.filter,
                query.userIdsIncludeFilterQueryType,
                query.searchQuery,
                query.searchFields,
                query.customTypeStartsWithFilter,
                query.myMemberStateFilter,
                query.channelUrlsFilter,
                query.channelNameContainsFilter,
                query.customTypesFilter,
                query.includeMetadata,
                query.superChannelFilter,
                query.publicChannelFilter,
                query.unreadChannelFilter,
                query.hiddenChannelFilter,
                query.metaDataKey,
                query.metaDataValues,
                query.metaDataValueStartsWith,
                query.includeChatNotification,
                query.createdBeforeSec,
                query.createdAfterSec,
                false,
                context.currentUserId,
                OkHttpType.BACK_SYNC
            ).apply { paidCall = isPaidCall }
        )
        val channelUrlList = when (apiResponse) {
            is Response.Success -> {
                val payload = apiResponse.value
                // A missing next counts as empty. Example: next "abc" leaves hasNext as it was and
                // sets the token to "abc"; next "" ends paging and also clears the token.
                val next = payload.getStringOrDefault("next", "")
                if (next.isEmpty()) {
                    query.hasNext = false
                }
                query.token = next
                val ts = payload.getLongOrNull("ts")
                val channels = payload.getAsJsonObjectList("channels", emptyList())
                // Every channel object on the page gets the response's ts, unless ts is absent.
                channels.forEach { channel -> channel.addIfNonNull("ts", ts) }
                // keepChannelsInMemory is fixed at false, so channels are written to the DB only;
                // this call's result is the URL list that gets returned.
                channelManager.upsertChannelsFromJson(
                    channels,
                    if (keepChannelsInMemory) DataSourceUpsertMode.MEMORY_AND_DB else DataSourceUpsertMode.DB
                )
            }
            is Response.Failure -> throw apiResponse.e
        }
        return channelUrlList
    }

    /**
     * Counts pages handed to the handler over every run on this instance.
     */
    private var channelSyncCount: Int = 0

    // Allow only a single thread to perform channel sync and external commands.
    @Synchronized
    override fun run(handler: RunLoopHandler) {
        Logger.dt(
            PredefinedTag.CHANNEL_SYNC,
            "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}"
        )
        changeLifecycle(SyncLifeCycle.RUNNING)
        try {
            while (shouldContinueLoading()) {
                val list = try {
                    nextBlocking()
                } catch (e: Exception) {
                    val ex = e as? SendbirdException
                    // The persisted entry for this order is blanked as well, and hasNext is set
                    // back to true so that shouldContinueLoading lets the retry pass run.
                    if (ex?.code == 400111) {
                        // Drop the stored token and restart the sync from the beginning.
                        query.token = ""
                        val lastSyncToken = lastSyncedToken(query.order)
                        LocalCachePrefs.putString(lastSyncToken, "")
                        query.hasNext = true
                    } else {
                        // Any other error is wrapped with code 0 and ends the loop; the finally
                        // block still sets the lifecycle.
                        throw SendbirdException(e, 0)
                    }
                    continue
                }

                channelSyncCount++
                Logger.dt(
                    PredefinedTag.CHANNEL_SYNC,
                    "[$syncTag] next() result list : ${list.size}, hasNext: ${query.hasNext}, token: ${query.token}"
                )

                // Snapshot of the query after this page, holding the token and hasNext the next
                // pass will use.
                val result = ChannelSyncResult(
                    urlList = list,
                    token = query.token,
                    hasNext = query.hasNext
                )
                handler.onNext(result)
            }
        } finally {
            // Ending with hasNext false means the whole list was read. Stopping while pages
            // remain, whether by exception, by the base check, or because caching is off, leaves
            // the sync DISPOSED.
            if (!query.hasNext) {
                changeLifecycle(SyncLifeCycle.DONE)
            } else {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            }
        }

        Logger.dt(
            PredefinedTag.CHANNEL_SYNC,
            "[$syncTag] Finished running"
        )
    }

    private val keepChannelsInMemory = false
    /**
     * Later requests go out with paidCall false.
     */
    internal fun setPaidCall() {
        isPaidCall = false
    }

    @Throws(SendbirdException::class)
    override fun shouldContinueLoading(): Boolean {
        Logger.devt(
            PredefinedTag.CHANNEL_SYNC,
            "lifeCycle: $lifeCycle, useCache: ${context.useLocalCache}, hasNext: ${query.hasNext}"
        )
        // All three must hold: the base check passes, local caching is on, and the server has more
        // pages.
        return super.shouldContinueLoading() && context.useLocalCache && query.hasNext
    }

    override fun toString(): String {
        return "ChannelSync(query=$query) ${super.toString()}"
    }
}
