// Stand-in for the Sendbird Chat SDK's background sync base: lifecycle, blocking requests and message-range sync.
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.stub.ChatEngine
import com.sendbird.android.message.BaseMessage
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal interface RunLoopHandler {
    fun onNext(result: Any)
}

internal enum class MessageSyncTrigger { CHANNEL_ENTERED, MESSAGE_LOADED, CONNECTED, HUGE_GAP }

internal open class MessageSyncParams(val channel: BaseChannel?, val reason: MessageSyncTrigger?)

internal abstract class BaseSync<T>(val context: SendbirdContext, val channelManager: ChannelManager) {
    enum class SyncLifeCycle { CREATED, RUNNING, DONE, DISPOSED }

    abstract val tag: String

    @Volatile
    var lifeCycle = SyncLifeCycle.CREATED
        private set

    fun changeLifecycle(lifeCycle: SyncLifeCycle) {
        this.lifeCycle = lifeCycle
    }

    @Throws(SendbirdException::class)
    open fun checkValid() {
        if (lifeCycle == SyncLifeCycle.DISPOSED) throw SendbirdException("$tag is disposed.", 800600)
    }

    open fun shouldContinueLoading() = lifeCycle == SyncLifeCycle.RUNNING

    abstract fun run(handler: RunLoopHandler)

    fun dispose() = changeLifecycle(SyncLifeCycle.DISPOSED)

    /** Sends [request] and waits for its response. */
    @Throws(SendbirdException::class)
    fun requestOrThrow(request: ApiRequest): Response<JsonObject> {
        val latch = CountDownLatch(1)
        var result: Response<JsonObject>? = null
        context.requestQueue.send(request, ResponseHandler { result = it; latch.countDown() })
        if (!latch.await(60, TimeUnit.SECONDS)) throw SendbirdException("$tag request timed out.", 800180)
        return result!!
    }

    override fun toString() = "BaseSync(tag='$tag', lifeCycle=$lifeCycle)"
}

/** Fills a channel's cached message range from [startingTs] towards the past or the future. */
internal abstract class MessageSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    val channel: BaseChannel,
    val startingTs: Long,
    val nextLoopCountOrTargetTs: Either<Int, Long>?,
    val prevLoopCountOrTargetTs: Either<Int, Long>?,
    private val fetchLimit: Int
) : BaseSync<MessageSyncResult>(context, channelManager) {
    enum class Direction { PREV, NEXT }

    private var runLoopHandler: RunLoopHandler? = null

    fun setRunLoopHandler(handler: RunLoopHandler) {
        runLoopHandler = handler
    }

    /** Fetches pages in [direction] until the loop count or target time is reached; returns the range covered. */
    fun runInDirection(direction: Direction, fromTs: Long, extend: Boolean): MessageChunk? {
        val bound = if (direction == Direction.NEXT) nextLoopCountOrTargetTs else prevLoopCountOrTargetTs
        var ts = fromTs
        var loops = 0
        var chunk: MessageChunk? = null
        while (lifeCycle != SyncLifeCycle.DISPOSED) {
            // Each loop reloads ChatEngine's whole message list for the channel and slices a page
            // out of it by timestamp, unlike the SDK, which requests each page from the server.
            val all = ChatEngine.messagesJson(channel.url, Int.MAX_VALUE).mapNotNull { BaseMessage.create(it) }
            val page = if (direction == Direction.PREV) all.filter { it.createdAt <= ts }.takeLast(fetchLimit)
            else all.filter { it.createdAt >= ts }.take(fetchLimit)
            if (page.isEmpty()) break
            channelManager.channelCacheManager.upsertMessagesAndNotify(channel, page)
            val pageChunk = MessageChunk(page.first().createdAt, page.last().createdAt, direction == Direction.PREV && page.size < fetchLimit)
            chunk = chunk?.also { it.merge(pageChunk) } ?: pageChunk
            loops++
            val hasMore = page.size >= fetchLimit
            runLoopHandler?.onNext(MessageSyncResult(direction, chunk, hasMore))
            ts = if (direction == Direction.PREV) page.first().createdAt - 1 else page.last().createdAt + 1
            val done = when (bound) {
                is Either.Left -> loops >= bound.value
                is Either.Right -> if (direction == Direction.PREV) ts <= bound.value else ts >= bound.value
                null -> !extend
            }
            if (!hasMore || done) break
        }
        return chunk
    }
}
