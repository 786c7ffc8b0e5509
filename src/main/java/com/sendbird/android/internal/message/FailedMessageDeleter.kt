/*
 * Deletes the stored FAILED rows of the given messages in one channel and returns the request IDs
 * whose rows were removed. The dao, channel and messages fields must all be set before invoke is
 * called.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.auth.log.PredefinedTag.DB
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus

internal class FailedMessageDeleter : () -> Any? {
    lateinit var dao: SqlcipherMessageDaoImpl
    lateinit var channel: BaseChannel
    lateinit var messages: List<BaseMessage>

    override fun invoke() = buildList {
        messages.forEach { message ->
            Logger.devt(DB, "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}")
            val query = "channel_url = ? AND request_id = ? AND sending_status = ?"
            val param = arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)
            // Because of the short-circuit, delete runs only for messages already FAILED in
            // memory, and a message with no matching row is left out.
            if (message.sendingStatus == SendingStatus.FAILED &&
                dao.delete("sendbird_message_table", query, param) >= 1) {
                add(message)
            }
        }
    }.map { it.requestId }
}
