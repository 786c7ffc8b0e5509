/*
 * Builds message objects from JSON payloads or received socket commands. All three entry points
 * funnel into the messageType overload, which maps a command code to a user, file or admin type
 * and picks the concrete class. An unrecognised code, a missing type field or the wrong command
 * kind yields null, the first two after a dev log.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getJsonArrayOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType

internal class MessageFactory {
    companion object {
        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            obj: JsonObject,
            channelUrl: String,
            channelType: ChannelType?
        ): BaseMessage? {
            // This mutates the caller's JSON object in place; a null channelType is stored as the
            // GROUP value.
            obj.addProperty("channel_url", channelUrl)
            obj.addProperty("channel_type", channelType?.value ?: ChannelType.GROUP.value)

            // The JSON type field is used as the command code, so it must be one of the codes the
            // messageType overload recognises.
            val msgType = obj.getStringOrNull("type") ?: let {
                Logger.dev("createMessage() with unknown message type : $obj")
                return null
            }
            return createMessage(context, channelManager, msgType, obj)
        }

        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            command: Command
        ): BaseMessage? {
            // Any command other than ReceiveSBCommand returns null without logging.
            if (command !is ReceiveSBCommand) return null
            return createMessage(
                context = context,
                channelManager = channelManager,
                messageType = command.commandType.name,
                payload = command.json
            )?.also {
                // Messages built from a received command are marked SUCCEEDED; the JSON overload
                // leaves sendingStatus as the constructor set it.
                it.sendingStatus = SendingStatus.SUCCEEDED
            }
        }

        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            messageType: String,
            payload: JsonObject
        ): BaseMessage? {
            // Several codes share a type: MESG and MEDI both give USER_MESSAGE, and BRDM joins the
            // admin codes.
            val type = when (messageType) {
                "MESG", "MEDI" -> MessageType.USER_MESSAGE
                "FILE", "FEDI" -> MessageType.FILE_MESSAGE
                "ADMM", "AEDI", "BRDM" -> MessageType.ADMIN_MESSAGE
                else -> null
            }

            if (type == null) {
                Logger.dev("Discard a command: $messageType")
                return null
            }

            return when (type) {
                MessageType.USER_MESSAGE -> UserMessage(context, channelManager, payload)
                MessageType.FILE_MESSAGE -> {
                    val files = payload.getJsonArrayOrNull("files")
                    val isMultipleFilesMessage = payload.getBooleanOrDefault("is_multiple_files_message", false)

                    // Either signal selects MultipleFilesMessage: a files array of 2 or more
                    // entries, or the flag set true with one or no files; one file and a false
                    // flag gives FileMessage.
                    if ((files != null && files.size() >= 2) || isMultipleFilesMessage) {
                        MultipleFilesMessage(context, channelManager, payload)
                    } else {
                        FileMessage(context, channelManager, payload)
                    }
                }
                MessageType.ADMIN_MESSAGE -> AdminMessage(context, channelManager, payload)
            }
        }
    }
}
