// Stand-in for the Sendbird Chat SDK's message, poll and channel change-log requests.
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.params.common.put

private fun Either<String, Long>.toParams(tsKey: String) = when (this) {
    is Either.Left -> mapOf("token" to value)
    is Either.Right -> mapOf(tsKey to value.toString())
}

internal class MessageChangeLogRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val tokenOrTs: Either<String, Long>,
    private val filter: MessagePayloadFilter,
    private val replyType: ReplyType,
    override val okHttpType: OkHttpType
) : GetRequest {
    override val url: String = (if (isOpenChannel) ChatApi.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS
    else ChatApi.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS).publicUrl().format(channelUrl.urlEncodeUtf8())
    override val params: Map<String, String>
        get() = HashMap(tokenOrTs.toParams("change_ts")).apply {
            put(this, filter)
            put("include_reply_type", replyType.value)
        }
}

internal class PollChangeLogsRequest(isOpenChannel: Boolean, channelUrl: String, private val tokenOrTs: Either<String, Long>) : GetRequest {
    override val url: String = (if (isOpenChannel) ChatApi.OPENCHANNELS_CHANNELURL_POLLS_CHANGELOGS
    else ChatApi.GROUPCHANNELS_CHANNELURL_POLLS_CHANGELOGS).publicUrl().format(channelUrl.urlEncodeUtf8())
    override val params: Map<String, String> get() = tokenOrTs.toParams("ts")
}

internal class MyGroupChannelChangeLogRequest(
    private val tokenOrTs: Either<String, Long>,
    private val changeLogsParams: GroupChannelChangeLogsParams,
    override val currentUserId: String?,
    override val okHttpType: OkHttpType
) : GetRequest {
    var isPaidCall = true
    override val isCurrentUserRequired = true
    override val url: String = ChatApi.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl().format(currentUserId.urlEncodeUtf8())
    override val params: Map<String, String>
        get() = HashMap(tokenOrTs.toParams("change_ts")).apply {
            put("show_empty", changeLogsParams.includeEmpty.toString())
            put("show_frozen", changeLogsParams.includeFrozen.toString())
            put("is_paid_call", isPaidCall.toString())
        }
    override val paramsWithListValue: Map<String, Collection<String>?>
        get() = changeLogsParams.customTypes?.let { mapOf("custom_types" to it) }.orEmpty()
}
