/*
 * Carries a pending file message and its channel through a send attempt, then passes the outcome
 * to one of two injected callbacks. The handler is an Either whose left side goes with single-file
 * messages and whose right side goes with multi-file ones, chosen by the pending message's runtime
 * type. A success passes the message from the result along with the fallback flag. A failure
 * passes the original pending message along with the exception.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MultipleFilesMessageHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage

internal open class FileMessageBaseData<T : BaseFileMessage>(
    val channel: BaseChannel,
    pendingMessage: BaseFileMessage,
    private val handler: Either<FileMessageHandler?, MultipleFilesMessageHandler?>,
    private val onSendMessageSucceeded: (BaseChannel, BaseMessage, Boolean, Any?) -> Unit,
    private val onSendMessageFailed: (BaseChannel, BaseMessage, SendbirdException, Any?) -> Unit
) {
    /**
     * The cast is unchecked because T is erased, so a mismatch with T only shows up where a
     * concrete type is expected.
     */
    @Suppress("UNCHECKED_CAST")
    val pendingMessage = pendingMessage as T

    fun onFileMessageSent(result: Either<BaseMessage, SendbirdException>, fromFallbackApi: Boolean) {
        Logger.dev("onFileMessageSent(result: $result, fromFallbackApi: $fromFallbackApi)")
        when (result) {
            is Either.Left -> {
                onSendMessageSucceeded(
                    channel,
                    result.value,
                    fromFallbackApi,
                    when (pendingMessage) {
                        is FileMessage -> handler.left
                        is MultipleFilesMessage -> handler.right
                        else -> null
                    }
                )
            }
            is Either.Right -> {
                onSendMessageFailed(
                    channel,
                    pendingMessage,
                    result.value,
                    when (pendingMessage) {
                        is FileMessage -> handler.left
                        is MultipleFilesMessage -> handler.right
                        else -> null
                    }
                )
            }
        }
    }
}
