/*
 * Send data for a multiple-files message, where every constructor argument is passed unchanged to
 * FileMessageBaseData, fixed to the MultipleFilesMessage type.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MultipleFilesMessageHandler
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.MultipleFilesMessage

/**
 * The handler is an Either holding a FileMessageHandler or a MultipleFilesMessageHandler, and both
 * are nullable.
 */
internal class MultipleFilesMessageSendData(
    channel: BaseChannel,
    message: BaseFileMessage,
    either: Either<FileMessageHandler?, MultipleFilesMessageHandler?>,
    onSent: OnFileMessageSentFunction,
    onProgress: OnFileMessageTransmitProgressFunction
) : FileMessageBaseData<MultipleFilesMessage>(channel, message, either, onSent, onProgress)
