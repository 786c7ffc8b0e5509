// Stand-in for the Sendbird file upload: keeps a copy of each sent file and hands out its URL.
package com.sendbird.android.internal.stub

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.FileMessageCreateParams
import java.io.File
import java.util.UUID

internal object Files {
    @Volatile
    var dir = File(System.getProperty("java.io.tmpdir"), "sendbird-files")

    fun store(params: FileMessageCreateParams): JsonObject {
        val source = params.file
        val name = params.fileName ?: source?.name ?: params.fileUrl.orEmpty().substringAfterLast('/')
        val url = if (source != null) {
            if (!source.isFile) throw SendbirdException("File not found: $source", 800110)
            val copy = File(File(dir, UUID.randomUUID().toString()), name.ifEmpty { source.name })
            copy.parentFile?.mkdirs()
            // Here the file is copied under dir with a file URL; the SDK uploads it for a server
            // URL.
            source.copyTo(copy)
            "file://" + copy.absolutePath
        } else params.fileUrl.orEmpty()
        return JsonObject().apply {
            addProperty("url", url)
            addProperty("name", name)
            addProperty("type", params.mimeType ?: "application/octet-stream")
            addProperty("size", params.fileSize ?: source?.length()?.toInt() ?: 0)
        }
    }
}
