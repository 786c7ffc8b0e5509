/*
 * Carries what is needed to send one FileMessage with its uploadable file, passing channel,
 * message, callbacks and the nullable FileMessageHandler, wrapped as Either.Left, to
 * FileMessageBaseData.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UploadableFileInfo

internal class FileMessageSendData(
    channel: BaseChannel,
    message: FileMessage,
    val uploadableFileInfo: UploadableFileInfo,
    handler: FileMessageHandler?,
    onPreSend: FileMessagePreSendMessageCallback,
    onUploadComplete: FileMessageUploadCompleteCallback
) : FileMessageBaseData<FileMessage>(
    channel,
    message,
    Either.Left(handler),
    onPreSend,
    onUploadComplete
)
