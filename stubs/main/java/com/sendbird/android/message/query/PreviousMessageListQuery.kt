// Stand-in for the Sendbird Chat SDK's previous message list query.
package com.sendbird.android.message.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.stub.ChatEngine
import com.sendbird.android.internal.stub.Session
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.PreviousMessageListQueryParams

class PreviousMessageListQuery internal constructor(
    private val channel: GroupChannel,
    private val params: PreviousMessageListQueryParams
) {
    private var before = Long.MAX_VALUE

    var hasMore = true
        private set

    var isLoading = false
        private set

    fun load(handler: BaseMessagesHandler) {
        // Unlike the SDK, load neither refuses calls during a load nor gives an empty list once
        // hasMore is false.
        isLoading = true
        Session.run({
            Session.channelJson(channel.url)
            val page = ChatEngine.messagesBefore(channel.url, before, params.limit + 1).orEmpty()
            hasMore = page.size > params.limit
            page.takeLast(params.limit).mapNotNull { BaseMessage.create(it) }.also { list ->
                list.firstOrNull()?.let { before = it.createdAt }
            }
        }) { messages, e ->
            isLoading = false
            handler.onResult(messages, e)
        }
    }
}
