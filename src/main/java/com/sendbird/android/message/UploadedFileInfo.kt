/*
 * Reads an uploaded file's JSON into fixed fields, taking alternate keys or defaults when the main
 * key is missing, and toJson writes the fields back under the main keys only. Each thumbnail
 * object is wrapped in a Thumbnail that gets the same context and requireAuth flag. equals and
 * hashCode use the same six fields and leave out context, so two objects built from JSON that
 * differs only in key names (name versus file_name) are equal.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.HashUtils

internal class UploadedFileInfo(private val context: SendbirdContext, obj: JsonObject) {
    private val requireAuth: Boolean = obj.getBooleanOrDefault("require_auth", false)
    private val plainUrl: String = obj.getStringOrDefault("url", "")

    /**
     * Initializers run in declaration order, so requireAuth already has its value when each
     * Thumbnail gets it; a missing key gives an empty list.
     */
    private val thumbnails: List<Thumbnail> =
        obj.getAsJsonObjectList("thumbnails", emptyList())
            .map { Thumbnail(context, it, requireAuth) }

    /**
     * Tries file_name, then name, then the literal "File", so fileName is never null.
     */
    private val fileName: String =
        obj.getStringOrNull("file_name") ?: obj.getStringOrNull("name") ?: "File"

    private val fileType: String =
        obj.getStringOrNull("file_type") ?: obj.getStringOrNull("type") ?: ""

    /**
     * If neither key holds a size, fileSize is 0; toJson always writes file_size, so a missing
     * size comes back out as 0 rather than absent.
     */
    private val fileSize: Int =
        obj.getIntOrNull("file_size") ?: obj.getIntOrNull("size") ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadedFileInfo

        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(
            requireAuth,
            plainUrl,
            thumbnails,
            fileName,
            fileType,
            fileSize
        )
    }

    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("require_auth", requireAuth)
            addProperty("url", plainUrl)
            addProperty("file_name", fileName)
            addProperty("file_type", fileType)
            addProperty("file_size", fileSize)
            // A file with no thumbnails is written as an empty array.
            add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
        }
    }
}
