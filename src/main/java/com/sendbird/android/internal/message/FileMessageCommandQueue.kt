/*
 * Keeps one queue of pending file-message sends per channel and sends them one at a time, in the
 * order they were added. enqueue adds an item and starts sendFileMessageWithOrder, which sets a
 * per-channel sending flag and sends only the head item, and only once that item's command is set.
 * The completion callback clears the flag and calls sendFileMessageWithOrder again, which moves on
 * to the next item. A successful websocket reply goes through handleNewMessageSent, which builds
 * the file message and updates sender, member, last-message and cache state; items with
 * useFallbackApi also carry a handler that resends through the REST request queue.
 */
package com.sendbird.android.internal.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap
import kotlin.Unit

/**
 * A class that manages the sending order of file messages.
 * It ensures that the sending order of file messages is maintained.
 */
internal class FileMessageCommandQueue(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager
) {

    /**
     * Holds one queue per channel object, so keys depend on BaseChannel equality. A queue is
     * locked on itself whenever it is changed or peeked.
     */
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item<*>>> =
        ConcurrentHashMap()
    /**
     * True while a command from that channel's queue is in flight; a missing entry reads as not
     * sending.
     */
    private val isSendingFileMessageMap: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()

    /**
     * Enqueues a file message to be sent.
     *
     * @param channel The channel to which the message will be sent.
     * @param item The file message item to enqueue.
     */
    internal fun enqueue(channel: BaseChannel, item: Item<*>) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")

        // Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so threads racing here end up
        // sharing one queue.
        val items = sendingFileMessagesMap.getOrPut(channel) { ConcurrentLinkedQueue() }
        synchronized(items) {
            items.add(item)
        }

        // If a send is already in flight this call returns at once, and the new item is sent after
        // the current one finishes.
        sendFileMessageWithOrder(channel)
    }

    /**
     * Removes a file message from the queue.
     *
     * @param channel The channel from which the message will be removed.
     * @param item The file message item to remove.
     */
    internal fun remove(channel: BaseChannel, item: Item<*>) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")

        // No queue means nothing was ever enqueued for this channel. Removal goes through
        // Item.equals, so all four fields must match.
        val items = sendingFileMessagesMap[channel] ?: return
        synchronized(items) {
            items.remove(item)
        }
    }

    /**
     * Sends file messages in the order they were enqueued.
     *
     * @param channel The channel to which the messages will be sent.
     */
    @Synchronized
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        // @Synchronized makes this check and the set below one step, so two callers cannot both
        // start sending for the same channel.
        if (isSendingFileMessageMap[channel] == true) {
            Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
            return
        }

        isSendingFileMessageMap[channel] = true

        val items = sendingFileMessagesMap[channel] ?: return Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")

        // Peek and removal share the queue's lock, so remove() on another thread cannot drop the
        // head between the check and the removal.
        val item = synchronized(items) {
            val peek = items.peek()
            Logger.dev("sendFileMessageWithOrder: peeked: $peek, ${if (peek != null) "reqId=${peek.sendFileMessageData.pendingMessage.requestId}, Ready=${peek.command != null}" else null}")

            // Do not send sequentially if the peeked item is not ready to send
            if (peek?.command == null) {
                Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $peek")
                // The flag is cleared but the item stays at the head, so ready items behind it
                // wait; a later call resumes once this item's command is set.
                isSendingFileMessageMap[channel] = false
                return
            }

            // The item leaves the queue before it is sent, so a failed send is not retried from
            // this queue.
            items.remove(peek)
            return@synchronized peek
        }

        val command = item.command ?: return
        // Gives the item's handler the result and the fallback flag, then clears the flag and
        // re-enters this method, which sends the next queued item for the channel.
        val onFinished: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit = { response, fromApi ->
            Logger.dev("sendFileMessageWithOrder: onSent $response, fromApi=$fromApi")
            item.handler.invoke(response, fromApi)
            isSendingFileMessageMap[channel] = false
            sendFileMessageWithOrder(channel)
        }

        // Only items with useFallbackApi get a handler that sends the same command over REST.
        // isOpenChannel comes from the item's own data channel, not from the channel parameter.
        command.fallbackApiHandler = if (item.useFallbackApi) {
            val isOpenChannel: Boolean = when (item.sendFileMessageData.channel) {
                is OpenChannel -> true
                else -> false
            }

            {
                sendFileMessageFallback(command, isOpenChannel)
            }
        } else {
            null
        }

        channelManager.requestQueue.send(true, command, object : ResponseHandler {
            override fun onResult(response: Response<*>) {
                @Suppress("UNCHECKED_CAST")
                val response1: Response<BaseFileMessage> = if (response is Response.Success<*>) {
                    when (val cmd = response.value as ReceiveSBCommand) {
                        is ReceivedNewMessageCommand -> {
                            try {
                                // A SendbirdException from building the message becomes a Failure
                                // flagged as not from the fallback API.
                                val message =
                                    handleNewMessageSent(channelManager, cmd, channel)
                                Response.Success(message)
                            } catch (e: SendbirdException) {
                                Response.Failure<BaseFileMessage>(e, false)
                            }
                        }

                        else -> {
                            val e =
                                SendbirdMalformedDataException("Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=${response.value}")
                            Logger.w(e.message)
                            Response.Failure(e, false)
                        }
                    }
                } else {
                    // Failures pass through unchanged; the cast only changes the static type.
                    response as Response<BaseFileMessage>
                }
                // A response that could not be parsed as a new message is reported as not coming from the fallback API
                val fromFallbackApi = if (response is Response.Success<*>) {
                    (response.value as? ReceivedNewMessageCommand)?.fromFallbackApi ?: false
                } else if (response is Response.Failure<*>) {
                    response.fromFallbackApi
                } else {
                    false
                }
                Logger.dev("send command result: $response1, fromFallbackApi: $fromFallbackApi")

                when (response1) {
                    is Response.Success<BaseFileMessage> -> {
                        // The message is marked SUCCEEDED before the item's handler sees it.
                        response1.value.sendingStatus = SendingStatus.SUCCEEDED
                        onFinished.invoke(Either.Left(response1.value), fromFallbackApi)
                    }

                    is Response.Failure<BaseFileMessage> -> {
                        onFinished.invoke(Either.Right(response1.e), fromFallbackApi)
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * One queued send. The command stays null until the message is ready to send, and the head of
     * the queue waits on it. Equality covers all four fields, and the handler lambda compares by
     * identity. Because command is a var, an item's hashCode changes once its command is set. This
     * queue is a linked structure matched through equals, and an identity match returns true
     * first.
     */
    internal class Item<T : BaseFileMessage>(
        val sendFileMessageData: FileMessageBaseData<T>,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item<*>) return false

            if (sendFileMessageData != other.sendFileMessageData) return false
            if (useFallbackApi != other.useFallbackApi) return false
            if (command != other.command) return false
            if (handler != other.handler) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sendFileMessageData.hashCode()
            result = 31 * result + (if (useFallbackApi) 1 else 0)
            result = 31 * result + (command?.hashCode() ?: 0)
            result = 31 * result + handler.hashCode()
            return result
        }

        /**
         * Prints only the request id instead of the whole data object, which keeps the log lines
         * short.
         */
        override fun toString(): String {
            return "Item(" +
                    "requestId=${sendFileMessageData.pendingMessage.requestId}, " +
                    "useFallbackApi=${useFallbackApi}, " +
                    "command=$command)"
        }
    }

    /**
     * Builds a REST request for the current user from the command and blocks on get() until it
     * completes. The JSON body of a success is wrapped as a FILE-type ReceivedFileMessageCommand.
     * Any exception while sending or waiting becomes a SendbirdException with code 0, and a
     * Failure rethrows its own exception.
     */
    private fun sendFileMessageFallback(
        command: SendFileMessageCommand,
        isOpenChannel: Boolean
    ): ReceivedFileMessageCommand {
        val request = command.toSendFileMessageRequest(context.currentUserId, isOpenChannel)
        val response = try {
            context.requestQueue.send(request, request.requestId).get()
        } catch (e: Exception) {
            throw SendbirdException(e, 0)
        }

        return when (response) {
            is Response.Success<JsonObject> -> {
                ReceivedFileMessageCommand(
                    CommandType.FILE,
                    response.value.toString(),
                    true
                )
            }

            is Response.Failure<JsonObject> -> {
                throw response.e
            }
        }
    }

    companion object {
        private fun handleNewMessageSent(
            channelManager: ChannelManager,
            command: ReceivedNewMessageCommand,
            channel: BaseChannel
        ): BaseFileMessage {
            Logger.dev("handleNewMessageSent(command: $command, channel: ${channel.summarizedToString()})")

            // A created message that is not a BaseFileMessage counts as malformed: it is logged
            // and thrown, and the caller turns it into a Failure.
            val message =
                MessageFactory.createMessage(channelManager.context, channelManager, command) as? BaseFileMessage
                    ?: throw SendbirdMalformedDataException("Failed to create BaseMessage in handleNewMessageResponse() with command [${command.payload}]")
                        .also { Logger.w(it.message) }
            val context = channelManager.context

            val currentUser = context.currentUser
            // When the message is the current user's, the sender data from the server refreshes
            // the cached current user.
            if (BaseMessage.belongsTo(message, currentUser)) {
                message._sender?.let { sender -> currentUser?.updateProperties(sender) }
            }

            // Only group and feed channels update member, last-message and cache state; for other
            // channel types only the message is built and returned.
            if (channel is GroupChannel || channel is FeedChannel) {
                channel.eitherGroupOrFeed { groupChannel ->
                    message._sender?.let { sender ->
                        groupChannel.getMember(sender.userId)?.updateProperties(sender)
                    }

                    val updated =
                        groupChannel.run { (!isExclusive || canUpdateLastMessageTo(message)) && setLastMessageByCreatedAt(message) }
                    if (updated) {
                        channelManager.upsertChannel(channel)
                    }

                    // The message goes into the cache and listeners are notified whether or not
                    // the last message changed.
                    channelManager.channelCacheManager.upsertMessagesAndNotify(
                        channel,
                        listOf(message)
                    )

                    updated
                }.let { updated ->
                    if (updated == true) {
                        channelManager.broadcast({ onChannelChanged(channel) }, true)
                    }
                }
            }

            return message
        }
    }
}
