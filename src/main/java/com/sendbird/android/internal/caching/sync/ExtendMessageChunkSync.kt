/*
 * Extends a channel's cached message chunk in both directions by reusing the directional loop
 * inherited from MessageSync, with the loop limits passed to the constructor. run first resolves
 * the chunk through eitherGroupOrFeed. It then extends forward from the chunk's latest timestamp
 * and backward from its oldest. The lifecycle moves to RUNNING, then to DONE on success, or to
 * DISPOSED when no chunk is found or a step fails.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext

internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long,
    nextLoopCount: Either<Int, Long>?,
    prevLoopCount: Either<Int, Long>?,
    retryCount: Int
) : MessageSync(
    context, channelManager, channel, startingTs, nextLoopCount, prevLoopCount, retryCount
) {
    override val tag: String
        get() = ExtendMessageChunkSync::class.simpleName ?: ""

    /**
     * Serializes calls to run on the same instance, so two runs never extend the chunk at once.
     */
    @Synchronized
    override fun run(lc: RunLoopHandler) {
        setRunLoopHandler(lc)
        // The elvis branch covers any case where the lookup yields no chunk: it logs, marks the
        // sync DISPOSED and returns without extending anything.
        val messageChunk = channel.eitherGroupOrFeed {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "MessageChunkExtendSync:run. ${channel.url}. chunk: ${it.messageChunk}, super: ${it.isSuper}")
            changeLifecycle(BaseSync.SyncLifeCycle.RUNNING)
            it.messageChunk
        } ?: return Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist").also {
            changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED)
        }
        var exception: SendbirdException? = null
        try {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "extending the chunk $messageChunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]")
            // NEXT runs before PREV; if the forward step throws, the backward step is skipped.
            runInDirection(Direction.NEXT, messageChunk.latestTs, true)
            runInDirection(Direction.PREV, messageChunk.oldestTs, true)
        } catch (e: Exception) {
            exception = SendbirdException(e, 0)
        } finally {
            if (exception == null) {
                changeLifecycle(BaseSync.SyncLifeCycle.DONE)
            } else {
                changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED)
                // The lifecycle is set before the wrapped error (code 0) is rethrown, so observers
                // already see DISPOSED when the caller receives the failure.
                throw exception
            }
        }
        // Reached only on success; the chunk is read again because the two directional runs may
        // have changed it.
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}")
    }

    override fun toString(): String {
        return "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
