/*
 * Runs one feed channel page fetch and passes the outcome, wrapped as a NextResult or NextError,
 * with the handler to runOnThreadOption.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.utils.runOnThreadOption

internal class FeedChannelListQueryNextTask : () -> Unit {
    /**
     * Both query and handler are lateinit and must be assigned before invoke.
     */
    lateinit var query: FeedChannelListQuery
    lateinit var handler: FeedChannelsCallbackHandler

    override fun invoke() {
        val channels = try {
            query.nextBlocking().also {
                query.isLoading = false
            }
        } catch (e: SendbirdException) {
            // isLoading is cleared on both paths before the callback is handed off; the early
            // return keeps a failed fetch from also dispatching a result.
            query.isLoading = false
            runOnThreadOption(FeedChannelListQueryNextError(e), handler)
            return
        }
        runOnThreadOption(FeedChannelListQueryNextResult(channels), handler)
    }
}
