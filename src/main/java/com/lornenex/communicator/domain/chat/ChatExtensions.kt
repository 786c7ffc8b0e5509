/*
 * Extension properties and functions that derive display text and type checks from Sendbird users,
 * messages and channels, and turn app-side channel and message models into SDK objects. User names
 * come from the firstName and lastName metadata keys first, and otherwise from splitting the
 * nickname at its first space; displayName and initials are built on top of these. Both
 * conversions serialize the model to JSON, add channel_type and version properties, Base64-encode
 * it, XOR each byte with the low eight bits of its index, and pass the bytes to the wrapper.
 * serializeExt undoes that masking on a channel's own serialized bytes. Reflection is used to read
 * a private params field and to overwrite a channel's lastMessage.
 */
package com.lornenex.communicator.domain.chat

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.lornenex.communicator.R
import com.lornenex.communicator.service.chat.SendbirdWrapper
import com.lornenex.communicator.util.AppResources
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.getListSeparator
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.tryGetDeclaredField
import com.lornenex.tamarack.model.SendBirdGroupChannel
import com.lornenex.tamarack.model.SendBirdMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.Locale

private val logger: AppLogger = AppLogger.get("ChatExtensions")

/**
 * Type codes returned by getMessageType; any message that is neither a user nor a file message
 * gets the admin code.
 */
const val FILE_MESSAGE_TYPE = "FILE"
const val USER_MESSAGE_TYPE = "MESG"
const val ADMIN_MESSAGE_TYPE = "ADMM"
const val ADMIN_MESSAGE_AUTO_EVENT_TYPE = "SENDBIRD:AUTO_EVENT_MESSAGE"

/**
 * Default threshold for collapsedMessage: only counts above 10 are collapsed.
 */
const val ADMIN_MESSAGE_AFFECTED_LIMIT = 10
const val LOCATION = "location"
private const val FIRST_NAME = "firstName"
private const val LAST_NAME = "lastName"
private const val SPACE = ' '

private val gson: Gson = GsonHelper.buildGson(false)

/**
 * A nickname containing a space becomes "last, first". For example, "John Smith" with no name
 * metadata gives "Smith, John", while "Ann" is returned unchanged.
 */
val User.displayName: String
    get() = if (nickname.contains(SPACE)) "${lastName}, ${firstName}" else nickname

val User.initials: String
    get() {
        val lastName = this.lastName
        val firstName = this.firstName

        // A non-empty nickname of at most three characters is used as the initials as it is. For
        // example, "ab" gives "AB".
        var result: String = this.nickname
        if (result.isEmpty() || result.length > 3) {
            // The name fallbacks return the whole nickname split pieces, so both parts are empty
            // only when metadata is absent and the nickname yields empty pieces, such as an empty
            // nickname.
            result = if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
                if (!TextUtils.isEmpty(result)) {
                    // Takes the first character of each space-separated word, and skips the empty
                    // pieces left by repeated spaces.
                    buildString {
                        result.split(SPACE).forEach { p ->
                            if (p.isNotEmpty()) {
                                append(p[0])
                            }
                        }
                    }
                } else " "
            } else "${firstName.take(1)}${lastName.take(1)}"
        }

        return result.uppercase(Locale.ROOT)
    }

val User.firstName: String
    get() {
        // The limit of 2 splits only at the first space, so "Mary Ann Lee" gives a first name of
        // "Mary" and a last name of "Ann Lee". A nickname with no space gives the whole nickname
        // for both.
        val first = nickname.split(SPACE, limit = 2)

        return metaData[FIRST_NAME] ?: first.first()
    }

val User.lastName: String
    get() {
        val last = nickname.split(SPACE, limit = 2)

        return metaData[LAST_NAME] ?: last.last()
    }

fun BaseMessage.isVideoType(): Boolean {
    val type: String? = (this as? FileMessage)?.type
    return MediaUtil.isVideo(type)
}

fun BaseMessage.isAudioType(): Boolean {
    val type: String? = (this as? FileMessage)?.type
    return MediaUtil.isAudio(type)
}

fun BaseMessage.isImageType(): Boolean {
    val type: String? = (this as? FileMessage)?.type
    return MediaUtil.isImage(type)
}

fun BaseMessage.isImageGifType(): Boolean {
    val type: String? = (this as? FileMessage)?.type
    return MediaUtil.isGifImage(type)
}

fun BaseMessage.isLocationType(): Boolean =
    (this as? UserMessage)?.customType.orEmpty().contains(LOCATION, ignoreCase = true)

/**
 * A message ID of 0 marks a message that has no server-assigned ID yet.
 */
fun BaseMessage.isTempMessage() = messageId == 0L

fun BaseMessage.getSenderName(): String? = getSafeSender()?.nickname

