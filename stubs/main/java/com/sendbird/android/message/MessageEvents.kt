// Stand-in for the Sendbird Chat SDK's message event and reply types.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.stub.Json

class ReactionEvent internal constructor(internal val json: JsonObject) {
    val messageId: Long get() = Json.long(json, "msg_id")
    val key: String get() = Json.str(json, "reaction")
    val userId: String get() = Json.str(json, "user_id")
}

class ThreadInfoUpdateEvent internal constructor(internal val json: JsonObject) {
    val targetMessageId: Long get() = Json.long(json, "root_message_id")
    val channelUrl: String get() = Json.str(json, "channel_url")
}

enum class ReplyType(val value: String) { NONE("none"), ALL("all"), ONLY_REPLY_TO_CHANNEL("only_reply_to_channel") }

/** A file to upload with a file message: the file or its URL, with name, type and size. */
internal class UploadableFileInfo(
    val fileUrlOrFile: Any?,
    val fileName: String?,
    val mimeType: String?,
    val fileSize: Int?,
    val thumbnailSizes: List<ThumbnailSize>?
)
