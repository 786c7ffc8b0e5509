/*
 * Builds a file message that holds several uploaded files, adding to what BaseFileMessage parses
 * from the same JSON object, and keeps the creation params that came with it. The params are read
 * with Gson from the "params" key and are exposed only while the message has not come from the
 * server. toJson writes the files and params back under the keys they were read from, so its
 * output can rebuild the message.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.addIfNotEmpty
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams

public class MultipleFilesMessage internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    obj: JsonObject
) : BaseFileMessage(context, channelManager, obj) {

    /**
     * A missing "files" key gives an empty list; each entry becomes an UploadedFileInfo bound to
     * the same context.
     */
    private val _files =
        obj.getAsJsonObjectList("files", emptyList())
            .map { UploadedFileInfo(context, it) }.toMutableList()

    /**
     * [MultipleFilesMessageCreateParams] of this message
     */
    internal var multipleFilesMessageCreateParams: MultipleFilesMessageCreateParams? =
        obj.getJsonObjectOrNull("params")?.let {
            GsonHolder.gson.fromJson(it, MultipleFilesMessageCreateParams::class.java)
        }

    override val messageCreateParams: BaseMessageCreateParams?
        get() = if (sendingStatus.isFromServer) null else multipleFilesMessageCreateParams

    internal override fun toJson() = super.toJson().apply {
        addProperty("type", MessageType.FILE_MESSAGE.value)
        addProperty("is_multiple_files_message", true)
        // The type is forced to the file-message value and flagged as multiple files; files is
        // left out when the list is empty, and params when null.
        addIfNotEmpty("files", _files.toList().map { it.toJson() })
        addIfNonNull("params", multipleFilesMessageCreateParams?.let { GsonHolder.gson.toJsonTree(it) })
    }
}
