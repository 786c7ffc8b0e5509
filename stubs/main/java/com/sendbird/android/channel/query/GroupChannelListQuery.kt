// Stand-in for the Sendbird Chat SDK's group channel list query.
package com.sendbird.android.channel.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.internal.stub.ChatEngine
import com.sendbird.android.internal.stub.Session
import com.sendbird.android.params.GroupChannelListQueryParams

class GroupChannelListQuery internal constructor(internal val params: GroupChannelListQueryParams) {
    private var offset = 0

    var hasNext = true
        private set

    var isLoading = false
        private set

    fun next(handler: GroupChannelListQueryResultHandler) {
        isLoading = true
        Session.run({
            // Only CHRONOLOGICAL and CHANNEL_NAME_ALPHABETICAL are sorted here.
            // LATEST_LAST_MESSAGE and METADATA_VALUE_ALPHABETICAL fall to the else branch and keep
            // the engine's order, unlike the SDK, which orders them by last message time or
            // metadata value.
            val all = ChatEngine.myChannels(Session.me(), false).map { Session.channel(it) }.filter(::matches).let { list ->
                when (params.order) {
                    GroupChannelListQueryOrder.CHRONOLOGICAL -> list.sortedByDescending { it.createdAt }
                    GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> list.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
                    else -> list
                }
            }
            all.drop(offset).take(params.limit).also {
                offset += it.size
                hasNext = offset < all.size
            }
        }) { channels, e ->
            isLoading = false
            handler.onResult(channels, e)
        }
    }

    private fun matches(c: GroupChannel): Boolean {
        val query = params.searchQuery
        return (params.includeEmpty || c.lastMessage != null) &&
            params.superChannelFilter.matches(c) &&
            params.customTypesFilter.let { it.isNullOrEmpty() || c.customType in it } &&
            params.channelNameContainsFilter.let { it == null || c.name.contains(it, true) } &&
            (query.isNullOrEmpty() ||
                (SearchField.CHANNEL_NAME in params.searchFields && c.name.contains(query, true)) ||
                (SearchField.MEMBER_NICKNAME in params.searchFields && c.members.any { it.nickname.contains(query, true) }))
    }
}
