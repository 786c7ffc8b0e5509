/*
 * Turns one group channel change-log response into a result object and applies it to the channel
 * cache as a side effect. Updated channels are upserted, then read back from the cache. Deleted
 * URLs are removed from the cache. The paging flag and next token are copied from the response.
 */
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getAsStringList
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.DataSourceUpsertMode
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val updatedChannelUrls: List<String>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        /**
         * Calling this method writes to the cache, so calling it twice on the same response
         * repeats the upserts and deletions.
         */
        fun newInstance(
            channelManager: ChannelManager, // memCaching true: memCache & localDb / memCaching false: localDb
            json: JsonObject,
            memCaching: Boolean
        ): ChannelChangeLogsResult {
            Logger.dev("ChannelChangeLogsResult::newInstance(keepInMem=$memCaching): $json")

            // Stamp every updated channel with the response timestamp, if there is one.
            val ts = json.getLongOrNull("ts")
            val updatedJson = json.getAsJsonObjectList("updated", emptyList())
            if (ts != null) {
                updatedJson.forEach {
                    it.addProperty("ts", ts)
                }
            }
            // With memCaching false, the upsert mode is DB only.
            val channelUrls = channelManager.upsertChannelsFromJson(
                channelsJson = updatedJson,
                mode = if (memCaching) DataSourceUpsertMode.MEMORY_AND_DB
                else DataSourceUpsertMode.DB
            )

            // Read the upserted channels back from the cache.
            val updatedChannels: List<GroupChannel> =
                channelUrls.mapNotNull { channelManager.channelCacheManager.getChannelFromCache(it) }
                    .filterIsInstance<GroupChannel>()

            // This keeps every upserted URL. Because the read-back above drops URLs that have no
            // cached entry or whose channel is not a GroupChannel, updatedChannels can be shorter
            // than this list.
            val updatedChannelUrls: List<String> = channelUrls

            val deletedChannelUrls: List<String> = json.getAsStringList("deleted", emptyList()).apply {
                channelManager.channelCacheManager.deleteChannels(this, false)
            }

            // A missing "has_more" counts as no more pages.
            val hasMore: Boolean = json.getBooleanOrDefault("has_more", false)

            // This is null when "next" is absent. The sync loop treats a null token as the last
            // page.
            val token: String? = json.getStringOrNull("next")

            return ChannelChangeLogsResult(updatedChannels, updatedChannelUrls, deletedChannelUrls, hasMore, token)
        }
    }
}
