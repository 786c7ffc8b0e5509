/*
 * Pulls a channel's message change logs page by page, writes each page into the channel cache and
 * passes it to the run-loop handler. checkValid requires either a non-empty token or a positive
 * default timestamp from the TokenDataSource. run starts from that token or timestamp and follows
 * each page's next token while pages remain and shouldContinueLoading allows. On error 400111 it
 * invalidates the token, re-reads the starting point and retries. The lifecycle ends DONE when
 * paging finished and DISPOSED when the loop stopped with pages left.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.message.MessageChangeLogRequest
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.MessageChangeLogsParams
import com.sendbird.android.params.common.MessagePayloadFilter
import kotlin.math.max

internal class MessageChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val params: MessageChangeLogsParams,
    private val tokenDataSource: TokenDataSource
) : BaseSync<MessageChangeLogsResult>(context, channelManager) {
    /**
     * Counts 400111 retries across one run; it is reset at the start of run but not after a
     * successful page, so three such failures in total end the run.
     */
    private var retryCount = 0

    @Throws(SendbirdException::class)
    override fun checkValid() {
        super.checkValid()
        Logger.dev(">> MessageChangeLogsSync::checkValid()")
        val token = tokenDataSource.token
        // Example: a null token with defaultTimestamp null or 0 throws 400111, while a null token
        // with defaultTimestamp 5 passes.
        if (token == null || token.isEmpty()) {
            if ((tokenDataSource.defaultTimestamp ?: -1L) <= 0L) {
                Logger.dev("token is null or empty (${tokenDataSource.token}) and defaultTimestamp is less than 0 (${tokenDataSource.defaultTimestamp}).")
                throw SendbirdException("Invalid token and ts", 400111)
            }
        }
    }

    @Throws(SendbirdException::class)
    fun getMessageChangeLogsBlocking(
        channel: BaseChannel,
        either: Either<String, Long>,
        filter: MessagePayloadFilter,
        type: ReplyType
    ): MessageChangeLogsResult {
        // Step 1. Call API
        val request = MessageChangeLogRequest(
            channel is OpenChannel,
            channel.url,
            either,
            filter,
            type,
            OkHttpType.BACK_SYNC
        )

        val responseOrError = requestOrThrow(request)
        when (responseOrError) {
            is Response.Failure -> throw responseOrError.e
            is Response.Success -> {
                val response = responseOrError.value
                // Tracks the largest change timestamp seen in this page, which becomes
                // latestUpdatedTs.
                val atomicMaxValue = AtomicLongEx()

                // Step 2. Parse updated messages and track the latest timestamp
                val updatedMessages = response.getAsJsonObjectList("updated", emptyList()).map { json ->
                    MessageFactory.createMessage(context, channelManager, json, channel.url, channel.channelType)
                }.filterNotNull().apply {
                    // Each message contributes the later of its creation and update times.
                    forEach { atomicMaxValue.setIfBigger(max(it.createdAt, it.updatedAt)) }
                }

                // Step 3. Track the latest deletion timestamp
                val deletedObjects = response.getAsJsonObjectList("deleted", emptyList())
                // Deletion times join the same maximum; e.g. a message created at 100 and updated
                // at 250, plus a deletion at 300, give latestUpdatedTs 300.
                deletedObjects.forEach { json -> json.getLongOrNull("deleted_at")?.let { atomicMaxValue.setIfBigger(it) } }

                // Step 4. Collect deleted message ids
                val deletedIds = deletedObjects.mapNotNull { it.getLongOrNull("message_id") }
                val hasMore = response.getBooleanOrDefault("has_more", false)
                // Missing fields default to no more pages and an empty token, which run treats as
                // the end of paging.
                val nextToken = response.getStringOrDefault("next", "")

                return MessageChangeLogsResult(updatedMessages, deletedIds, hasMore, nextToken, atomicMaxValue.get()).also {
                    // Updated messages are always upserted, but deletions reach the cache only
                    // when the channel supports message caching.
                    channelManager.channelCacheManager.upsertMessagesAndNotify(channel, it.updatedMessages)

                    if (channel.isMessageCacheSupported()) {
                        channelManager.channelCacheManager.deleteMessagesByIds(channel.url, it.deletedMessageIds)
                    }
                }
            }
        }
    }

    override val tag: String
        get() = MessageChangeLogsSync::class.java.simpleName

    @Synchronized
    override fun run(lc: RunLoopHandler) {
        retryCount = 0
        Logger.dev(">> MessageChangeLogsSync::run() $this")
        changeLifecycle(SyncLifeCycle.RUNNING)
        // Returns at once when the data source offers neither a token nor a timestamp.
        var either = getTokenOrTs(tokenDataSource) ?: return
        var hasMore = true
        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                if (either is Either.Right) {
                    // A negative timestamp is rejected inside the try, so the finally block still
                    // marks the sync DISPOSED.
                    if (either.value < 0L) {
                        SendbirdInvalidArgumentsException("ts should not be a negative value.").let {
                            Logger.w(it.message)
                            throw it
                        }
                    }
                }
                val messageChangeLogsResult = try {
                    getMessageChangeLogsBlocking(channel, either, params.messagePayloadFilter, params.replyType)
                } catch (e: Exception) {
                    Logger.dev("message changelog api error: $e")
                    // 400111 is the invalid token and ts code that checkValid also raises; only
                    // this error is retried.
                    when (e is SendbirdException && e.code == 400111) {
                        true -> {
                            tokenDataSource.invalidateToken()
                            // After invalidation the starting point is fetched again; if none is
                            // available, the original error is rethrown.
                            either = getTokenOrTs(tokenDataSource) ?: throw e
                            // The pre-increment means the first and second failures retry and the
                            // third throws.
                            if (++retryCount >= 3) {
                                Logger.dev("exceeded max retry count.")
                                throw e
                            }
                            continue
                        }
                        false -> {
                            // Any other failure is wrapped with code 0 and ends the run.
                            throw SendbirdException(e, 0)
                        }
                    }
                }
                // Later pages always continue from the returned token, even when the run began
                // from a timestamp.
                either = Either.Left(messageChangeLogsResult.token)
                // An empty token ends paging even if the server still reports has_more.
                if (messageChangeLogsResult.token.isEmpty()) {
                    hasMore = false
                    Logger.dev("token is [${messageChangeLogsResult.token}]. turning off hasMore (actual ${messageChangeLogsResult.hasMore}).")
                } else {
                    hasMore = messageChangeLogsResult.hasMore
                }
                // Each page reaches the handler after getMessageChangeLogsBlocking has already
                // written it to the cache.
                lc.onNext(messageChangeLogsResult)
            }
        } finally {
            // hasMore still being true means the loop was cut short by shouldContinueLoading or by
            // an exception.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            } else {
                changeLifecycle(SyncLifeCycle.DONE)
            }
        }
        Logger.dev("retryCount: $retryCount")
    }

    override fun toString(): String {
        return "MessageChangeLogsSync(channel=${channel.url}, params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
