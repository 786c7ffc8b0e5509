/*
 * Pages through the current user's group channel change logs in one blocking run. Each page is
 * requested with a token or timestamp, applied to the cache by ChannelChangeLogsResult, and passed
 * to the handler. The next token from each page feeds the following request. An invalid-token
 * error (400111) invalidates the stored token and retries with a fresh one. The lifecycle moves to
 * RUNNING at the start and ends as DONE or DISPOSED.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.message.MyGroupChannelChangeLogRequest
import com.sendbird.android.params.GroupChannelChangeLogsParams

internal class ChannelChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val params: GroupChannelChangeLogsParams,
    private val tokenDataSource: TokenDataSource,
) : BaseSync<ChannelChangeLogsResult>(context, channelManager) {

    /**
     * Counts 400111 retries. It is reset at the start of each run but not after a successful page,
     * so the count accumulates across pages within one run.
     */
    private var retryCount = 0
    /**
     * Always false, so change-log results are upserted into the database only.
     */
    private val keepChannelsInMemory = false
    /**
     * This is copied onto every request. Once setPaidCall() has run, later requests carry false.
     */
    private var isPaidCall = true

    override fun checkValid() {
        super.checkValid()
        Logger.dev(">> ChannelChangeLogsSync::checkValid()")
        // Validation fails only when both sources are unusable. For example, token "" with a null,
        // 0 or -5 defaultTimestamp throws. A token "abc" passes whatever the timestamp is.
        if ((tokenDataSource.token.isNullOrEmpty()) &&
            (tokenDataSource.defaultTimestamp ?: -1L) <= 0L
        ) {
            Logger.dev("token is null or empty (${tokenDataSource.token}) and defaultTimestamp is less than 0 (${tokenDataSource.defaultTimestamp}).")
            throw SendbirdException("Invalid token and ts", 400111)
        }
    }

    @Throws(SendbirdException::class)
    fun getMyGroupChannelChangeLogsBlocking(tokenOrTs: Either<String, Long>): ChannelChangeLogsResult {
        Logger.dev("getMyGroupChannelChangeLogsBlocking($tokenOrTs)")
        val request = MyGroupChannelChangeLogRequest(
            tokenOrTs,
            params,
            context.currentUserId,
            OkHttpType.BACK_SYNC
        )
        request.isPaidCall = isPaidCall
        // A transport-level failure is either thrown by requestOrThrow or returned as
        // Response.Failure, which is rethrown below.
        val response = requestOrThrow(request)

        return when (response) {
            is Response.Success -> ChannelChangeLogsResult.newInstance(
                channelManager,
                response.value,
                keepChannelsInMemory // default (false)
            )

            is Response.Failure -> throw response.e
        }
    }

    override val tag: String get() = ChannelChangeLogsSync::class.simpleName ?: ""

    @Synchronized
    override fun run(handler: RunLoopHandler) {
        retryCount = 0
        Logger.dev(">> ChannelChangeLogsSync::run()")

        changeLifecycle(SyncLifeCycle.RUNNING)

        // If no token or timestamp is available, run returns before the try block, so neither DONE
        // nor DISPOSED is set.
        var tokenOrTs: Either<String, Long> = getTokenOrTs(tokenDataSource) ?: return

        var hasMore: Boolean = true

        try {
            // shouldContinueLoading() is checked before every page, including retries, so a stop
            // request ends the loop between requests.
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                val result: ChannelChangeLogsResult
                try {
                    result = getMyGroupChannelChangeLogsBlocking(tokenOrTs)
                    if (!result.token.isNullOrEmpty()) {
                        tokenOrTs = Either.Left(result.token)
                        hasMore = result.hasMore
                    } else {
                        // This condition could occur if the server returns has_more = true,
                        // but the response does not provide a new token.
                        // If there's no new token, the API call will be repeated indefinitely,
                        // as the same token will be passed to the API request.
                        Logger.devt(
                            PredefinedTag.CHANNEL_SYNC,
                            "token is [${result.token}]. turning off hasMore (actual ${result.hasMore})."
                        )
                        hasMore = false
                    }
                } catch (e: Exception) {
                    Logger.dev("channel changelog api error with token: $e")
                    // Trace: the first 400111 failure sets retryCount to 1 and retries, and the
                    // second sets it to 2 and retries. The third throws before another request is
                    // made.
                    if ((e as? SendbirdException)?.code == 400111) {
                        // Invalid token: drop it and retry with a fresh token or timestamp, at most 3 times.
                        tokenDataSource.invalidateToken()
                        // If no fresh token or timestamp exists after invalidation, the original
                        // 400111 exception propagates.
                        tokenOrTs = getTokenOrTs(tokenDataSource) ?: throw e
                        retryCount++
                        if (retryCount >= 3) {
                            Logger.dev("exceeded max retry count.")
                            throw e
                        }
                        continue
                    } else {
                        // Any other error is rethrown as a SendbirdException with code 0 wrapping
                        // the cause.
                        throw SendbirdException(e, 0)
                    }

                }
                // Reached only after a successful page. Retried attempts are never delivered.
                handler.onNext(result)
            }
        } finally {
            // hasMore becomes false only after a successful final page. Stopping early or throwing
            // leaves it true, which gives DISPOSED instead of DONE.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            } else {
                changeLifecycle(SyncLifeCycle.DONE)
            }
        }
        Logger.dev("retryCount: $retryCount")
    }

    /**
     * Despite its name, this sets isPaidCall to false for subsequent requests.
     */
    internal fun setPaidCall() {
        isPaidCall = false
    }

    override fun toString(): String {
        return "ChannelChangeLogsSync(params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