fun BaseMessage.getMessageType(): String {
    return if (this is UserMessage) USER_MESSAGE_TYPE
    else if (this is FileMessage) FILE_MESSAGE_TYPE
    else ADMIN_MESSAGE_TYPE
}

/**
 * Sender access is wrapped because any exception from the SDK getter is turned into null. Messages
 * that are neither user nor file messages have no sender here.
 */
fun BaseMessage.getSafeSender(): Sender? {
    return try {
        if (this is UserMessage) {
            this.sender
        } else if (this is FileMessage) {
            this.sender
        } else null
    } catch (e: Exception) {
        null
    }
}

val BaseMessage.safeMessage: String?
    get() {
        return try {
            if (this is UserMessage) this.message else if (this is AdminMessage) this.message else null
        } catch (e: Exception) {
            null
        }
    }

/**
 * File messages report their MIME type; other messages report their customType, and an empty
 * customType becomes null.
 */
val BaseMessage.subType: String?
    get() = when {
        this is FileMessage -> type
        !this.customType.isNullOrEmpty() -> customType
        else -> null
    }

/**
 * [AdminMessage] body can be parsed as "{X} and {Y} joined.".
 * When more than [limit] participants are affected, returns a message that only indicates their number.
 */
fun AdminMessage.collapsedMessage(limit: Int = ADMIN_MESSAGE_AFFECTED_LIMIT): String? {
    // Returns null when the count is within the limit, or when the text ends with neither
    // "joined." nor "left.". In both cases no collapsed text is produced.
    val affectedCount = affectedCount
    if (affectedCount > limit) {
        if (this.safeMessage?.endsWith("joined.") == true) {
            return AppResources.getQuantityString(
                R.plurals.chat_participants_joined,
                affectedCount,
                affectedCount
            )
        } else if (this.safeMessage?.endsWith("left.") == true) {
            return AppResources.getQuantityString(
                R.plurals.chat_participants_left,
                affectedCount,
                affectedCount
            )
        }
    }

    return null
}

/**
 * [AdminMessage] body can be parsed as "{X}, {Y} and {Z} left."
 *
 * Only when AdminMessage.customType equals [ADMIN_MESSAGE_AUTO_EVENT_TYPE]
 */
val AdminMessage.affectedCount: Int
    get() {
        // Stays 0 unless the message is an auto-event admin message ending in "joined." or
        // "left.".
        var number = 0
        if (this.customType == ADMIN_MESSAGE_AUTO_EVENT_TYPE) {
            if ((this.safeMessage?.endsWith("joined.") == true) || (this.safeMessage?.endsWith("left.") == true)) {
                val separator = getListSeparator()
                // Converting " and " to the list separator makes every name a separate piece. If
                // the separator is ", ", then "A, B and C left." becomes "A, B, C left.", which
                // splits into 3 pieces.
                number = message.replace(" and ", separator).split(separator).size
            }
        }

        return number
    }

val MessageModel.baseMessage: BaseMessage?
    get() = sourceObject
val ChannelModel.groupChannel: GroupChannel?
    get() = sourceObject

fun ChannelModel.hasUnreadMessages(): Boolean {
    return unreadCount() > 0
}

fun ChannelModel.unreadCount(): Int = groupChannel?.unreadMessageCount ?: 0

fun ChannelModel.getMemberInfo(context: Context, currentUserId: String?): String? {
    val channel = groupChannel ?: return null

    val members = try {
        channel.members
    } catch (ex: Throwable) {
        null
    }

    // Names the other person only for a two-member channel whose full member list loaded and when
    // the current user is known. Every other case falls back to a participant count.
    return if (channel.memberCount == 2 && members != null && members.size == channel.memberCount && currentUserId != null) {
        val otherMember = members.first { it.userId != currentUserId }
        context.getString(R.string.chat_with_other_member, otherMember.nickname)
    } else context.resources.getQuantityString(
        R.plurals.to_number_participants,
        channel.memberCount,
        channel.memberCount
    )
}

//----- Sendbird extensions

/**
 * This extension is safer and is able to handle potential issues raised by Sendbird SDK
 */
fun GroupChannel.safeGetUnreadMemberCount(message: BaseMessage?): Int {
    return try {
        // A null message, or any exception from the SDK, yields 0.
        if (message == null) 0 else this.getUnreadMemberCount(message)
    } catch (ex: Exception) {
        0
    }
}

/**
 * Convert [SendBirdGroupChannel] json to GroupChannel.
 */
