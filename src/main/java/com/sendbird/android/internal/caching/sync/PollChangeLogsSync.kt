/*
 * Pulls poll change logs for one channel page by page, starting from the token or timestamp held
 * by a TokenDataSource and then following each response's next token. Each page is first written
 * into the channel's cached messages and then passed to the run loop handler. Error code 400111
 * invalidates the stored token and retries from a fresh starting point, while other errors are
 * rethrown wrapped with code 0. The lifecycle ends as DONE once paging finishes, or as DISPOSED
 * when the loop is left with pages still pending.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest

internal class PollChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val tokenDataSource: TokenDataSource
) : BaseSync<PollChangeLogsResult>(context, channelManager) {
    override val tag: String
        get() = PollChangeLogsSync::class.simpleName ?: ""

    @Synchronized
    override fun run(handler: RunLoopHandler) {
        retryCount = 0
        Logger.dev(">> PollChangeLogsSync::run()")
        // With no token and a missing or negative default timestamp there is no starting point, so
        // the sync ends at once as DONE.
        if (tokenDataSource.token.isNullOrEmpty() && (tokenDataSource.defaultTimestamp ?: -1L) < 0) {
            Logger.dev("token: (${tokenDataSource.token}) and defaultTimestamp :(${tokenDataSource.defaultTimestamp}).")
            changeLifecycle(SyncLifeCycle.DONE)
            return
        }

        changeLifecycle(SyncLifeCycle.RUNNING)

        var tokenOrTimestamp: Either<String, Long> = tokenDataSource.getTokenOrTs() ?: return

        var hasMore = true
        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                // Only the starting value, or one refreshed after a 400111 error, can be a
                // timestamp, because after each page the value becomes a token.
                if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0) {
                    with(SendbirdInvalidArgumentsException("ts should not be a negative value.")) {
                        Logger.w(message)
                        throw this
                    }
                }

                val result: PollChangeLogsResult
                try {
                    result = getPollChangeLogsBlocking(channel, tokenOrTimestamp)
                    tokenOrTimestamp = Either.Left(result.token)
                    // An empty next token cannot continue paging, so it stops the loop even when
                    // the server reported more.
                    hasMore = if (result.token.isEmpty()) {
                        Logger.dev("token is [${result.token}]. turning off hasMore (actual ${result.hasMore}).")
                        false
                    } else {
                        result.hasMore
                    }
                } catch (e: Exception) {
                    Logger.dev("channel changelog api error: $e")
                    if (e is SendbirdException && e.code == 400111) {
                        tokenDataSource.invalidateToken()
                        tokenOrTimestamp = tokenDataSource.getTokenOrTs() ?: throw e

                        // retryCount is pre-incremented and is not reset after a success, so the
                        // third 400111 in one run rethrows: counts 1 and 2 retry, and count 3
                        // throws.
                        if (++retryCount >= 3) {
                            Logger.dev("exceeded max retry count.")
                            throw e
                        }
                        // Skips onNext because no page was received on this pass.
                        continue
                    }
                    throw SendbirdException(e, 0)
                }
                handler.onNext(result)
            }
        } finally {
            // hasMore is still true when the loop stopped early through shouldContinueLoading or
            // through an exception, including the negative-timestamp check.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            } else {
                changeLifecycle(SyncLifeCycle.DONE)
            }
        }
        Logger.dev("retryCount: $retryCount")
    }

    /**
     * Sends one change-log request with the open-channel flag, the channel URL and the token or
     * timestamp. On success it parses the response and applies its updated polls to that channel's
     * cached messages before returning, and on failure it throws the exception the failure
     * carries.
     */
    @Throws(SendbirdException::class)
    fun getPollChangeLogsBlocking(
        channel: BaseChannel,
        timestampOrToken: Either<String, Long>
    ): PollChangeLogsResult {
        val result = requestOrThrow(
            PollChangeLogsRequest(
                channel is OpenChannel,
                channel.url,
                timestampOrToken
            )
        )

        return when (result) {
            is Response.Success -> {
                PollChangeLogsResult(
                    context,
                    channelManager.pollManager,
                    result.value
                ).apply {
                    channelManager.channelCacheManager.updateMessagesWithPolls(
                        channel.url,
                        this.updatedPolls
                    )
                }
            }
            is Response.Failure -> {
                throw result.e
            }
        }
    }

    private var retryCount = 0

    override fun toString(): String {
        return "PollChangeLogsSync(channel=${channel.url}, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
