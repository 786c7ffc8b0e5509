// Stand-in for the Sendbird Chat SDK's message types.
package com.sendbird.android.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.poll.Poll
import com.sendbird.android.user.User
import com.sendbird.android.internal.stub.Json
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.user.Sender

enum class SendingStatus(val value: String) {
    NONE("none"), PENDING("pending"), FAILED("failed"), SUCCEEDED("succeeded"), CANCELED("canceled"), SCHEDULED("scheduled");

    internal val isFromServer: Boolean get() = this == SUCCEEDED || this == SCHEDULED
}

abstract class BaseMessage internal constructor(json: JsonObject) {
    internal val json: JsonObject = json.deepCopy()

    internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) : this(json)

    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender?,
        sendingStatus: SendingStatus
    ) : this(JsonObject().apply {
        addProperty("req_id", requestId)
        addProperty("channel_url", channel.url)
        addProperty("channel_type", channel.channelType.value)
        addProperty("created_at", createdAt)
        sender?.let { add("user", it.toJson()) }
        addProperty("sending_status", sendingStatus.name)
    })

    internal val reqId: String get() = Json.str(json, "req_id")
    internal val _sender: Sender? get() = Json.obj(json, "user")?.let { Sender(it) }
    internal val parentMessageId: Long get() = Json.long(json, "parent_message_id")
    internal val isReplyToChannel: Boolean get() = Json.bool(json, "is_reply_to_channel")
    internal var isAutoResendRegistered: Boolean
        get() = Json.bool(json, "auto_resend_registered")
        set(value) = json.addProperty("auto_resend_registered", value)
    internal var _errorCode: Int
        get() = Json.int(json, "error_code")
        set(value) = json.addProperty("error_code", value)
    internal var notificationMessageStatus: NotificationMessageStatus
        get() = NotificationMessageStatus.entries.firstOrNull { it.name == Json.str(json, "notification_message_status") } ?: NotificationMessageStatus.NONE
        set(value) = json.addProperty("notification_message_status", value.name)
    internal var poll: Poll? = Json.obj(json, "poll")?.let { Poll(it) }

    internal fun applyPoll(poll: Poll): Boolean {
        if (poll.messageId != messageId) return false
        this.poll = poll
        return true
    }

    internal fun applyReactionEvent(event: ReactionEvent): Boolean {
        if (event.messageId != messageId) return false
        val reactions = json.getAsJsonObject("reactions") ?: JsonObject().also { json.add("reactions", it) }
        val users = reactions.getAsJsonArray(event.key) ?: JsonArray().also { reactions.add(event.key, it) }
        if (Json.str(event.json, "operation") == "delete") users.remove(com.google.gson.JsonPrimitive(event.userId))
        else if (users.none { it.asString == event.userId }) users.add(event.userId)
        return true
    }

    internal fun applyThreadInfoUpdateEvent(event: ThreadInfoUpdateEvent): Boolean {
        if (event.targetMessageId != messageId) return false
        json.add("thread_info", event.json.get("thread_info"))
        return true
    }

    internal fun summarizedToString() = "${javaClass.simpleName}(messageId=$messageId, createdAt=$createdAt)"

    val messageId: Long get() = Json.long(json, "message_id")
    open val requestId: String get() = Json.str(json, "req_id")
    val channelUrl: String get() = Json.str(json, "channel_url")
    val channelType: ChannelType get() = ChannelType.entries.firstOrNull { it.value == Json.str(json, "channel_type") } ?: ChannelType.GROUP
    val createdAt: Long get() = Json.long(json, "created_at")
    val updatedAt: Long get() = Json.long(json, "updated_at")
    val customType: String get() = Json.str(json, "custom_type")
    val data: String get() = Json.str(json, "data")
    open val message: String get() = Json.str(json, "message")
    var sendingStatus: SendingStatus
        get() = if (json.has("sending_status")) SendingStatus.valueOf(Json.str(json, "sending_status"))
        else if (messageId == 0L) SendingStatus.PENDING else SendingStatus.SUCCEEDED
        internal set(value) = json.addProperty("sending_status", value.name)

    internal open val messageCreateParams: BaseMessageCreateParams? get() = null

    internal open fun toJson(): JsonObject = json.deepCopy()

    fun serialize(): ByteArray = Json.encode(toJson().apply { addProperty("version", "4.26.0") })

    override fun equals(other: Any?) = other is BaseMessage && other.messageId == messageId && other.requestId == requestId

    override fun hashCode() = messageId.hashCode()

    override fun toString() = "${javaClass.simpleName}(messageId=$messageId, requestId='$requestId', message='$message')"

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseMessage? = Json.decode(data)?.let { create(it) }

        internal fun clone(message: BaseMessage?): BaseMessage? = message?.let { create(it.json) }

        internal fun belongsTo(message: BaseMessage, user: User?): Boolean =
            user != null && message._sender?.userId == user.userId

        internal fun create(json: JsonObject): BaseMessage? = when (Json.str(json, "type")) {
            "MESG" -> UserMessage(json)
            "FILE" -> FileMessage(json)
            "ADMM" -> AdminMessage(json)
            else -> null
        }
    }
}

class UserMessage internal constructor(json: JsonObject) : BaseMessage(json) {
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) : this(json)

    val sender: Sender? get() = Json.obj(json, "user")?.let { Sender(it) }
}

class AdminMessage internal constructor(json: JsonObject) : BaseMessage(json) {
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) : this(json)
}

class FileMessage internal constructor(json: JsonObject) :
    BaseFileMessage(SendbirdChat.sendbirdChatMain(true).context, SendbirdChat.sendbirdChatMain(true).channelManager, json) {
    internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) : this(json)

    private val file: JsonObject get() = Json.obj(json, "file") ?: JsonObject()
    val sender: Sender? get() = Json.obj(json, "user")?.let { Sender(it) }
    val url: String get() = Json.str(file, "url")
    val name: String get() = Json.str(file, "name")
    val size: Int get() = Json.int(file, "size")
    val type: String get() = Json.str(file, "type")
    val thumbnails: List<Thumbnail> get() = Json.objs(json, "thumbnails").map { Thumbnail(it) }
}

class Thumbnail internal constructor(private val json: JsonObject) {
    internal constructor(context: SendbirdContext, json: JsonObject, requireAuth: Boolean) : this(json)

    internal fun toJson(): JsonObject = json.deepCopy()

    val url: String = Json.str(json, "url")
    val width: Int = Json.int(json, "width")
    val height: Int = Json.int(json, "height")
}

class ThumbnailSize(val maxWidth: Int, val maxHeight: Int) {
    /**
     * Each thumbnail gets the given URL and the requested maximum size as its width and height,
     * whereas the SDK's thumbnails are server-made images with their own URLs and scaled sizes.
     */
    internal fun toJson(url: String): JsonObject = JsonObject().apply {
        addProperty("url", url)
        addProperty("width", maxWidth)
        addProperty("height", maxHeight)
    }
}

internal fun List<ThumbnailSize>.thumbnailsJson(url: String): JsonArray = JsonArray().also { a -> forEach { a.add(it.toJson(url)) } }