fun SendBirdGroupChannel.toGroupChannel(wrapper: SendbirdWrapper): GroupChannel? {
    val json = GsonHelper.tryParseJson(this.toGson(), JsonObject::class.java) ?: return null
    // These two properties are added to the model's JSON before encoding, so the wrapper receives
    // them in the payload.
    json.addProperty("channel_type", "group")
    json.addProperty("version", "4.26.0")
    val array: ByteArray = try {
        // Base64 flag 2 is NO_WRAP, so no line breaks are inserted. The XOR key is the index
        // masked to 0xff, so it repeats every 256 bytes.
        json.toString().toByteArray(StandardCharsets.UTF_8).let { Base64.encode(it, 2) }
            .mapIndexed { index, byte -> (byte.toInt() xor index.and(0xff)).toByte() }
            .toByteArray()
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        return null
    }

    return try {
        // Any exception while building the channel is printed and turned into a null result.
        wrapper.buildChannel(array)
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

/**
 * Convert [SendBirdMessage] to [BaseMessage]
 */
fun SendBirdMessage.toBaseMessage(wrapper: SendbirdWrapper): BaseMessage? {
    val parsed: JsonObject = GsonHelper.tryParseJson(this.toGson(), JsonObject::class.java)
        ?: return null

    parsed.addProperty("channel_type", "group")
    // Uses the same enrichment and masking as toGroupChannel, so both wrapper calls receive
    // payloads of the same shape.
    parsed.addProperty("version", "4.26.0")

    val array: ByteArray = try {
        parsed.toString().toByteArray(StandardCharsets.UTF_8).let { Base64.encode(it, 2) }
            .mapIndexed { index, byte ->
                (byte.toInt() xor index.and(0xff)).toByte()
            }.toByteArray()
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        return null
    }

    return try {
        wrapper.buildMessage(array)
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

/**
 * Convert SendBirdGroupChannel json to ChannelModel.
 */
fun SendBirdGroupChannel.toChannelModel(
    wrapper: SendbirdWrapper,
    myUserId: String?
): ChannelModel? {
    val groupChannel = this.toGroupChannel(wrapper) ?: return null
    // Prefers the model's own last message. If that is missing or fails to convert, the channel's
    // last message is used instead.
    val baseMessage = this.lastMessage?.toBaseMessage(wrapper) ?: groupChannel.lastMessage
    return ChannelModel.from(groupChannel, baseMessage, myUserId)
}

val BaseMessageCreateParams.fileUrl: String?
    get() {
        val params = this as? FileMessageCreateParams ?: return null
        // The params are serialized with Gson so that the private mFileUrlOrFile field can be read
        // without accessors.
        val json = gson.toJsonTree(params, FileMessageCreateParams::class.java) as? JsonObject

        val file = json?.get("mFileUrlOrFile")
        // A string value is returned as the URL. A serialized File contributes its non-empty path
        // as a file URI. Any other value, or non-file params, gives null.
        return when (file) {
            is JsonPrimitive -> file.asString
            is JsonObject -> file.get("path")?.asString?.takeIf { it.isNotEmpty() }?.let { filePath ->
                Uri.fromFile(File(filePath)).toString()
            }
            else -> null
        }
    }

/**
 * Serializes the channel and decodes the XOR-masked Base64 payload into a string.
 */
fun GroupChannel.serializeExt(): String? {
    fun ByteArray.mapToString(): String? {
        return try {
            // XOR with the same index mask is its own inverse, so this step is undone before the
            // Base64 decode with default flags.
            val data = this.mapIndexed { index, byte -> (byte.toInt() xor index.and(0xff)).toByte() }
                .toByteArray()
            val decoded = Base64.decode(data, 0)
            String(decoded, StandardCharsets.UTF_8)
        } catch (ex: UnsupportedEncodingException) {
            ex.printStackTrace()
            null
        }
    }

    return this.serialize().mapToString()
}

/**
 * Sets the channel's lastMessage field via reflection, clearing its final modifier first
 */
fun GroupChannel.setLastMessageExt(message: BaseMessage?) {
    try {
        // Returns silently when the field is not found. Any exception is caught below and only
        // logged, so the channel is left as it was.
        val lastMessageField = tryGetDeclaredField(GroupChannel::class.java, "lastMessage")
        lastMessageField?.let {
            it.isAccessible = true
            // Looks for the modifier bits first under "modifiers" and then under "accessFlags".
            // When neither exists, the value is still set, only without the bit change.
            var f = tryGetDeclaredField(it.javaClass, "modifiers")
            if (f == null) {
                f = tryGetDeclaredField(it.javaClass, "accessFlags")
            }
            if (f != null) {
                f.isAccessible = true
            }
            var localLastMessageModifier = 0
            if (f != null) {
                localLastMessageModifier = f.getInt(it)
            }
            if (f != null) {
                // 0x10 is Java's FINAL modifier bit. Clearing it before the set call lets the
                // assignment go through.
                f.setInt(it, localLastMessageModifier and 0x10.inv())
            }
            it.set(this, message)
        }
    } catch (e: Exception) {
        logger.w("failed to set lastMessage using reflection: ${e.message}")
    }
}
