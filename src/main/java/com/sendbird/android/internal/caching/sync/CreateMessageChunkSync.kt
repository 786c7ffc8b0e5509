/*
 * Makes sure a channel's message chunk covers startingTs, fetching messages around that timestamp
 * when it does not. run returns early if the current chunk already contains the timestamp.
 * Otherwise createNewChunk fetches newer and then older messages through runInDirection and joins
 * them. The channel is first asked to merge the result; if it refuses and its chunk is older, the
 * chunk is replaced. Either change is saved through channelManager.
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
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl

internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long,
    left: Either.Left<Int>,
    right: Either.Left<Int>,
) : MessageSync(context, channelManager, channel, startingTs, left, right, MessageSyncManagerImpl.messageSyncFetchLimit) {

    override val tag: String = CreateMessageChunkSync::class.simpleName.orEmpty()

    @Synchronized
    override fun run(handler: RunLoopHandler) {
        runCatching {
            setRunLoopHandler(handler)

            // currentChunk is null when the channel has no chunk or eitherGroupOrFeed yields null;
            // null skips both the early exit and the replace step.
            val currentChunk = channel.eitherGroupOrFeed { channel ->
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "MessageChunkCreateSync:run. ${this@CreateMessageChunkSync.channel.url}. chunk: ${channel.messageChunk}, super: ${channel.isSuper}, startingTs: $startingTs"
                )
                channel.messageChunk
            }

            // Example: when contains(1000) is true for startingTs 1000, no fetch is made and the
            // sync ends DONE.
            if (currentChunk?.contains(startingTs) == true) {
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "chunk exists($currentChunk) and chunk contains the startingTs($startingTs)"
                )
                changeLifecycle(SyncLifeCycle.DONE)
                // Leaves run itself, because runCatching takes an inline lambda.
                return
            }

            changeLifecycle(SyncLifeCycle.RUNNING)
            try {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")
                // Null means neither direction produced a chunk, so the sync ends DONE with the
                // channel unchanged.
                val newChunk = createNewChunk(startingTs) ?: run {
                    changeLifecycle(SyncLifeCycle.DONE)
                    return
                }

                // updateMessageChunk decides whether a merge happens; a false result and a null
                // from eitherGroupOrFeed both fall through to the replace check.
                if (channel.eitherGroupOrFeed { channel ->
                        Logger.devt(PredefinedTag.MESSAGE_SYNC, "tryMergeWithCurrentChunk. currentChunk: ${channel.messageChunk}, newChunk: $newChunk")
                        if (channel.updateMessageChunk(newChunk)) {
                            Logger.devt(PredefinedTag.MESSAGE_SYNC, "merged with existing chunk. ${channel.messageChunk}")
                            channelManager.upsertChannel(this@CreateMessageChunkSync.channel)
                            true
                        } else {
                            false
                        }
                    } != true) {
                    // Replacement happens only when the current chunk is older than the new one;
                    // with no current chunk, or a newer one, nothing changes.
                    if (currentChunk?.isOlderThan(newChunk) == true) {
                        channel.eitherGroupOrFeed { channel ->
                            Logger.devt(PredefinedTag.MESSAGE_SYNC, "replace with new chunk. ${channel.messageChunk}")
                            channel.resetMessageChunk(newChunk)
                        }
                        channelManager.upsertChannel(channel)
                    }
                }
            } catch (e: Exception) {
                // An Exception marks the sync DISPOSED and is rethrown wrapped with code 0; other
                // Throwables end it DONE and pass through as they are. runCatching captures either
                // one, and getOrThrow rethrows it.
                changeLifecycle(SyncLifeCycle.DISPOSED)
                throw SendbirdException(e, 0)
            } catch (t: Throwable) {
                changeLifecycle(SyncLifeCycle.DONE)
                throw t
            }
            changeLifecycle(SyncLifeCycle.DONE)
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}")
        }.getOrThrow()
    }

    fun createNewChunk(startingTs: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $startingTs")
        val nextChunk = if (startingTs != Long.MAX_VALUE) {
            runInDirection(MessageSync.Direction.NEXT, startingTs, false)
        } else {
            // Do not fetch new messages if the given startingTs is Long.MAX_VALUE
            null
        }
        // PREV always runs from the same startingTs, after NEXT.
        val prevChunk = runInDirection(MessageSync.Direction.PREV, startingTs, false)

        val newChunk = if (nextChunk == null) {
            prevChunk
        } else {
            // merge is called on nextChunk, which is then returned as the combined chunk;
            // prevChunk may be null here.
            nextChunk.merge(prevChunk)
            nextChunk
        }

        Logger.devt(PredefinedTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")
        return newChunk
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
